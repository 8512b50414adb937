/*
 * Holds the tariff, tariff parameters and driver distance that the order-type fragments share, and
 * turns the raw distance into a display string once, when it is set. Subclasses read tariff,
 * tariffParameters and distanceToShow when they fill their views. The base class never redraws, so
 * new data reaches the screen only when a subclass runs its fill step or onSetDistance.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.types;

import android.util.Log;

import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public abstract class BaseOrderTypeFragment extends BaseTSFragment {
    protected TariffOrderBean              tariff           = null;
    protected ServiceTariffParametersBean tariffParameters = null;
    /**
     * -1 means no distance is known; any value of zero or below clears distanceToShow.
     */
    protected int                          distanceInMeters = -1;
    protected String                       distanceToShow   = null;

    public void setData(final TariffOrderBean _tariffOrderBean
                        , final int i_distanceInMeters) {
        tariff           = _tariffOrderBean;
        setDistanceInMeters(i_distanceInMeters);
    }

    public void setTariff(final TariffOrderBean _tariffOrderBean) {
        tariff = _tariffOrderBean;
    }

    public void setTariffParameters(final ServiceTariffParametersBean _tariffParameters) {
        tariffParameters = _tariffParameters;
    }

    public void setDistanceInMeters(final int i_distanceInMeters) {
        Log.d("HIDE_END_POINT", "distanceInMeters = " + i_distanceInMeters);
        distanceInMeters = i_distanceInMeters;

        // For example, 1500 gives 1500 / 1000.0 = 1.5 and "~1.5 KM", and 999 falls through to
        // "~999.0 M". A value of 0 or -1 leaves null, which subclasses treat as a signal to hide
        // the distance row.
        if(distanceInMeters > 0
           &&  i_distanceInMeters > 999) {
            distanceToShow = "~" + String.valueOf(distanceInMeters / 1000.0) + " KM";
        } else if(distanceInMeters > 0) {
            distanceToShow = "~" + String.valueOf((double) distanceInMeters) + " M";
        } else {
            distanceToShow = null;
        }
    }

    protected abstract void onSetDistance();

}
