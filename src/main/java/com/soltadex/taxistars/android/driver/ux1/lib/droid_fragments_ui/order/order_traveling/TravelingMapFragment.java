/*
 * Map view for the traveling state. It binds the order, model, map commands and a navigation
 * starter into its layout, hands the map holder to an injected DriverMapExpansion, and fills two
 * child hosts with navigation and map-type detail fragments. The fragment's onResume, onPause and
 * onDestroy are forwarded to the map, and refresh pushes the taxi position and bearing. The back
 * button sends EVENT_MAP_HIDE to the parent, the counterpart of EVENT_MAP_SHOW in
 * TravelingFragment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderMapTravelingBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderMapTypeDetailsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav.MainOrderMapNavFragment;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.map.OnStartNavigation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class TravelingMapFragment extends BaseTravellingOrderFragment implements TickListener {

	private OrderMapTravelingBinding binding;

    private OrderMapTypeDetailsFragment frmOrderMapTypeDetails;
	private MainOrderMapNavFragment mapNavFragment;
	private CurrentOrder mCurrentOrder = null;
	
	private DriverMapExpansion mapImpl = null;
	
	public TravelingMapFragment() {
		super();
		mCurrentOrder = mModel.getOrderBean();
		
		// The map object is obtained in the constructor, before any view exists; onCreateView
		// later attaches it to the layout.
		mapImpl = GuiceIngector.getInstance(DriverMapExpansion.class);
	}

	@Override protected void onViewInflated() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.ux1_map_order_traveling, container, false);
		binding.setMapCommands(mapImpl);
		binding.setOrder(mCurrentOrder);
		binding.setCommands(this);
		binding.setModel(mModel);
		
		// The map is attached to this view's holder, resumed and its polygon overlays hidden
		// before any decoration is drawn.
		mapImpl.placeInHolder(binding.mapHolder);
		mapImpl.onResume();
		mapImpl.hidePolygonsData();
		
		if(mCurrentOrder != null) {
			binding.setOrder(mCurrentOrder);
			// Only when an order exists is the map decorated, with the order end marker, the
			// driver position marker and the order route.
			mapImpl.updateMapDecoration(mCurrentOrder, "MARKER_DRIVER_POSITION",
					new String[]{"MARKER_ORDER_END", "MARKER_DRIVER_POSITION", "ROUTE_ORDER"});
		}
		
		binding.setStartNavigation(new OnStartNavigation() {
			@Override
			public void startNavigation() {
				// With no order or no end point, navigation is started with both locations null;
				// otherwise it runs from the locator's current location to the order end's
				// latitude and longitude.
				final LocationBean endPoint = OrderHelper.getOrderEnd();
				if (mCurrentOrder == null || endPoint == null) {
					TaxiDriverApplication.startNavigation(null, null);
					return;
				}
				
				TaxiDriverApplication.startNavigation(mLocator.getSimpleLocation(), new SimpleLocation(endPoint.getLatitude(), endPoint.getLongitude()));
			}
		});
		
		binding.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendEventToParent("EVENT_MAP_HIDE");
			}
		});
		
        // Both child fragments receive the same order reference, which may be null.
        mapNavFragment = createFragment(MainOrderMapNavFragment.class, R.id.hostMapNav);
        mapNavFragment.setOrder(mCurrentOrder);
        
        frmOrderMapTypeDetails = createFragment(OrderMapTypeDetailsFragment.class, R.id.frmOrderMapTypeDetails);
        frmOrderMapTypeDetails.setOrder(mCurrentOrder);
		return binding.getRoot();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Ticking is stopped only if the ticker currently has this fragment registered, so a
		// fragment that never started ticking is left alone.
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
	
	/**
	 * Unlike the other traveling views, refresh does not call the superclass; it only moves the
	 * taxi marker and applies the model's bearing.
	 */
	@Override
	public void refresh() {
		mapImpl.updateTaxiPosition();
		updateBearing();
	}
	
	private void updateBearing() {
		mapImpl.onBearing(mModel.getBearing());
	}
	
	@Override
	public void onTick() {
		// show the timer
		proccessTimerBaseEvents();
	}
	
	/**
	 * Process timer based events: timer display, enabling of end trip button
	 * etc
	 */
	private void proccessTimerBaseEvents() {
		// Does nothing before the binding exists and shows a null trip timer as 0; the end-trip
		// button is always enabled here.
		if (binding != null) {
			// send timer value, but we need to adjust enabled button
			Long proctTimer = getTripTimer();
			if (proctTimer == null) {
				proctTimer = 0L;
			}

			binding.setTimer(proctTimer);
			binding.setIsEndTripEnabled(true);
		}
	}
}
