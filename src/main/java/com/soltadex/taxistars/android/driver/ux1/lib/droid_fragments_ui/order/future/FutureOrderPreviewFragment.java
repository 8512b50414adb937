/*
 * Preview card for a single future order that offers reserve or cancel, whichever applies.
 * onCreateView binds the commands, then creates an order-info child and a top child and gives both
 * the current order. The reserve button is shown for an order that is not the driver's own, and
 * the cancel button for one that is. Task callbacks post a result message into hostInfo and update
 * the order's reserved flag. The close button, the back key and the binding's error action all
 * lead to back, which sends EVENT_FUTURE_ORDER_PREVIEW_HIDE on the UI thread.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.future;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.FutureOrderPreviewBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.DFOrderInfo;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.OrderMarketFutureTopFragment;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IFutureOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.OnCallComplete;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.future.FutureOrderCancelTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.order.future.FutureOrderReserveTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.FutureOrderWrapper;

import java.util.Map;
import java.util.UUID;

public class FutureOrderPreviewFragment extends BaseTSFragment {

	private FutureOrderWrapper mFutureOrder = null;
	private DFOrderInfo orderPreview = null;
	private FutureOrderPreviewBinding binding = null;
	private OrderMarketFutureTopFragment orderTopFragment = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.future_orders_preview_fragment, container, false);

		binding.btnFutureOrderClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});

		binding.setReserve(new IFutureOrderCommands.IFutureOrderReserve() {
			@Override
			public void reserve() {
				FutureOrderReserveTask task = GuiceIngector.getInstance(FutureOrderReserveTask.class);
				// Dereferences mFutureOrder, so the order must have been set before the button is
				// pressed.
				task.setOrderId(mFutureOrder.getOrder().getOrderID()).execute(new OnCallComplete<Void>() {

					@Override
					public void onComplete(Void obj, UUID requestId) {
						// Posted to the view's thread; unlike the map screen, this message has no
						// OK handler attached.
						binding.hostInfo.post(new Runnable() {
							@Override
							public void run() {
								binding.txtInfoMessage.setText(R.string.futureOrderAcceptSuccessfullMessage);
								binding.hostInfo.setVisibility(View.VISIBLE);
							}
						});
						// Set in the callback thread, outside the posted Runnable.
						mFutureOrder.setIsReservedFutureOrder(true);
					}

					@Override
					public void onError(Throwable e, UUID requestId) {

						// Any failure produces a message.
						binding.hostInfo.post(new Runnable() {
							@Override
							public void run() {
								binding.txtInfoMessage.setText(R.string.futureOrderAcceptErrorMessage);
								binding.hostInfo.setVisibility(View.VISIBLE);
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
							}
						});
						// Resets the reserved flag after a successful cancel.
						mFutureOrder.setIsReservedFutureOrder(false);
					}

					@Override
					public void onError(Throwable e, UUID requestId) {

						binding.hostInfo.post(new Runnable() {
							@Override
							public void run() {
								binding.txtInfoMessage.setText(R.string.futureOrderCancelErrorMessage);
								binding.hostInfo.setVisibility(View.VISIBLE);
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
				back();
			}
		});

		orderPreview = createFragment(DFOrderInfo.class, R.id.orderPreviewHost);
		// Called even when no order has been set yet, so the child may receive null.
		orderPreview.setOrder(mFutureOrder);
		if (mFutureOrder != null) {
			// The driver's own order offers cancel only and any other order offers reserve only;
			// with a null order, both buttons keep their layout visibility.
			if (mFutureOrder.isDriverOrder()) {
				binding.btnFutureOrderCancel.setVisibility(View.VISIBLE);
				binding.btnFutureOrderReserve.setVisibility(View.GONE);
			} else {
				binding.btnFutureOrderCancel.setVisibility(View.GONE);
				binding.btnFutureOrderReserve.setVisibility(View.VISIBLE);
			}
		}

		orderTopFragment = createFragment(OrderMarketFutureTopFragment.class, R.id.orderTop);

		// Guards against createFragment returning null before handing over the order.
		if (orderTopFragment != null) {
			orderTopFragment.setOrder(mFutureOrder);
		}

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public boolean onBackPressed() {
		back();
		return true;
	}

	private void back() {
		// Sends the hide event through executeOnUIThread, so back may be called from any thread.
		TaxiDriverApplication.getInstance().executeOnUIThread(new Runnable() {
			@Override
			public void run() {
				sendEventToParent("EVENT_FUTURE_ORDER_PREVIEW_HIDE");
			}
		});
	}

	@Override
	protected void onViewInflated() {

	}

	@Override
	public void onEvent(String eventName, Map<String, Object> data) {
		super.onEvent(eventName, data);
	}


	/**
	 * A null argument clears the field and then throws NullPointerException.
	 */
	public void setFutureOrder(FutureOrderWrapper futureOrder) {
		if(futureOrder==null){
			mFutureOrder=null;
			throw(null);
		}else{
			mFutureOrder = futureOrder;
			// orderPreview is set only in onCreateView, and it is used here as the sign that
			// orderTopFragment and binding exist too.
			if (orderPreview != null) {
				orderPreview.setOrder(mFutureOrder);
				orderTopFragment.setOrder(mFutureOrder);
				binding.invalidateAll();
			}
		}

	}
}
