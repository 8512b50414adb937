/*
 * Map variant of the incoming-order view. onCreateView binds map commands, this fragment as map
 * presentation and command handler, the model and the ETA manager, places the map into its holder,
 * draws the order's markers and routes, and creates the map navigation and map type detail child
 * fragments. Pause, resume and destroy are forwarded to the map after the base class handling.
 * refresh moves the taxi marker and recomputes the distance, while onTick updates the timer;
 * hideMap asks the parent to switch back to the plain view.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_incoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api.ticker.TickListener;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.OrderMapIncomingBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderMapTypeDetailsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav.MainOrderMapNavFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

/**
 * Fragment with incoming order dialog
 * 
 */
public class IncomingOrderMapFragment extends BaseIncomingOrderFragment implements TickListener, IMapPresentation{

	private OrderMapIncomingBinding binding = null;
	private CurrentOrder mCurrentOrder = null;
	private DriverMapExpansion mapImpl;
	private MainOrderMapNavFragment mapNavFragment;
	private OrderMapTypeDetailsFragment frmOrderMapTypeDetails;


	public IncomingOrderMapFragment() {
		if (this.mapImpl == null)
			this.mapImpl = GuiceIngector.getInstance(DriverMapExpansion.class);
		// The order is captured once at construction and shared with the binding and both child
		// fragments.
		mCurrentOrder = mModel.getOrderBean();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.order_map_incoming_fragment, container, false);
		
		binding.setMapCommands(mapImpl);
		binding.setMapPresentation(this);
		binding.setOrder(mCurrentOrder);
		binding.setCommands(this);
		binding.setModel(mModel);
		binding.setEtaManager(mEtaManager);
		
		

		// The map is placed into the layout's holder before it is resumed and its polygons hidden.
		mapImpl.placeInHolder(binding.mapHolder);

		mapImpl.onResume();
		mapImpl.hidePolygonsData();
		
		// Without an order, no distance is bound and no markers or routes are drawn.
		if (mCurrentOrder != null) {
			binding.setOrder(this.mCurrentOrder);
			binding.setDistance(OrderHelper.getDistanceToStartAddress(mCurrentOrder));
			// When OrderHelper says end-point data is hidden, the end marker and the full order
			// route are left out, leaving only the start marker, driver position and arrival
			// route; the start marker is passed as the second argument in both cases.
			if (!OrderHelper.isEndPointDataHiden(mModel, this.mCurrentOrder))
				mapImpl.updateMapDecoration(mCurrentOrder, 
					"MARKER_ORDER_START",
					new String[] { "MARKER_ORDER_START", "MARKER_ORDER_END", 
					"MARKER_DRIVER_POSITION", "ROUTE_ORDER_ARRIVAL", "ROUTE_ORDER" });
			else
				mapImpl.updateMapDecoration(mCurrentOrder, 
						"MARKER_ORDER_START",
						new String[] { "MARKER_ORDER_START", 
						"MARKER_DRIVER_POSITION", "ROUTE_ORDER_ARRIVAL" });
		}
		
		// Both child fragments are created on each view creation and receive the captured order,
		// which may be null.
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
		mapImpl.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapImpl.onDestroy();
	}


	@Override
	public void refresh() {
		// The taxi position is updated even when there is no order or binding yet.
		mapImpl.updateTaxiPosition();		
		if (mCurrentOrder != null && binding != null) {
			binding.setDistance(OrderHelper.getDistanceToStartAddress(mCurrentOrder));	
		}
	}

	@Override
	public void onTick() {
		if (binding != null) {
			// This layout takes the countdown through setTimer, whereas the plain layout uses
			// setRemainingTime.
			binding.setTimer(getIncomingOrderTimer());
		}
	}

	@Override
	public void showMap() {
		
	}

	// ------------------------------------------------------------------------
	// commands
	@Override
	public void hideMap() {
		// MainIncomingOrderFragment handles this event by showing IncomingOrderFragment in place
		// of this map view.
		sendEventToParent("EVENT_MAP_HIDE");
	}

}
