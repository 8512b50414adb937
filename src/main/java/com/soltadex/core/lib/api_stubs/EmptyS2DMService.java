/*
 * S2DM service that never connects. Connect, send, position report and config calls are discarded,
 * and isConnected and isConnecionAlive both return false.
 */
package com.soltadex.core.lib.api_stubs;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.s2dm.S2DMListener;
import com.soltadex.core.lib.api.s2dm.S2DMLogoutListener;
import com.soltadex.core.lib.api.s2dm.S2DMService;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.s2dm.S2DMConfig;
import com.garnovan.easytaxi.s2dm.Message;

public class EmptyS2DMService implements S2DMService {

    /**
     * Both connect overloads ignore their credentials and leave the service disconnected.
     */
    @Override
    public void connect(String login, String password) {

    }

    @Override
    public void disconnect() {

    }

    @Override
    public void logoutAndDisconnect() {

    }

    /**
     * Both sendMessage overloads drop their payload; nothing is queued for later.
     */
    @Override
    public void sendMessage(String message) {

    }

    /**
     * Listeners are not kept, so no message or logout callback ever reaches one, and removing one
     * is also a no-op.
     */
    @Override
    public void addListener(S2DMListener listener) {

    }

    @Override
    public void removeListener(S2DMListener listener) {

    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void sendMessage(Message.MessageType msgType, String data) {

    }

    /**
     * Both reportPossition overloads discard the position or data they are given.
     */
    @Override
    public void reportPossition(SimpleLocation location) {

    }

    @Override
    public void reportPossition(String data) {

    }

    @Override
    public void applyConfig(S2DMConfig config) {

    }

    @Override
    public void setEndPointConfig(IConfigProvider endPointConfig) {

    }

    @Override
    public void addLogoutListener(S2DMLogoutListener listener) {

    }

    @Override
    public void removeLogoutListener(S2DMLogoutListener listener) {

    }

    @Override
    public boolean isConnecionAlive() {
        return false;
    }

    @Override
    public void connect(String login, String password, boolean isDriver) {

    }

}
