/*
 * Tracks mock location permission, GPS provider state and network reachability, and tells
 * registered ISystemSettingsListener objects when one changes. register watches the mock location
 * setting as a ContentObserver, listens for provider-change broadcasts, seeds GPS and network
 * state into the shared SysEnvData, and subscribes to the reachability manager; unregister undoes
 * all three and must follow a register. GPS changes are compared with SysEnvData before listeners
 * hear them, while network status is forwarded on every reachability callback. Listener calls run
 * while holding the listener set lock.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.system_env;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityManager;
import com.soltadex.core.lib.api.net.reachability_manager.IReachabilityObserver;
import com.soltadex.core.lib.api.net.reachability_manager.NetworkStatus;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData;

import java.util.HashSet;
import java.util.Set;

@Singleton
public class SystemSettingsObserver extends ContentObserver implements IReachabilityObserver{

	/**
	 * Starts false and is not seeded by register, so the first onChange with mock location allowed
	 * reports a change.
	 */
	private boolean isMockEnabled = false;
	
	private Context mContext = null;
	
	private Set<ISystemSettingsListener> mListeners = new HashSet<ISystemSettingsListener>();
	
	/**
	 * Bit flags combined in notifyListeners; 3 means mock location and GPS both changed.
	 */
	private static final int MOCK_LOCATION = 1;
	
	private static final int GPS = 2;
	
	private static final int NETWORK = 4;
	
	private LocationManager mLocationManager = null;
	
	private IReachabilityManager mReachabilityManager = null;
	
	@Inject
	public SystemSettingsObserver(Context context, Handler handler, 
			LocationManager locationManager, IReachabilityManager reachabilityManager) {
		super(handler);
		mContext = context;
		mLocationManager = locationManager;
		mReachabilityManager = reachabilityManager;
	}
	
	public void register(){
		ContentResolver cr = mContext.getContentResolver();
		Uri uri = Settings.Secure.getUriFor(Settings.Secure.ALLOW_MOCK_LOCATION); 
		// true also reports changes to descendant URIs of the setting.
		cr.registerContentObserver(uri, true, this);
		
		// register GPS state change listener
		mContext.registerReceiver(
			gpsReceiver,
			new IntentFilter("android.location.PROVIDERS_CHANGED"));
		
		// isProviderEnabled can throw SecurityException, which is taken here as GPS off.
		try {
			SysEnvData.getInstance().setIsGpsEnabled(mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
		} catch (SecurityException e) {
			SysEnvData.getInstance().setIsGpsEnabled(false);
		}
		
		// Checking for Network availability
		 try {
			SysEnvData.getInstance().setIsNetworkAvailable(
				mReachabilityManager.getNetworkStatus() == NetworkStatus.AVAILABLE);
		} catch (SecurityException e) {
			SysEnvData.getInstance().setIsNetworkAvailable(false);
		}
		 
		 // Keeps a repeated register from adding this observer to the reachability manager twice.
		 if(!mReachabilityManager.isObserving(this)){
			 mReachabilityManager.addObserver(this);
		 }
	}
	
	public void unregister(){
		mContext.getContentResolver().unregisterContentObserver(this);
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so unregister fails without a prior register.
		mContext.unregisterReceiver(gpsReceiver);
		mReachabilityManager.removeObserver(this);
	}

	@Override
	public boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// Fired for the mock location setting, yet GPS is also rechecked here, so one callback can
		// send two separate notifications.
		boolean mockLocationEnabled = this.isMockLocationEnabled();
		if (mockLocationEnabled != isMockEnabled){
			isMockEnabled = mockLocationEnabled;
			this.notifyListeners(MOCK_LOCATION);
		}
		
		boolean gpsEnabled = this.isGPSEnabled();
		if(gpsEnabled != SysEnvData.getInstance().isGpsAvailable()){
			SysEnvData.getInstance().setIsGpsEnabled(gpsEnabled);
			this.notifyListeners(GPS);
		}
	}

	public boolean isMockLocationEnabled() {
		String mockLocationSetting = Settings.Secure.getString(mContext.getContentResolver(),
				Settings.Secure.ALLOW_MOCK_LOCATION);
		// Any stored value other than "0", such as "1", counts as enabled.
		return !mockLocationSetting.equals("0");
	}

	public boolean isGPSEnabled() {
		return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	
	public boolean isNetworkDataEnabled() {
		return SysEnvData.getInstance().isNetworkAvailable();
	}
	
	public void addListener(ISystemSettingsListener listener) {
		synchronized (mListeners) {
			// Keeps each listener in the set once, however often it is added.
			if(!mListeners.contains(listener)){
				mListeners.add(listener);
			}
		}
	}
	
	public void removeListener(ISystemSettingsListener listener) {
		synchronized (mListeners) {
			mListeners.remove(listener);
		}
	}
	
	private void notifyListeners(int changeFlags){
		synchronized (mListeners) {
			// Listeners must not add or remove listeners from inside a callback, since changing
			// the HashSet during this loop throws ConcurrentModificationException.
			for (ISystemSettingsListener listener : mListeners) {
				// Each flag is tested on its own, so changeFlags 5 sends both the mock location
				// and the network callbacks.
				if((changeFlags & MOCK_LOCATION) == MOCK_LOCATION){
					listener.onMockLocationChange(isMockEnabled); 
				}
				if((changeFlags & GPS ) == GPS){
					listener.onGPSChange(SysEnvData.getInstance().isGpsAvailable());
				}
				if((changeFlags & NETWORK ) == NETWORK){
					listener.onNetworkDataConnectionChange(isNetworkDataEnabled());
				}
			}
		}
	}
	
	private BroadcastReceiver gpsReceiver = new BroadcastReceiver(){
		@Override  
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().matches("android.location.PROVIDERS_CHANGED")){ 
				boolean enabled = TaxiDriverApplication.getInstance().getLocationManager().
					isProviderEnabled(LocationManager.GPS_PROVIDER);  
				// Updates the application-wide GPS status on every provider broadcast, even when
				// no change is reported.
				TaxiDriverApplication.setGpsStatus(enabled);
				// Comparing with SysEnvData avoids a second notification when onChange has already
				// recorded the same state.
				if(enabled != SysEnvData.getInstance().isGpsAvailable()){
					SysEnvData.getInstance().setIsGpsEnabled(enabled);
					notifyListeners(GPS);
				}
			}
		}
	};

	@Override
	public void onStatusChange(NetworkStatus status) {
		// No comparison here: listeners hear onNetworkDataConnectionChange on every status
		// callback, even if availability is unchanged.
		SysEnvData.getInstance().setIsNetworkAvailable(status == NetworkStatus.AVAILABLE);
		notifyListeners(NETWORK);
	}

}
