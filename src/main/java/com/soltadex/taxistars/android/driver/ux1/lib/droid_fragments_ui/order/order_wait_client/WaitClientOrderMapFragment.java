/*
 * Shows the order on an embedded map while the driver waits for the client, with timers and a
 * navigation action. The constructor takes the current order from the inherited model and gets the
 * map wrapper and locator through the injector. onCreateView binds these to the layout, attaches
 * the map, creates two child fragments and runs a first refresh and tick. refresh moves the taxi
 * marker and bearing on the map and copies the model state into the isWaitingClient flag, while
 * onTick copies the elapsed timer into the binding. The fragment's own pause, resume and destroy
 * calls are passed on to the map.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_wait_client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderMapWaitingClientBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderMapTypeDetailsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav.MainOrderMapNavFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class WaitClientOrderMapFragment extends BaseWaitingClientOrderFragment implements IMapPresentation {

    /**
     * Stays null until onCreateView, so refresh and onTick return early before the view exists.
     */
    private OrderMapWaitingClientBinding binding = null;
    private CurrentOrder mCurrentOrder = null;

    private MainOrderMapNavFragment mapNavFragment;
    private OrderMapTypeDetailsFragment frmOrderMapTypeDetails;


    protected ILocator mLocator = null;

    public WaitClientOrderMapFragment() {
        super();
        mCurrentOrder = mModel.getOrderBean();
        this.mapImpl = GuiceIngector.getInstance(DriverMapExpansion.class);
        mLocator = GuiceIngector.getInstance(ILocator.class);
    }

    /**
     * Map wrapper from the injector. It receives each lifecycle call of this fragment, plus the
     * decoration, position and bearing updates.
     */
    private DriverMapExpansion mapImpl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (OrderMapWaitingClientBinding) DataBindingUtil.inflate(inflater, R.layout.order_map_waiting_client_fragment, container, false);
        binding.setOrder(mCurrentOrder);
        binding.setCommands(this);
        binding.setMapCommands(mapImpl);
        binding.setMapPresentation(this);
        binding.setModel(mModel);

        mapImpl.placeInHolder(binding.mapHolder);
        // The map is resumed here directly, right after it is placed in its holder, as well as in
        // the onResume override.
        mapImpl.onResume();
        mapImpl.hidePolygonsData();
        if (mCurrentOrder != null) {
            binding.setOrder(mCurrentOrder);
            binding.setDistance(OrderHelper.getDistanceToEndtAddress(mCurrentOrder));
            // Draws the start, end and driver markers and the two order routes. The driver
            // position marker is also passed on its own as the second argument.
            mapImpl.updateMapDecoration(mCurrentOrder, "MARKER_DRIVER_POSITION", new String[]{"MARKER_ORDER_START", "MARKER_ORDER_END", "MARKER_DRIVER_POSITION", "ROUTE_ORDER", "ROUTE_ORDER_ARRIVAL"});
        }
        binding.setStartNavigation(new OnStartNavigation() {
            @Override
            public void startNavigation() {
                // With no order or no start point this falls back to startNavigation(null, null),
                // so no missing location is dereferenced.
                if (mCurrentOrder != null && OrderHelper.getOrderStart() != null) {
                    TaxiDriverApplication.startNavigation(
                            mLocator.getSimpleLocation(),
                            new SimpleLocation(OrderHelper.getOrderStart().getLatitude(), OrderHelper.getOrderStart().getLongitude())
                    );
                } else {
                    TaxiDriverApplication.startNavigation(null, null);
                }
            }
        });
        // Both child fragments get the same order object that the layout is bound to.
        mapNavFragment = createFragment(MainOrderMapNavFragment.class, R.id.hostMapNav);
        mapNavFragment.setOrder(mCurrentOrder);
        frmOrderMapTypeDetails = createFragment(OrderMapTypeDetailsFragment.class, R.id.frmOrderMapTypeDetails);
        frmOrderMapTypeDetails.setOrder(mCurrentOrder);
        // A first refresh and tick fill the isWaitingClient flag and the timers before the view is
        // returned.
        refresh();
        onTick();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onTick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard keeps stopTicking from running when this fragment is not registered with the
        // ticker.
        if (mTicker.isTicking(this)) {
            mTicker.stopTicking(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapImpl.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapImpl.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapImpl.onDestroy();
    }

    @Override
    public void refresh() {
        // Map position and bearing are updated before the binding check, so they run even when no
        // view has been inflated.
        mapImpl.updateTaxiPosition();
        updateBearing();
        if (binding == null) return;
        boolean isWaitingClient = "STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState());
        // The flag is written only when it is unset or has changed, so repeated refreshes do not
        // rebind it.
        if (binding.getIsWaitingClient() == null || isWaitingClient != binding.getIsWaitingClient()) {
            binding.setIsWaitingClient(isWaitingClient);
        }
    }

    private void updateBearing() {
        mapImpl.onBearing(mModel.getBearing());
    }

    @Override
    public void onTick() {
        if (binding == null) return;
        Long timer = getTimer();
        // A null timer shows as 0. For example, with timer 42 in state ORD_ON_START, setTimer and
        // setTimerNoClient both get 42. In any state other than the two checked, only setTimer is
        // updated.
        Long tick = (timer != null) ? timer : 0L;
        binding.setTimer(tick);

        if ("STATE_VISUAL_WAIT_CLIENT_PING".equals(mModel.getCurrentState())) {
            //Жду клиента
            binding.setTimerWaitClient(tick);
        } else if ("ORD_ON_START".equals(mModel.getCurrentState())) {
            //Выход на заказ
            binding.setTimerNoClient(tick);
        }
    }

    @Override
    public void showMap() {
    }

    @Override
    public void hideMap() {
        // Hiding is handed to the parent as an event and is not done here.
        sendEventToParent("EVENT_MAP_HIDE");
    }
}
