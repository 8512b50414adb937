/*
 * Keeps the best location fix seen so far and broadcasts it to java.util.Observer listeners. Each
 * incoming fix goes through isBetterLocation. A fix is taken if it is more than two minutes newer,
 * or more accurate. A newer fix is also taken if it is no less accurate, or if it comes from the
 * same provider and is at most 200 worse. notifyObservers runs after every fix, but Observable
 * delivers only when setChanged was called, so rejected fixes cause no callback.
 */
package com.soltadex.core.lib.android_impl.geo.locator;

import android.location.Location;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;

import java.util.Observable;

abstract class AbstractLocator extends Observable implements ILocator {

	/**
	 * 120000 milliseconds, compared against differences of Location.getTime values.
	 */
	private static final int TWO_MINUTES = 1000 * 60 * 2;
	private Location currentBestLocation = null;

	public Location getLocation() {
		return currentBestLocation;
	}

	/**
	 * Package-private entry point that the provider classes reach through Locator.
	 */
	void onNewLocation(Location location) {
		setLocation(location);
	}

	@Override
	public SimpleLocation getSimpleLocation() {
		Location location = getLocation();
		if (location == null) {
			return null;
		}
		// Only latitude and longitude are copied. Time, accuracy and provider are left out.
		SimpleLocation current = new SimpleLocation();
		current.latitude = location.getLatitude();
		current.longitude = location.getLongitude();
		return current;
	}


	private void setLocation(Location loc) {
		if (isBetterLocation(loc)) {
			currentBestLocation = loc;
			this.setChanged();
		}
		// Placed outside the if, yet without a prior setChanged Observable skips delivery, so
		// observers hear only about accepted fixes.
		notifyObservers(currentBestLocation);
	}

	private boolean isBetterLocation(Location loc) {
		if (loc == null) {
			return false;
		} else if (currentBestLocation == null) {
			return true;
		}

		// check if the new location is newer in time.
		boolean isSignificantlyNewer = loc.getTime() - currentBestLocation.getTime() > TWO_MINUTES;
		boolean isSignificantlyOlder = loc.getTime() - currentBestLocation.getTime() < -TWO_MINUTES;
		boolean isNewer = loc.getTime() - currentBestLocation.getTime() > 0;

		if (isSignificantlyNewer) {
			return true;
		} else if (isSignificantlyOlder) {
			return false;
		}

		// check if the new location more accurate.
		int accuracyDelta = (int) (loc.getAccuracy() - currentBestLocation.getAccuracy());
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		boolean isMuchLessAccurate = accuracyDelta > 200;

		// check if the new location from the same provider.
		boolean isFromSameProvider = isSameProvider(loc.getProvider(), currentBestLocation.getProvider());

		// determine location quality using a combination of timeliness and
		// accuracy
		if (isMoreAccurate) {
			// Checked before any time test, so a more accurate fix wins even when it is up to two
			// minutes older.
			return true;
		} else if (isNewer && !isLessAccurate) {
			return true;
		} else if (isNewer && !isMuchLessAccurate && isFromSameProvider) {
			// Example: newer, 150 worse and from the same provider is accepted, while 250 worse is
			// rejected.
			return true;
		}
		return false;
	}

	private boolean isSameProvider(String provider1, String provider2) {
		if (provider1 == null) {
			// Two null providers count as the same provider.
			return provider2 == null;
		}
		return provider1.equals(provider2);
	}

	@Override
	public long distanceToMeInMeters(SimpleLocation loc) {
		// not implemented here
		return 0;
	}

}
