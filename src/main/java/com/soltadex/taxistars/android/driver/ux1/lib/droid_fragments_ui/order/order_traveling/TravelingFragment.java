/*
 * Shows the in-trip screen for the current order: it inflates the layout, binds the order and trip
 * timer, and fills the info host with a delivery-info fragment or a plain traveling-info fragment.
 * When manual order processing is started, a market button swaps that host between the info view
 * and a list of manual orders. onResume registers a data-change listener that keeps the button's
 * count label current, and onPause removes it, so updates arrive only while the fragment is
 * resumed. The click handler, the listener and back-press handling all test whether the host
 * currently holds the orders list, which keeps the icon, label and contents in step.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_traveling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.TravellingFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OrdersFrgament;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.EOrdersTypes;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.DFTravelingInfo;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderDeliveryInfoFragment;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderDataChange;
import com.garnovan.taxi.android.driver.lib.api.market_orders.IManualOrderProcess;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.MarketOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.List;

public class TravelingFragment extends BaseTravellingOrderFragment {
	private TravellingFragmentBinding binding = null;
	/**
	 * Read once from the inherited model in the constructor; if it is null, fillOrderInfoFragment
	 * places nothing in the info host.
	 */
	private CurrentOrder mCurrentOrder = null;
	/**
	 * Assigned only in onCreateView; onResume, onPause and onBackPressed call it without a null
	 * check, so they rely on the view having been created first.
	 */
	protected IManualOrderProcess mManualOrderProcess = null;
    /**
     * Read from resources together with isPort; only the pair phone-and-portrait (!isTablet &&
     * isPort) hides the count text, leaving the icon alone on the market button.
     */
    private boolean isTablet = true;
    private boolean isPort = false;


	public TravelingFragment() {
		super();
		
		mCurrentOrder = mModel.getOrderBean();
        isTablet = TaxiDriverApplication.getInstance().getResources().getBoolean(R.bool.is_tablet);
        isPort = TaxiDriverApplication.getInstance().getResources().getBoolean(R.bool.is_port);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.order_traveling_fragment, container, false);
		
		binding.setOrder(mCurrentOrder);
		// Asking for the map forwards EVENT_MAP_SHOW to the parent, and hideMap does nothing here;
		// the map view hides itself by sending EVENT_MAP_HIDE from its own back button.
		binding.setMapPresentationInstance(new IMapPresentation() {
			@Override
			public void showMap() {
				sendEventToParent("EVENT_MAP_SHOW");
			}
			
			@Override
			public void hideMap() {}
		});
		binding.setCommands(this);

		mManualOrderProcess = GuiceIngector.getInstance(IManualOrderProcess.class);

        // The market button is shown only while manual order processing is started; otherwise it
        // is GONE and no click handler is set.
        if (mManualOrderProcess.isStarted()) {
            binding.btnMarket.setVisibility(View.VISIBLE);

            binding.btnMarket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the info host. If the orders list is showing, the info fragment is
                    // restored with the market icon and count label, for example "( 3 )" on a
                    // tablet with 3 manual orders but "" on a phone in portrait. Otherwise the
                    // list is opened in manual mode, with the back icon and no text.
                    if (getChildFragmentManager().findFragmentById(R.id.hostInfo) instanceof OrdersFrgament) {
                        fillOrderInfoFragment();
                        binding.btnMarket.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_market, 0, 0, 0);
                        if (!isTablet && isPort) {
                            binding.btnMarket.setText("");
                        } else {
                            binding.btnMarket.setText("( " + mManualOrderProcess.getManualOrdersCount() + " )");
                        }
                    } else {
                        OrdersFrgament frg = createFragment(OrdersFrgament.class, R.id.hostInfo);
                        frg.setOrdersType(EOrdersTypes.MANUAL_ORDRES);
                        binding.btnMarket.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_button, 0, 0, 0);
                        binding.btnMarket.setText("");
                    }

                }
            });

        } else {
            binding.btnMarket.setVisibility(View.GONE);
        }
		
		// onTick runs after binding is assigned, because the timer update skips its work while
		// binding is null.
		fillOrderInfoFragment();
		onTick();
		
		return binding.getRoot();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Mirrors onResume by clearing the listener and turning notification off, so no label
		// updates are posted while the fragment is paused.
		if (mManualOrderProcess.isStarted()) {
			mManualOrderProcess.setDataChangeListener(null);
			mManualOrderProcess.setNotifyDataChangeListener(false);
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		if (mManualOrderProcess.isStarted()) {
			mManualOrderProcess.setDataChangeListener(new IManualOrderDataChange() {
				@Override
				public void dataChanged(final List<MarketOrder> pOrders) {
					
					// post runs the label change on the button's UI thread, whatever thread
					// dataChanged is called on.
					binding.btnMarket.post(new Runnable() {
						@Override
						public void run() {
							// While the orders list is open the label stays empty, matching the
							// back icon the click handler sets; otherwise it shows the size of the
							// list passed to dataChanged.
							if (getChildFragmentManager().findFragmentById(R.id.hostInfo) instanceof OrdersFrgament){
								binding.btnMarket.setText("");
							}
							else if (!isTablet && isPort) {
                                binding.btnMarket.setText("");
                            } else {
                                binding.btnMarket.setText("( " + pOrders.size() + " )");
                            }
						}
					});
					
				}
			});
			
			// The label is set straight away from getManualOrdersCount instead of waiting for the
			// first dataChanged call.
			mManualOrderProcess.setNotifyDataChangeListener(true);
			if (!isTablet && isPort) {
                binding.btnMarket.setText("");
            } else {
    			binding.btnMarket.setText("( " + mManualOrderProcess.getManualOrdersCount() + " )");
            }
		}
		
	}
	
	@Override
	public void refresh() {
		super.refresh();

	}

	@Override
	public void onTick() {
		// show the timer
		proccessTimerBaseEvents();
	}
	
	/**
	 * Does nothing until both the order and the binding exist. Delivery info is looked up for the
	 * ORD_TRAVELING state: if any is found, an OrderDeliveryInfoFragment gets the order and that
	 * info; if not, a DFTravelingInfo is placed. Either one replaces whatever the host held,
	 * including the orders list.
	 */
	private void fillOrderInfoFragment() {
		if(mCurrentOrder != null && binding != null) {
			DriverOrderStateURLCallbackBean deliveryInfo = OrderHelper.getDeliveryOrderInfo(mCurrentOrder, "ORD_TRAVELING");
			
			if(deliveryInfo != null) {
				final OrderDeliveryInfoFragment orderDeliveryInfoFragment = GuiceIngector.getInstance(OrderDeliveryInfoFragment.class);
				orderDeliveryInfoFragment.setData(mCurrentOrder, deliveryInfo);
				placeFragmentInHolder(orderDeliveryInfoFragment, R.id.hostInfo);
			} else {
				final DFTravelingInfo infoFragment = GuiceIngector.getInstance(DFTravelingInfo.class);
				placeFragmentInHolder(infoFragment, R.id.hostInfo);
			}
		}
	}
	
	@Override
	public boolean onBackPressed() {
		// Back is consumed (true) only when it closes the orders list and restores the info view
		// and market label; any other back press goes to the superclass.
		if (getChildFragmentManager().findFragmentById(R.id.hostInfo) instanceof OrdersFrgament){
			fillOrderInfoFragment();
			binding.btnMarket.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_order_market, 0, 0, 0);
            if (!isTablet && isPort) {
                binding.btnMarket.setText("");
            } else {
    			binding.btnMarket.setText("( " + mManualOrderProcess.getManualOrdersCount() + " )");
            }
			return true;
		}
		else{
			return super.onBackPressed();
		}
	}

	/**
	 * Process timer based events: timer display, enabling of end trip button etc
	 */
	private void proccessTimerBaseEvents() {
		// The timer is used only once binding exists, and a null trip timer is shown as 0. Here
		// the end-trip button is always enabled, whereas the voice view gates it on a timeout.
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
