/*
 * Decides whether the network may be used under a ReachabilityConfig and tells registered
 * observers when that answer changes. getNetworkStatus reads the active network from
 * ConnectivityManager and filters WIFI, mobile and roaming by the config. Adding the first
 * observer registers a connectivity broadcast receiver, and removing the last one unregisters it.
 * Each broadcast recomputes the status and notifies every observer only when it differs from the
 * last notified value. One of the setContext methods must run before any other call, because every
 * query uses the context, config and managers it stores.
 */
package com.soltadex.core.lib.android_impl.reachability;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityManager;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityObserver;
import com.soltadex.core.lib.api.net.reachability_manager.NetworkStatus;
import com.soltadex.core.lib.api.net.reachability_manager.ReachabilityConfig;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class ReachabilityManager implements IReachabilityManager {

    private Context context = null;
    private ConnectivityManager connectivityManager = null;
    private TelephonyManager telephonyManager = null;
    private ReachabilityConfig config = null;
    private BroadcastReceiver broadcastReceiver = null;

    /**
     * Duplicates are not checked, so an observer added twice is notified twice and needs two
     * removals before the receiver stops.
     */
    private List<IReachabilityObserver> reachabilityObservers = new ArrayList<IReachabilityObserver>(3);
    /**
     * Starts at AVAILABLE, so a first broadcast that also yields AVAILABLE notifies nobody.
     */
    private NetworkStatus runningStatus = NetworkStatus.AVAILABLE;
    private boolean broadcastReceiverIsRunning = false;

    /**
     * Injection path: receives the system managers ready-made instead of looking them up.
     */
    @Inject
    public void setContext(Context ctx, ReachabilityConfig cfg, ConnectivityManager cm, TelephonyManager tm) {
        this.context = ctx;
        this.config = cfg;
        this.connectivityManager = cm;
        this.telephonyManager = tm;
    }

    /**
     * Manual path: obtains both managers from the context's system services.
     */
    public void setContext(Context ctx, ReachabilityConfig cfg) {
        context = ctx;
        config = cfg;
        connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setConfig(ReachabilityConfig config) {
        this.config = config;
    }

    @Override
    public NetworkStatus getNetworkStatus() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network at all, for example in airplane mode, means UNAVAILABLE.
        if (networkInfo == null)
            return NetworkStatus.UNAVAILABLE;

        int networkType = networkInfo.getType();
        // WIFI.
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            if (config.allowsWIFI()) {
                return networkInfo.isConnected() ? NetworkStatus.AVAILABLE : NetworkStatus.UNAVAILABLE;
            } else {
                return NetworkStatus.UNAVAILABLE;
            }
        }
        // CELL.
        else if (networkType == ConnectivityManager.TYPE_MOBILE) {
            // A mobile network is refused outright, allowed when roaming is allowed, or allowed
            // only while the telephony manager reports no roaming; in each allowed case it must
            // also be connected.
            if (!config.allowsCelular()) {
                return NetworkStatus.UNAVAILABLE;
            } else if (config.allowsCelular() && config.allowsCelularRoaming()) {
                return networkInfo.isConnected() ? NetworkStatus.AVAILABLE : NetworkStatus.UNAVAILABLE;
            } else if (config.allowsCelular() && !config.allowsCelularRoaming()) {
                if (!telephonyManager.isNetworkRoaming()) {
                    return networkInfo.isConnected() ? NetworkStatus.AVAILABLE : NetworkStatus.UNAVAILABLE;
                } else {
                    return NetworkStatus.UNAVAILABLE;
                }
            }
        }

        // Otherwise unavailable.
        return NetworkStatus.UNAVAILABLE;
    }

    @Override
    public boolean isObserving(IReachabilityObserver observer) {
        return reachabilityObservers.contains(observer);
    }

    @Override
    public void addObserver(IReachabilityObserver observer) {
        if (reachabilityObservers.isEmpty()) {
            startBroadcastReceiver();
        }
        reachabilityObservers.add(observer);
        // A new observer gets the current status at once; runningStatus is not updated, so
        // broadcasts still compare against the last broadcast result.
        observer.onStatusChange(getNetworkStatus()); // Run immediately.
    }

    @Override
    public void removeObserver(IReachabilityObserver observer) {
        reachabilityObservers.remove(observer);
        if (reachabilityObservers.isEmpty()) {
            stopBroadcastReceiver();
        }
    }

    /**
     * The receiver object is created once and reused across start/stop cycles; the flag keeps it
     * from being registered twice.
     */
    private synchronized void startBroadcastReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    // Only connectivity-change intents trigger a recomputation.
                    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        updateReachabilityObservers();
                    }
                }
            };
        }
        // Register notification only if it is not already.
        if (!broadcastReceiverIsRunning) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(broadcastReceiver, intentFilter);
            broadcastReceiverIsRunning = true;
        }
    }

    private void stopBroadcastReceiver() {
        // Unregister notification only if it is running.
        if (broadcastReceiverIsRunning) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiverIsRunning = false;
        }
    }

    private void updateReachabilityObservers() {
        NetworkStatus currentStatus = getNetworkStatus();
        // Example: runningStatus AVAILABLE and WIFI drops, so UNAVAILABLE is stored and sent; a
        // later broadcast still giving UNAVAILABLE returns here without notifying.
        if (runningStatus == currentStatus)
            return;
        runningStatus = currentStatus;
        for (IReachabilityObserver observer : reachabilityObservers) {
            observer.onStatusChange(currentStatus);
        }
    }
}
