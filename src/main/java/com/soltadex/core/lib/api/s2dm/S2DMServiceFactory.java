package com.soltadex.core.lib.api.s2dm;

/**
 * S2DMService Factory. It will return a service depending in the implemented factory
 */
public abstract class S2DMServiceFactory {

    /**
     * Each concrete factory decides which service it builds for the given credentials.
     */
    public abstract S2DMService createService(String login, String password);
}
