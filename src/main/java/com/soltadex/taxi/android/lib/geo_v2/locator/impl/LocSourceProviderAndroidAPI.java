/*
 * Feeds positions from the Android LocationManager's GPS and network providers to a single
 * ILocSourceListener as LocSourceBean objects. The constructor seeds curLsb with a default start
 * point, or with the last known GPS fix when one exists. start registers for updates and can
 * replay both providers' last known locations through the UI thread. Every position, live or
 * replayed, passes through the private onLocationChanged, which applies the DevConstants test
 * scenarios and source filters, rebuilds curLsb and notifies the listener. stop unregisters
 * updates, and an instance cannot be started again.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator.impl;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.soltadex.core.lib.LocSourceBean;
import com.soltadex.core.lib.utils.DevConstants;
import com.soltadex.core.lib.utils.L;
import com.soltadex.taxi.android.lib.geo_v2.locator.ILocSourceListener;

public class LocSourceProviderAndroidAPI implements LocationListener
{
	/**
	 * Shared by all instances; each constructor takes the current value and then increments it, so
	 * ids run 0, 1, 2 and so on.
	 */
	private static int idCounter;
	private boolean isWorking;
	private boolean isStartedOnce; // this is because we don't allow multiple start calls. 
	private Context ctx; 
	private LocationManager locationManager;
	private boolean sendLKLOnStart; // send LastKnownLocationOnStart. Not sending means we will only rely on further location updates.
	private ILocSourceListener locSourceListener;
	private long lastStartedTime; // captured on start.
	private int id;
	private LocSourceBean curLsb;

	public void setLocSourceBeanProviderListener(ILocSourceListener eventsListener)
	{
		this.locSourceListener = eventsListener;
	}
	
	public LocSourceProviderAndroidAPI(Context ctx, boolean sendLKLOnStart)
	{
		super();
		this.ctx = ctx;
		this.sendLKLOnStart = sendLKLOnStart;
		this.id = idCounter++;
		
		this.curLsb = new LocSourceBean(DevConstants.defStartLatitude, DevConstants.defStartLongitude);
		
		// try to see if we have something already in previous location
		// this may be null
		try {
			this.locationManager = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);
			Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (loc != null) this.curLsb = new LocSourceBean(loc.getLatitude(), loc.getLongitude());
		} catch (Exception e) {}
	}

	
	public void start()
	{
		try {
			// Both guards throw into the catch below, so a repeated start only logs a warning.
			// isStartedOnce stays true after stop, which makes start one-shot.
			if (isWorking) throw new RuntimeException("LocSourceProviderAndroidAPI.start - already working");
			if (isStartedOnce) throw new RuntimeException("LocSourceProviderAndroidAPI.start - cannot start more then once");
			this.isStartedOnce = true;
			this.isWorking = true;
			this.lastStartedTime = System.currentTimeMillis(); // captured to support dummyDiscoveryScenario
			locationManager =  (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
			// Updates arrive at most every 1000 ms and only after 1 m of movement; both providers
			// deliver to this same listener.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, this);
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, this);
			
			final Location loc1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			final Location loc2 = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			
			// The replay is posted rather than run inline so that it reaches onLocationChanged on
			// the UI thread, which that method requires. GPS is replayed before network, so a
			// network fix, when present, is delivered second.
			if (sendLKLOnStart)
			{
				LocSourceProviderUtils.postToUIThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (loc1 != null) onLocationChangedLKL(loc1);
						if (loc2 != null) onLocationChangedLKL(loc2);
					}
				});
			}
		} catch (Throwable t) { L.warn("x in LocSourceProviderAndroidAPI.start", t); }
	}

	// reliability type 12: last known location, 13: live location update
	private void onLocationChangedLKL(final Location loc)
	{
		// Scenarios 3 and 23 hold each replayed location back by 5000 ms and 20000 ms
		// respectively; any other value delivers it at once.
		if (DevConstants.dummyDiscoveryScenario == 3)
		{
			LocSourceProviderUtils.postToUIThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					onLocationChanged(loc, LocSourceBean.LOC_RELIABILITY_TYPE_LKL);
				}
			}, 5000);
		}
		else if (DevConstants.dummyDiscoveryScenario == 23)
		{
			LocSourceProviderUtils.postToUIThreadDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					onLocationChanged(loc, LocSourceBean.LOC_RELIABILITY_TYPE_LKL);
				}
			}, 20000);
		}
		else
		{
			onLocationChanged(loc, LocSourceBean.LOC_RELIABILITY_TYPE_LKL);
		}
	}
	
	

	public void stop()
	{
		try {
			// Calling stop while not working logs a warning instead of throwing. Clearing
			// locationManager is harmless because start cannot run again.
			if (!isWorking) throw new RuntimeException("LocSourceProviderAndroidAPI.stop - not working");
			isWorking = false;
			locationManager.removeUpdates(this);
			locationManager = null;
		} catch (Throwable t) { L.warn("x in LocSourceProviderAndroidAPI.stop", t); }
	}
	
	@Override
	public void onLocationChanged(Location location)
	{
    	// Scenarios 4 and 24 drop live updates that arrive within 7000 ms and 25000 ms of start.
    	// For example, with 4 a fix 6500 ms after start is discarded, while one at 7200 ms passes.
    	if (DevConstants.dummyDiscoveryScenario == 4)
    	{
    		if (System.currentTimeMillis() - this.lastStartedTime < 7000) 
    		{
    			// DUMMY: skip locations received shortly after start
    			return;
    		}
    	}
    	else if (DevConstants.dummyDiscoveryScenario == 24)
    	{
    		if (System.currentTimeMillis() - this.lastStartedTime < 25000) 
    		{
    			// DUMMY: skip locations received shortly after start
    			return;
    		}
    	}
    	
		onLocationChanged(location, LocSourceBean.LOC_RELIABILITY_TYPE_RL);
	}
	
	private void onLocationChanged(Location location, int locReliabilityType)
	{
		// Replays posted before stop can still run after it; this check turns them into no-ops.
		if (!this.isWorking)
		{
			return;
		}
		// A call from any other thread throws back to whoever delivered the position.
		if (!LocSourceProviderUtils.isMainUIThread()) 
			throw new RuntimeException("LocSourceProviderAndroidAPI.onLocationChanged - (!isMainUIThread())");
    	// Scenario 1 drops everything, while scenarios 2, 3 and 23 pass only last-known replays.
    	if (DevConstants.dummyDiscoveryScenario == 1)
    	{
    		return; // skip all
    	}
    	else if (DevConstants.dummyDiscoveryScenario == 2)
    	{
    		if (locReliabilityType != LocSourceBean.LOC_RELIABILITY_TYPE_LKL) return; // skip ON_LOCATION_CHANGED
    	}
    	else if (DevConstants.dummyDiscoveryScenario == 3)
    	{
    		if (locReliabilityType != LocSourceBean.LOC_RELIABILITY_TYPE_LKL) return; // skip ON_LOCATION_CHANGED
    	}
    	else if (DevConstants.dummyDiscoveryScenario == 23)
    	{
    		if (locReliabilityType != LocSourceBean.LOC_RELIABILITY_TYPE_LKL) return; // skip ON_LOCATION_CHANGED
    	}
    	
		// curLsb is replaced before the source checks below, so a rejected position still
		// overwrites it.
		this.curLsb = new LocSourceBean(location.getLatitude(), location.getLongitude());
		if (DevConstants.useDummyLocation)
		{
			this.curLsb = new LocSourceBean(DevConstants.dummyLocationLatitude, DevConstants.dummyLocationLongitude);
		}
		// Details are filled from the real Location even when dummy coordinates replaced the
		// position above.
		LocSourceProviderUtils.fillLocDetails(this.curLsb, location, 23, locReliabilityType);

		// only network (32, 33) and GPS (34) sources are reported, unless ignored
		boolean locSourceOK = false;
		if (!DevConstants.ignoreLocSourceAndroidApiNetwork && this.curLsb.getLocSource() == 32)
			locSourceOK = true;
		if (!DevConstants.ignoreLocSourceAndroidApiNetwork && this.curLsb.getLocSource() == 33)
			locSourceOK = true;
		if (!DevConstants.ignoreLocSourceAndroidApiGPS && this.curLsb.getLocSource() == 34)
			locSourceOK = true;
		
		// Last-known replays can be excluded as a group; both the source check and this check must
		// pass before the listener is told.
		boolean usedKnownLocationOK = true;
		if (DevConstants.ignoreLocSourceUseKnownLocations && locReliabilityType == LocSourceBean.LOC_RELIABILITY_TYPE_LKL) usedKnownLocationOK = false;
		
		if (!locSourceOK)
		{
			return;
		}
		
		if (!usedKnownLocationOK)
		{
			return;
		}
		
		
		// Without a listener, the accepted position is only kept in curLsb.
		if (this.locSourceListener != null)
		{
			this.locSourceListener.onNewLocSourceBean(this.curLsb);
		}
	}
	
	
    /**
     * Maps LocationProvider status codes to labels that keep the number; an unknown code gets a
     * "??" label.
     */
    public static String providerEventToString(int i)
    {
    	       if (i == LocationProvider.AVAILABLE) return "AVAILABLE (" + i + ")";
    	else if (i == LocationProvider.OUT_OF_SERVICE) return "OUT_OF_SERVICE (" + i + ")";
    	else if (i == LocationProvider.TEMPORARILY_UNAVAILABLE) return "TEMPORARILY_UNAVAILABLE (" + i + ")";
    	else return "?? (" + i + ") (" + i + ")";
    }
	
	/**
	 * Provider enable, disable and status events are ignored; only positions are used.
	 */
	@Override
	public void onProviderDisabled(String provider)
	{
	}
	
	@Override
	public void onProviderEnabled(String provider)
	{
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}

}
