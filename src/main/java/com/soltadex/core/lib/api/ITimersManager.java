/*
 * Declares timers keyed by a string label: create with an int delta, remove one or all, look up.
 */
package com.soltadex.core.lib.api;

import com.soltadex.core.lib.api_impl.timers.TimerDefinition;

public interface ITimersManager {

	public abstract void create(String label, int delta);

	public abstract void remove(String label);

	public abstract void removeAll();

	public abstract TimerDefinition getTimerByLabel(String label);

}
