/*
 * Reachability manager whose status is fixed at AVAILABLE and never changes. Each observer
 * therefore gets exactly one callback, when it is added, and none afterwards.
 */
package com.soltadex.core.lib.api_stubs;

import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityManager;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityObserver;
import com.soltadex.core.lib.api.net.reachability_manager.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

public class ReachabilityManager implements IReachabilityManager {

    private List<IReachabilityObserver> reachabilityObservers = new ArrayList<IReachabilityObserver>(3);
    private NetworkStatus runningStatus = NetworkStatus.AVAILABLE;
    @Override
    public NetworkStatus getNetworkStatus() {
        return runningStatus;
    }

    @Override
    public boolean isObserving(IReachabilityObserver reachabilityObserver) {
        return reachabilityObservers.contains(reachabilityObserver);
    }

    @Override
    public void addObserver(IReachabilityObserver reachabilityObserver) {
        // The observer is called synchronously with the current status before addObserver returns.
        // Adding the same observer twice stores two copies, and remove drops only one, so
        // isObserving stays true. A null observer is stored and then throws NullPointerException
        // at the callback.
        reachabilityObservers.add(reachabilityObserver);

        reachabilityObserver.onStatusChange(getNetworkStatus());
    }

    @Override
    public void removeObserver(IReachabilityObserver reachabilityObserver) {
        reachabilityObservers.remove(reachabilityObserver);
    }

}
