/*
 * Looks up the IP address of the host name injected as SERVER_NAME on its own thread, first at
 * construction and again on demand, and caches the result for getIP.
 */
package com.soltadex.core.lib.api_impl.net.old;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;

import java.net.InetAddress;
import java.net.UnknownHostException;

@Singleton
public class IPAddressResolver implements Runnable {

	private String serverName = "api.server.example";
	private String ip = "";
	private volatile boolean isRunning = false;

	@Inject
	public IPAddressResolver(@Named("SERVER_NAME") String serverName){
		this.serverName = serverName;
		this.isRunning = true;
		(new Thread(this)).start();
	}

	public String getIP() {
		if (this.ip == null || this.ip.trim().equals("")) {
			if (!this.isRunning) {
				this.isRunning = true;
				(new Thread(this)).start();
			}
		}

		// Until a lookup succeeds the host name is returned, so callers can still connect by name.
		if (this.ip == null || this.ip.equals(""))
			return this.serverName;
		return this.ip;
	}

	@Override
	public void run() {
		try {
			this.ip = InetAddress.getByName(this.serverName).getHostAddress();
		} catch (UnknownHostException e) {
			this.ip = "";
		} finally {
			// The flag is cleared in finally, so after a failed lookup the next getIP call can
			// start another.
			this.isRunning = false;
		}
	}
}
