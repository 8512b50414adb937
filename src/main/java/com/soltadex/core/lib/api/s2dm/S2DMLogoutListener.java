/*
 * Reports whether a logout finished successfully, through a single boolean callback.
 */
package com.soltadex.core.lib.api.s2dm;

public interface S2DMLogoutListener {
    void onLogout(boolean successfull);
}
