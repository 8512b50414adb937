/*
 * Delivers a task's result or its error, tagged with a UUID.
 */
package com.soltadex.core.lib.api.tasks;

import java.util.UUID;

public interface ITaskOnComplete<ResponceType> {
    void onComplete(ResponceType object, UUID uuid);
    void onError(Throwable errorMessage, UUID uuid);
}
