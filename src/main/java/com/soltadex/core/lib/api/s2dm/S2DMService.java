/*
 * Describes a client for the S2DM connection. It takes endpoint settings either from a config
 * provider or from an S2DMConfig, and registers connection and logout listeners. It then connects
 * with a login and password, optionally flagged as a driver. After that it sends text or typed
 * messages and position reports, and finally disconnects, with or without logging out.
 */
package com.soltadex.core.lib.api.s2dm;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.s2dm.S2DMConfig;
import com.garnovan.easytaxi.s2dm.Message;

public interface S2DMService {

    void setEndPointConfig(IConfigProvider config);
    void applyConfig(S2DMConfig s2DMEndPointConfig);
    void addListener(S2DMListener l);
    void removeListener(S2DMListener l);
    void addLogoutListener(S2DMLogoutListener l);
    void removeLogoutListener(S2DMLogoutListener l);
    void sendMessage(String msg);
    void reportPossition(SimpleLocation l);
    void reportPossition(String str);
    void connect(String login, String password, boolean isDriver);
    void connect(String login, String password);
    void disconnect();
    void logoutAndDisconnect();
    boolean isConnected();
    boolean isConnecionAlive();

    void sendMessage(Message.MessageType msgType, String message);
}
