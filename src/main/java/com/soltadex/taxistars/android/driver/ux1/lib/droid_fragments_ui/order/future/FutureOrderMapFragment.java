/*
 * Map screen for one future order, letting the driver reserve it or cancel a reservation. The
 * constructor pulls the shared map, locator, ticker and ETA manager from Guice. onCreateView
 * places the map in the layout, decorates it with the current order and binds the reserve, cancel
 * and error commands. Reserve and cancel run server tasks whose callbacks post a result message
 * into hostInfo. Pressing OK after a success closes the preview, while pressing OK after an error
 * only hides the message. setFutureOrder can be called before or after the view exists, and both
 * paths hand the order to the binding and the two child fragments.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.future;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api.ticker.ITicker;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.FutureOrderMapFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderMapTypeDetailsFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.map.BaseVoiceOrderMapFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.order_map_nav.MainOrderMapNavFragment;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.future.FutureOrderCancelTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.future.FutureOrderReserveTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.map.expansion.DriverMapExpansion;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FutureOrderMapFragment extends BaseVoiceOrderMapFragment implements IMapPresentation {

	private FutureOrderWrapper mFutureOrder = null;
	private FutureOrderMapFragmentBinding binding = null;
	private MainOrderMapNavFragment mapNavFragment;
	private EtaManager manager = null;
	/**
	 * Fetched in the constructor, but not read anywhere in this class.
	 */
	protected ILocator mLocator = null;
	protected ITicker mTicker = null;
	private DriverMapExpansion mapImpl;

	public FutureOrderMapFragment() {
		super();

		if (mapImpl == null) {
			mapImpl = GuiceIngector.getInstance(DriverMapExpansion.class);
		}
		mLocator = GuiceIngector.getInstance(ILocator.class);
		mTicker = GuiceIngector.getInstance(ITicker.class);
		manager = GuiceIngector.getInstance(EtaManager.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.future_order_map_fragment, container, false);
		mapImpl.placeInHolder(binding.mapHolder);
		// Map resume runs here on view creation and again in this fragment's onResume.
		mapImpl.onResume();
		mapImpl.hidePolygonsData();
		// Reads mFutureOrder at inflate time, so the decoration reflects whichever order was set
		// before the view was created, or null if none was.
		mapImpl.updateMapDecoration(mFutureOrder, "MARKER_ORDER_START", new String[]{"MARKER_ORDER_START", "MARKER_ORDER_END", "MARKER_DRIVER_POSITION", "ROUTE_ORDER_ARRIVAL", "ROUTE_ORDER"});
		manager.init();
		binding.setMapPresentation(this);
		binding.setMapCommands(mapImpl);
		binding.setReserve(new IFutureOrderCommands.IFutureOrderReserve() {
			@Override
			public void reserve() {

				// Each tap gets its own task instance from Guice.
				FutureOrderReserveTask task = GuiceIngector.getInstance(FutureOrderReserveTask.class);
				task.setOrderId(mFutureOrder.getOrder().getOrderID()).execute(new OnCallComplete<Void>() {

					@Override
					public void onComplete(Void obj, UUID requestId) {
						// The UI change is posted to the view's thread, since the callback thread
						// is not known here.
						binding.hostInfo.post(new Runnable() {
							@Override
							public void run() {
								binding.txtInfoMessage.setText(R.string.futureOrderAcceptSuccessfullMessage);
								binding.hostInfo.setVisibility(View.VISIBLE);
								binding.btnErrorOK.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										sendEventToParent("EVENT_FUTURE_ORDER_PREVIEW_HIDE");
									}
								});
							}
						});
						// The flag is set in the callback itself, not inside the posted Runnable,
						// so it may change before the message appears.
						mFutureOrder.setIsReservedFutureOrder(true);

					}

					@Override
					public void onError(Throwable e, UUID requestId) {
						// Every error shows a message, so the driver can try again.
						binding.hostInfo.post(new Runnable() {
							@Override
							public void run() {
								binding.txtInfoMessage.setText(R.string.futureOrderAcceptErrorMessage);
								binding.hostInfo.setVisibility(View.VISIBLE);
								binding.btnErrorOK.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										binding.hostInfo.setVisibility(View.GONE);
									}
								});
							}
						});

					}

					@Override
					public void onServerState(String state, DriverOrderBean orderStatus, UUID requestId) {

					}
				}, null);

			}
		});

		binding.setCancel(new IFutureOrderCommands.IFutureOrderCancel() {
			@Override
			public void cancel() {

				FutureOrderCancelTask cancelTask = GuiceIngector.getInstance(FutureOrderCancelTask.class);
				cancelTask.setOrderId(mFutureOrder.getOrder().getOrderID()).execute(new OnCallComplete<Void>() {

					@Override
					public void onComplete(Void obj, UUID requestId) {
						binding.hostInfo.post(new Runnable() {
							@Override
							public void run() {
								binding.txtInfoMessage.setText(R.string.futureOrderCancelSuccessfullMessage);
								binding.hostInfo.setVisibility(View.VISIBLE);
								binding.btnErrorOK.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										sendEventToParent("EVENT_FUTURE_ORDER_PREVIEW_HIDE");
									}
								});
							}
						});
						// Clears the reserved flag that a successful reserve set.
						mFutureOrder.setIsReservedFutureOrder(false);

					}

					@Override
					public void onError(Throwable e, UUID requestId) {

						binding.hostInfo.post(new Runnable() {
							@Override
							public void run() {
								binding.txtInfoMessage.setText(R.string.futureOrderCancelErrorMessage);
								binding.hostInfo.setVisibility(View.VISIBLE);
								binding.btnErrorOK.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										binding.hostInfo.setVisibility(View.GONE);
									}
								});
							}
						});

					}

					@Override
					public void onServerState(String state, DriverOrderBean orderStatus, UUID requestId) {

					}
				}, null);

			}
		});

		binding.setOnError(new IFutureOrderCommands.IFutureOrderErrorAction() {
			@Override
			public void onError() {
				// The binding's error action leaves the map the same way the back key does.
				back();
			}
		});

		// Child fragments are created on every onCreateView, so references from an earlier view
		// are replaced.
		mapNavFragment = createFragment(MainOrderMapNavFragment.class, R.id.hostMapNav);

		frmOrderMapTypeDetails = createFragment(OrderMapTypeDetailsFragment.class, R.id.frmOrderMapTypeDetails);

		// If no order has been set yet, the children stay empty until setFutureOrder supplies one.
		if (mFutureOrder != null) {
			binding.setFutureOrder(mFutureOrder);
			mapNavFragment.setOrder(mFutureOrder);
			frmOrderMapTypeDetails.setOrder(mFutureOrder);
		}
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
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
		// A refresh only moves the taxi marker and does not redraw the order routes.
		mapImpl.updateTaxiPosition();
	}

	@Override
	public boolean onBackPressed() {
		back();
		return true;
	}

	/**
	 * Sends EVENT_MAP_HIDE with the current order, which may be null, under the DATA_ORDER key.
	 */
	private void back() {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("DATA_ORDER", mFutureOrder);
		sendEventToParent("EVENT_MAP_HIDE", data);
	}

	/**
	 * Null until onCreateView runs, which is why setFutureOrder checks it.
	 */
	private OrderMapTypeDetailsFragment frmOrderMapTypeDetails;

	@Override
	public void hideMap() {
		back();
	}

	@Override
	protected void onViewInflated() {

	}

	@Override
	public void showMap() {

	}


	/**
	 * A null argument clears the field and then throws NullPointerException, since throwing null
	 * does that.
	 */
	public void setFutureOrder(FutureOrderWrapper futureOrder) {
		if (futureOrder == null) {
			mFutureOrder = null;
			throw (null);
		} else {

			mFutureOrder = futureOrder;
			// The binding exists only after onCreateView; invalidateAll forces every bound
			// expression to re-evaluate against the new order.
			if (binding != null) {
				binding.setFutureOrder(mFutureOrder);
				binding.invalidateAll();
			}
			if (mapNavFragment != null) {
				mapNavFragment.setOrder(mFutureOrder);
			}
			if (frmOrderMapTypeDetails != null) {
				frmOrderMapTypeDetails.setOrder(mFutureOrder);
			}
		}
	}

}
