/*
 * Map view of the drive to the client. It binds the current order, an injected map expansion, the
 * ETA manager and the reject popup into its layout. It draws markers and routes for the order and
 * hosts a map navigation child and an order type details child. Lifecycle calls are forwarded to
 * the map, and the base class's ticker drives onTick to update the ETA timer. hideMap asks the
 * parent to leave this state.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_driving_to_client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderMapDrivingToClientBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderMapTypeDetailsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav.MainOrderMapNavFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class DriverToClientOrderMapFragment
        extends BaseDrivingToClientOrderFragment
        implements IMapPresentation {
    private DriverMapExpansion mapImpl = null;
    private OrderMapDrivingToClientBinding binding = null;
    /**
     * Snapshot of the model's order taken once, at construction; later refreshes reuse this object
     * and never ask the model again.
     */
    private CurrentOrder mCurrentOrder = null;
    private MainOrderMapNavFragment mapNavFragment;
    private OrderMapTypeDetailsFragment frmOrderMapTypeDetails;
    protected ILocator mLocator = null;

    public DriverToClientOrderMapFragment() {
        super();

        mapImpl = GuiceIngector.getInstance(DriverMapExpansion.class);
        mLocator = GuiceIngector.getInstance(ILocator.class);
        mCurrentOrder = mModel.getOrderBean();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding this fragment as the commands routes layout commands to the inherited onArrive,
        // reject and moreEta methods.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_map_driving_to_client_fragment, container, false);
        binding.setMapCommands(mapImpl);
        binding.setMapPresentation(this);
        binding.setOrder(mCurrentOrder);
        binding.setCommands(this);
        binding.setRejectManager(mRejectReasonPopup);
        binding.setEtaManager(mEtaManager);
        binding.setModel(mModel);

        mapImpl.placeInHolder(binding.mapHolder);
        // The map gets onResume right after being placed in the holder, in addition to the call in
        // this fragment's onResume.
        mapImpl.onResume();
        mapImpl.hidePolygonsData();
        if (mCurrentOrder != null) {
            binding.setOrder(mCurrentOrder);
            binding.setDistance(OrderHelper.getDistanceToStartAddress(mCurrentOrder));

            // When the order's end point is to be hidden, the decoration omits the end marker and
            // the order route and keeps only the start marker, the driver position and the arrival
            // route.
            if (!OrderHelper.isEndPointDataHiden(mModel, mCurrentOrder)) {

                mapImpl.updateMapDecoration(mCurrentOrder, "MARKER_DRIVER_POSITION",
                        new String[]{"MARKER_ORDER_START",
                                "MARKER_ORDER_END",
                                "MARKER_DRIVER_POSITION",
                                "ROUTE_ORDER",
                                "ROUTE_ORDER_ARRIVAL"});
            } else {
                mapImpl.updateMapDecoration(mCurrentOrder, "MARKER_DRIVER_POSITION",
                        new String[]{"MARKER_ORDER_START",
                                "MARKER_DRIVER_POSITION",
                                "ROUTE_ORDER_ARRIVAL"});
            }
        }
        binding.setStartNavigation(new OnStartNavigation() {

            @Override
            public void startNavigation() {
                // Navigation runs from the locator's current location to the order start; without
                // an order or a start point, both ends are passed as null.
                if (mCurrentOrder != null && OrderHelper.getOrderStart() != null) {
                    TaxiDriverApplication.startNavigation(mLocator.getSimpleLocation(),
                            new SimpleLocation(OrderHelper.getOrderStart().getLatitude(),
                                    OrderHelper.getOrderStart().getLongitude()));
                } else {
                    TaxiDriverApplication.startNavigation(null, null);
                }
            }
        });
        //start button is always enabled
        initOnStartButton();

        // Both child fragments receive the same order snapshot, which may be null.
        mapNavFragment = createFragment(MainOrderMapNavFragment.class, R.id.hostMapNav);
        mapNavFragment.setOrder(mCurrentOrder);

        frmOrderMapTypeDetails = createFragment(OrderMapTypeDetailsFragment.class, R.id.frmOrderMapTypeDetails);
        frmOrderMapTypeDetails.setOrder(mCurrentOrder);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapImpl.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume first runs the base class wiring and an immediate onTick, then the map is
        // resumed.
        mapImpl.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapImpl.onDestroy();
    }

    @Override
    protected void onViewInflated() {
    }

    @Override
    public void refresh() {
        //update taxi position on the map
        mapImpl.updateTaxiPosition();

        // binding is null until onCreateView has run, so a refresh before that only moves the taxi
        // marker.
        if (mCurrentOrder != null && binding != null) {
            binding.setDistance(OrderHelper.getDistanceToStartAddress(mCurrentOrder));
        }
        //start button is always enabled
        if (binding != null) {
            initOnStartButton();
        }
    }

    @Override
    public void showMap() {
    }

    @Override
    public void onTick() {
        // Ticks that arrive before the view exists are dropped.
        if(binding == null) return;

        Long time = getEtaTimer();
        binding.setTimer(time);
        // The ETA button shows when there is no timer or the timer is at or below 60; for example,
        // 61 hides it and 60 shows it.
        binding.setIsEtaButtonShowed(time == null || time <= 60);
    }

    @Override
    public void hideMap() {
        // MainDrivingToClientFragment answers this event with a back press.
        sendEventToParent("EVENT_MAP_HIDE");
    }

    private void initOnStartButton() {
        // Dereferences binding, so it must only be called after onCreateView has set it.
        binding.btnAcceptOrder.setEnabled(true);
    }
}
