/*
 * Shared behaviour for the driving-to-client order screens. The constructor takes an ETA manager,
 * a ticker and a reject-reason popup from the injector, and onResume makes this fragment their
 * tick, ETA and reject listener. A picked ETA becomes an order delay task. A chosen reject reason
 * stops the ticker and becomes an order cancel task. The arrive command may first check the
 * driver's distance to the order start before running an arrive task. Subclasses supply their own
 * view and onTick.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_driving_to_client;

import android.widget.Toast;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.timers.TimerDefinition;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IEtaChanged;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IRejectListener;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.RejectReasonPopup;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderArriveTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderCancelTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.OrderDelayTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public abstract class BaseDrivingToClientOrderFragment extends BaseTSFragment implements IEtaChanged, TickListener,
        ICurrentOrderCommands.ICurrentOrderDrivingToClientCommands, IRejectListener {

    /**
     * Each subclass shown binds this manager into its layout; onResume registers this fragment as
     * its ETA listener.
     */
    protected EtaManager mEtaManager = null;
    protected ITicker mTicker = null;
    protected RejectReasonPopup mRejectReasonPopup = null;

    public BaseDrivingToClientOrderFragment() {
        super();
        mEtaManager = GuiceIngector.getInstance(EtaManager.class);
        mTicker = GuiceIngector.getInstance(ITicker.class);
        mRejectReasonPopup =  GuiceIngector.getInstance(RejectReasonPopup.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Ticking starts here and ends in onDestroyView or when a reject reason is picked; the
        // guard skips startTicking if an earlier resume already started it.
        if (!mTicker.isTicking(this)) { mTicker.startTicking(this); }
        mEtaManager.setEtaChangeListener(this);
        mRejectReasonPopup.setChangeListener(this);
        // Runs one tick at once, so the timer view shows the current value without waiting for the
        // first ticker callback.
        onTick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mTicker.isTicking(this)) { mTicker.stopTicking(this); }
    }

    /**
     * Returns null when the model has no ETA timer; the map subclass's onTick treats null like a
     * low value and shows the ETA button.
     */
    protected
    Long getEtaTimer() {
        TimerDefinition definition = mModel.getEtaTimer();
        return definition == null ? null : definition.getTimerLong();
    }

    @Override
    public void moreEta(Integer eta) {
        // A null ETA is ignored, so no delay task is sent.
        if(eta == null) return;
        OrderDelayTask task = GuiceIngector.getInstance(OrderDelayTask.class);
        task.setDelay(eta);
        task.execute();
    }

    @Override
    public void onArrive() {
        DriverAppServerSettings settings = null;
        // A null anywhere along the model, driver and settings chain is swallowed and leaves
        // settings null, which skips the distance check and arrives directly.
        try {
            settings = mModel.getDriverBean().getDriverAppSettings();
        } catch (NullPointerException ex) {

        }

        // With a positive filter and an order, distance decides. With a filter of 300 and a
        // distance of 450, a toast reports 150 plus the meters suffix and nothing is sent. With a
        // distance of 250, the arrive task runs.
        if (settings != null && settings.getOrderOnStartDistanceFilter() > 0) {
            if (mModel.getOrderBean() != null) {
                ILocator locator = GuiceIngector.getInstance(ILocator.class);
                SimpleLocation driverLocation = locator.getSimpleLocation();
                LocationBean orderStartLocation = OrderHelper.getOrderStart();

                // Stays 0 when either location is unknown, so the check passes and the arrive task
                // runs.
                int distance = 0;
                if (driverLocation != null && orderStartLocation != null) {
                    distance = (int) OrderHelper.distanceBetween(driverLocation.getLatitude(), driverLocation.getLongitude(),
                            orderStartLocation.getLatitude(), orderStartLocation.getLongitude());
                }

                // Built before the comparison but shown only when the driver is too far; the
                // number is the excess over the filter.
                String toastText = getResources().getString(R.string.too_far_toast) + String.valueOf(distance - settings.getOrderOnStartDistanceFilter()) +
                        getResources().getString(R.string.too_far_toast_meters);

                if (distance > settings.getOrderOnStartDistanceFilter()) {
                    Toast.makeText(mContext, toastText, Toast.LENGTH_LONG).show();
                } else {
                    OrderArriveTask task = GuiceIngector.getInstance(OrderArriveTask.class);
                    task.execute();
                }
            } else {
                OrderArriveTask task = GuiceIngector.getInstance(OrderArriveTask.class);
                task.execute();
            }
        } else {
            OrderArriveTask task = GuiceIngector.getInstance(OrderArriveTask.class);
            task.execute();
        }
    }

    @Override
    public void reject(Integer reasonId) {
        // A null reason is ignored, so no cancel task is sent.
        if(reasonId == null) return;
        OrderCancelTask task = GuiceIngector.getInstance(OrderCancelTask.class);
        task.setReason(reasonId);
        task.execute();
    }

    @Override
    public void onRejectReasonPopupDismiss() {
    }

    @Override
    public void etaChanged(Integer eta) {
        // Each ETA picked in the manager goes straight to moreEta, which sends one delay task per
        // change.
        moreEta(eta);
    }

    @Override
    public void onResonSelected(RejectReasonPopup.ReasonDefinitions reason) {
        if(reason == null) return;

        // Ticking stops before cancelling, so onTick no longer updates this view for the order
        // being rejected.
        if (mTicker.isTicking(this)) { mTicker.stopTicking(this); }
        reject(reason.id);
    }

    @Override
    protected void onViewInflated() {
    }
}
