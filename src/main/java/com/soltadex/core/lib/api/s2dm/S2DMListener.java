/*
 * Callbacks for connection, login result, network error and each received line.
 */
package com.soltadex.core.lib.api.s2dm;

public interface S2DMListener {
    void onDisconnect();
    void onConnect();
    void onLineRecieved(String data);
    void onLoginError();
    void onLoginOK();
    void onNetworkError();
}
