/*
 * Guice singleton that wraps the S2DM messaging service, which reports the driver's position and
 * sends logout messages. connect gets a service and a listener from the injector and connects
 * them. reportPossition, logout, isConnected and isConnecionAlive all use that shared instance.
 * s2dmLogoutAndDisconnect and disconnect release it. connect must run before reportPossition,
 * because reportPossition calls s2dm without a null check.
 */
package com.garnovan.taxi.android.driver.lib.ts_communication;

import android.util.Log;

import com.google.inject.Singleton;
import com.soltadex.core.lib.api.s2dm.S2DMListener;
import com.soltadex.core.lib.api.s2dm.S2DMLogoutListener;
import com.soltadex.core.lib.api.s2dm.S2DMService;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

@Singleton
public class TSCommunicationService {

    public enum ConnectionType {
        S2DM,
        BOTH
    }

    private static final String DEBUG_COMMAND = "DEBUG ";

    /**
     * connect sets this to S2DM. For BOTH, isConnected and isConnecionAlive return false.
     */
    private ConnectionType connectionType = ConnectionType.S2DM;

    private S2DMService s2dm = null;

    private S2DMListener s2dmListener = null;

    private AtomicBoolean isDebug = new AtomicBoolean();

    private Random randomDebug = new Random(System.currentTimeMillis());

    public TSCommunicationService(){

    }

    public void connect(final String username, final String password){
        connectionType = ConnectionType.S2DM;
        // Connects only when there is no service yet or the current one is disconnected, so
        // calling again while connected does nothing.
        if(s2dm == null || (!s2dm.isConnected())){
            connectS2DM(username, password);
        }
    }


    private void connectS2DM(final String username, final String password){
        // Each connection gets instances from the injector and adds the listener before calling
        // connect.
        s2dm = GuiceIngector.getInstance(S2DMService.class);
        s2dmListener = GuiceIngector.getInstance(S2DMListener.class);
        s2dm.addListener(s2dmListener);
        s2dm.connect(username, password);
    }


    public void reportPossition(final SimpleLocation location){

        if(location == null){
            return;
        }

        // Both cases make the same report and differ only in the log text.
        switch (connectionType){
            case S2DM:
                Log.d("MQTT", "s2dm.reportPossition only");
                s2dm.reportPossition(location);
                break;
            case BOTH:
                Log.d("MQTT", "s2dm.reportPossition");
                s2dm.reportPossition(location);
                break;
        }

    }

    public void logout(final String username){
        if(s2dm != null && s2dm.isConnected()) {
            // Sends the D2S_LOGOUT message for this user, with a null third argument, as its
            // string form. Nothing is sent while disconnected.
            final Message msg = new Message(username,
                    Message.MessageType.D2S_LOGOUT, null);
            s2dm.sendMessage(msg.toString());
        }
    }

    public void s2dmLogoutAndDisconnect(final S2DMLogoutListener listener){
        if(s2dm != null){
            // When the logout completes, this drops both references so the next connect gets new
            // ones. It then calls the caller's listener on the UI thread.
            s2dm.addLogoutListener(new S2DMLogoutListener() {
                @Override
                public void onLogout(final boolean isSuccess) {
                    s2dm =  null;
                    s2dmListener = null;
                    if(listener != null){
                        TaxiDriverApplication.getInstance().executeOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onLogout(isSuccess);
                            }
                        });
                    }
                }
            });
            s2dm.logoutAndDisconnect();
        } else {
            // With no service there is nothing to log out of, so success is reported at once,
            // still on the UI thread to match the other path.
            if(listener != null){
                TaxiDriverApplication.getInstance().executeOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLogout(true);
                    }
                });
            }
        }
    }

    public void disconnect(){
        if(s2dm != null) {
            // s2dm is cleared only when it was connected. A disconnected instance stays referenced
            // until the next connect replaces it, while the listener is always dropped.
            if(s2dm.isConnected()) {
                s2dm.disconnect();
                s2dm =  null;
            }
            s2dmListener = null;
        }
    }

    public boolean isConnected(){
        switch (connectionType){
            case S2DM:
                return s2dm != null && s2dm.isConnected();
        }
        return false;

    }

    public boolean isConnecionAlive(){
        switch (connectionType){
            case S2DM:
                return s2dm != null && s2dm.isConnecionAlive();
        }
        return false;
    }

    public void sendDebug(final String debugMessage){
    }

}
