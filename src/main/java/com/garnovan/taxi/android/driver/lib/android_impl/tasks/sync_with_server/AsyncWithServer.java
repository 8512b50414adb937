/*
 * Keeps at most one server sync thread running at a time. syncWithServer starts a new injected
 * worker only when none is registered, and the worker clears that registration when it ends. The
 * thread asks the server for the driver state and fetches the current order only for in-order
 * states. It then passes the state, the order (or null) and the sync flag to the state commands.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.tasks.sync_with_server;

import android.util.Log;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.constants.OrderStateCheck;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

/**
 * Background thread that synchronizes the driver state with the server.
 */
public class AsyncWithServer extends Thread {
	/**
	 * Guards the static worker slot, and both the start check and the reset in run() lock on it.
	 */
	private static final Object MUTEX = new Object();
	private static AsyncWithServer worker;
	
	private DriverStatesCommands commands = null;
	private DriverServiceProxy proxy = null; 
	
	private boolean isS2DM = true;

	@Inject
	public AsyncWithServer(DriverStatesCommands commands, DriverServiceProxy proxy){
		super();
		this.commands = commands;
		this.proxy = proxy;
	}

	public void setS2DM(boolean isS2DM){
		this.isS2DM = isS2DM;
	}
	@Override
	public void run() {
		super.run();
		Log.d("DEBUG_UX1", "AsyncWithServer: "+this.getClass().getName());
		try{
			String stateName = this.proxy.proxyGetState();		//state
			DriverOrderBean orderBean = null;
			if(OrderStateCheck.isStateInOrder(stateName)){
				orderBean = this.proxy.proxyGetOrder();
			}else if("DRV_STATE_IN_ORDER".equals(stateName)){
				orderBean = this.proxy.proxyGetOrder();
			}
						
			this.commands.syncWithServer(stateName, orderBean, this.isS2DM);
		}catch(Throwable e){
			// sync failures are ignored
		}finally{
			// This is cleared in finally, even after a swallowed failure, so a later
			// syncWithServer call can start a fresh thread; without it no sync would ever run
			// again.
			synchronized (MUTEX) {
				worker = null;
			}
		}
	}	

	public static final void syncWithServer(boolean isS2DM){
		synchronized (MUTEX) {
			if(worker == null){
				worker = GuiceIngector.getInstance(AsyncWithServer.class);
				worker.setS2DM(isS2DM);
				worker.start();
			}
		}
	}
}
