/*
 * Singleton coordinator that chooses a location source and merges its fixes through
 * AbstractLocator. The constructor builds the Google Play Services source only when the services
 * report success or disabled, and it always builds the GPS-and-network source. start and stop just
 * post runnables to the injected Handler, so the source choice and isStarted change on that
 * handler's thread. Play Services errors start the GPS-and-network source, and a later successful
 * connection stops it again, both only while started.
 */
package com.soltadex.core.lib.android_impl.geo.locator;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.api.ILocator;

@Singleton
public final class Locator extends AbstractLocator {

	/**
	 * Written only inside the posted runnables. onError and onConnect read it from provider
	 * callbacks.
	 */
	private boolean isStarted = false;
	private ILocator googlePlayLocator = null;
	private ILocator gpsAndNetworkLocator = null;
	private Context ctx = null;
	private Handler handler = null;

	private Runnable startProcedureRunnable = new Runnable() {
		@Override
		public void run() {
			if (isStarted) {
				return;
			}
			if (googlePlayLocator != null) {
				// Availability is checked again here, so a source built while the services were
				// disabled is skipped unless they now report success.
				int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx);
				if (resultCode == ConnectionResult.SUCCESS) {
					googlePlayLocator.start();
				} else {
					gpsAndNetworkLocator.start();
				}
			} else {
				gpsAndNetworkLocator.start();
			}
			// Set last, so repeated posted starts return early once one has run.
			isStarted = true;
		}
	};

	private Runnable stopProcedureRunnable = new Runnable() {
		@Override
		public void run() {
			if (!isStarted) {
				return;
			}
			if (googlePlayLocator != null) {
				googlePlayLocator.stop();
			}
			// Always stopped, since onError may have started it even when Play Services was the
			// chosen source.
			gpsAndNetworkLocator.stop();
			isStarted = false;
		}
	};

	@Inject
	public Locator(Context ctx, Handler handler) {
		this.ctx = ctx;
		this.handler = handler;
		int checkGooglePlaySer = GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx);
		if (checkGooglePlaySer == ConnectionResult.SUCCESS
				|| checkGooglePlaySer == ConnectionResult.SERVICE_DISABLED) {
			googlePlayLocator = new LocatorViaGooglePlay(this, ctx, handler);
		} else {
			googlePlayLocator = null;
		}
		gpsAndNetworkLocator = new LocatorViaGPSAndNetwork(this, ctx);
	}

	@Override
	public synchronized void start() {
		// synchronized covers only the post. The work runs later on the handler thread, so
		// isStarted can still be false right after this returns.
		handler.post(startProcedureRunnable);
	}

	@Override
	public synchronized void stop() {
		handler.post(stopProcedureRunnable);
	}

	void onError(EnumLocationProvider provider) {
		if (provider == EnumLocationProvider.GOOGLE_PLAY_SERVICES) {
			if (isStarted) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Starts GPS and network as a substitute source. A repeated start is
						// ignored by that class's own guard.
						gpsAndNetworkLocator.start();
					}
				});

			}
		}

	}

	void onConnect(EnumLocationProvider provider) {
		if (provider == EnumLocationProvider.GOOGLE_PLAY_SERVICES) {
			if (isStarted) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Play Services is delivering again, so the substitute source is released.
						gpsAndNetworkLocator.stop();
					}
				});

			}
		}
	}

	@Override
	public void setProviders(int prov) {
		// not implemented here
	}

	@Override
	public LocSourceBean getLocSourceBean() {
		// not implemented here
		return null;
	}

}
