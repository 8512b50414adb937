/*
 * Shared base for travelling-state fragments. It keeps a ticker subscription from resume until its
 * view is destroyed, and it implements the end-trip command. endTrip reads the trip timer from the
 * model. Once the timer passes the configured timeout, it sends the driver's current coordinates
 * and the route distance through an OrderEndTripTask; before that, it only shows a toast. The
 * ticker and locator are fetched from the injector when the fragment is constructed.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling;

import android.widget.Toast;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderEndTripTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

/**
 * Abstract fragment for travelling order state.
 * Ends the trip only once the trip timer exceeds DriverDataHelper.getEndTripButtonEnableTimeoutValue(),
 * otherwise shows a toast with the remaining seconds.
 */
abstract public class BaseTravellingOrderFragment extends BaseTSFragment implements TickListener,
        ICurrentOrderCommands.ICurrentOrderTravellingCommands {
    protected ITicker mTicker = null;
    protected ILocator mLocator = null;


    /**
     * Dependencies are fetched at construction, so they are available before any lifecycle
     * callback runs.
     */
    public BaseTravellingOrderFragment() {
        mTicker = GuiceIngector.getInstance(ITicker.class);
        mLocator = GuiceIngector.getInstance(ILocator.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check stops a fragment that is resumed again from being registered with the ticker
        // twice.
        if (!mTicker.isTicking(this)) {
            mTicker.startTicking(this);
        }

        // One immediate tick brings the state up to date without waiting for the first scheduled
        // tick.
        onTick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ticking stops with the view, not in onPause, so it goes on while the fragment is paused
        // but its view still exists.
        if (mTicker.isTicking(this)) {
            mTicker.stopTicking(this);
        }
    }


    @Override
    protected void onViewInflated() {
    }

    protected Long getTripTimer() {
        TimerDefinition timer = mModel.getTripTimer();
        // Returns null when the model has no trip timer.
        return (timer == null) ? null : timer.getTimerLong();
    }

    @Override
    public void endTrip() {
        Long tripTimerValue = getTripTimer();
        // A missing timer counts as zero, so the toast then shows the full timeout value.
        long tripTimer = (tripTimerValue == null) ? 0L : tripTimerValue;
        // The text is built before the check. The remaining amount is the timeout minus the timer;
        // for example, a timeout of 60 and a timer of 45 give 15.
        String toastText = getResources().getString(R.string.too_short_toast)
                + String.valueOf(DriverDataHelper.getEndTripButtonEnableTimeoutValue() - tripTimer)
                + getResources().getString(R.string.too_short_toast_seconds);

        // The comparison is strictly greater, so a timer exactly equal to the timeout still shows
        // the toast, with a remaining value of 0.
        if (tripTimer > DriverDataHelper.getEndTripButtonEnableTimeoutValue()) {
            SimpleLocation loc = mLocator.getSimpleLocation();
            double longitude = loc.getLongitude();
            double latitude = loc.getLatitude();
            // Distance stays 0 when there is no order or the order has no route. A route of 12500
            // m becomes 12.5.
            double distance = 0;
            CurrentOrder order = mModel.getOrderBean();
            if (order != null) {
                Route route = order.getOrderRoute().get();
                if (route != null) {
                    // route distance in kilometers
                    distance = ((double) route.getDistanceInMeters()) / 1000.0;
                }
            }

            OrderEndTripTask task = GuiceIngector.getInstance(OrderEndTripTask.class);
            task.setLongitude(longitude, latitude, distance);
            task.execute();
        } else {
            Toast.makeText(mContext, toastText, Toast.LENGTH_LONG).show();
        }

    }
}
