/*
 * Resolves the injected server host name to an IP address on a background thread that starts at
 * construction. getIP hands out the cached address, or the host name itself until an address is
 * known.
 */
package com.soltadex.core.lib.api_impl.net;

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
		isRunning = true;
		(new Thread(this)).start();
	}

	public String getIP() {
		// A new lookup starts only when no address is cached and no lookup thread is flagged as
		// running. The caller never waits for the lookup.
		if (ip == null || ip.trim().equals("")) {
			if (!isRunning) {
				isRunning = true;
				(new Thread(this)).start();
			}
		}

		if (ip == null || ip.equals("")) {
			return serverName;
		}
		return ip;
	}

	@Override
	public void run() {
		try {
			this.ip = InetAddress.getByName(serverName).getHostAddress();
		} catch (UnknownHostException e) {
			// An empty string marks failure, which makes getIP return the host name and retry on a
			// later call.
			this.ip = "";
		} finally {
			isRunning = false;
		}
	}
}
