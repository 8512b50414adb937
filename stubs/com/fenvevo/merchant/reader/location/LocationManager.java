// Stand-in for the card-reader SDK's LocationManager (com.fenvevo.merchant.reader.location), the interface the
// tree's GoogleLocationServicesManager implements.
package com.fenvevo.merchant.reader.location;

import android.app.Activity;
import android.location.Location;

public interface LocationManager {
    void areLocationServicesEnabled(LocationStatusListener listener, Activity activity);

    boolean hasRecentLocation();

    Location getLatestLocation();

    void startLocationScanning();

    void requestLocationUpdates();

    void endLocationScanning();
}
