package com.soltadex.core.lib.api.s2dm;

/*
* Include in this list all types of people that can connect to S2DM
*/
public enum S2DMLoginType {
    /**
     * Each value is a kind of participant allowed to log in.
     */
    DRIVER,
    CLIENT
}
