/*
 * Listens for platform GPS status events and passes each start or stop on to Observers. A start
 * event marks GPS as on and drops the turned-off timer. A stop event marks it off, creates a
 * TimerDefinition from -300 (the five-minute limit in seconds, negated) and posts MESSAGE_REFRESH
 * to the injected Handler one second later. Callers read that timer through
 * getTurnedoffGpsFormatedTimer and isTimeReached, and can re-arm it with restartTurnedoffGpsTimer.
 * GPS_EVENT_FIRST_FIX and any other event change nothing.
 */
package com.soltadex.core.lib.android_impl.gps;

import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Handler;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;

import java.util.Observable;

/**
 * TS_GPSStatus, notifies the GPS status
 * 
 */
@Singleton
public class TS_GPSStatus extends Observable implements GpsStatus.Listener{

	/**
	 * 300000 ms divided by 1000 gives 300 seconds, which both timer creations negate to -300.
	 */
	public static final long MAX_TIME_WITH_TURNEDOFF_GPS = 300000l; //ms  5 minutes
	
	private LocationManager mLocationManager 	= null;
	/**
	 * Set only by start and stop events; isGpsEnabled() ignores it and asks the LocationManager
	 * instead, so the two can disagree.
	 */
	private boolean isGpsEnabled 				= true;
	private TimerDefinition mTurnedoffTimer 	= null;
	
	private final int MESSAGE_REFRESH 			= 102;
	private final long REFRESH_TIMEOUT_MILLIS 	= 1000;
	private Handler mTurnedoffGpsTickHandler 	= null;
	
	@Inject
	public TS_GPSStatus(LocationManager locationManager, Handler handler) {
		mLocationManager = locationManager;
		mTurnedoffGpsTickHandler = handler;
	}

	@Override
	public void onGpsStatusChanged(int event) {
		
		switch (event)
		{
			case GpsStatus.GPS_EVENT_FIRST_FIX:
				break;
			case GpsStatus.GPS_EVENT_STARTED:	
				System.out.println("GpsStatus.GPS_EVENT_STARTED");
				isGpsEnabled = true;
				// With the timer gone, isTimeReached returns false and the formatted timer is an
				// empty string.
				mTurnedoffTimer = null;
				setChanged();
		        notifyObservers();
				break;
			case GpsStatus.GPS_EVENT_STOPPED:
				System.out.println("GpsStatus.GPS_EVENT_STOPPED");
				isGpsEnabled = false;
				mTurnedoffTimer = new TimerDefinition(-((int)(MAX_TIME_WITH_TURNEDOFF_GPS/1000)));
				mTurnedoffGpsTickHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
				setChanged();
		        notifyObservers();
				break;
		}
	}

    public boolean isGpsEnabled()
    {
	    return mLocationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
	}
    
    public String getTurnedoffGpsFormatedTimer(){
    	
    	if ( mTurnedoffTimer != null && (!isGpsEnabled ) ){
	    	
	    	return mTurnedoffTimer.getTimerFormatedStringAsTime();
    	}
    	return "";
    }
    
    
    public boolean isTimeReached(){
    	
    	// True only while a timer exists and reports exactly 0; before any stop event, or after a
    	// start event, this is false.
    	return (mTurnedoffTimer != null && 
    			mTurnedoffTimer.getTimerLong() == 0);
    }
    
    public void restartTurnedoffGpsTimer(){
    	
    	mTurnedoffTimer = new TimerDefinition(-((int)(MAX_TIME_WITH_TURNEDOFF_GPS/1000)));
    	mTurnedoffGpsTickHandler.sendEmptyMessageDelayed(MESSAGE_REFRESH, REFRESH_TIMEOUT_MILLIS);
    }
    
}
