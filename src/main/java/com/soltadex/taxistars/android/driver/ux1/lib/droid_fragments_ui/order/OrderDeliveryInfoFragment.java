/*
 * Shows an order's delivery details through data binding and opens popup dialogs for the order
 * note and the delivery description, plus a view intent for the external URL. Data arrives through
 * setData, which may run before or after the view exists: onViewCreated binds whatever is already
 * stored, and setData binds directly once the binding is set. Each open dialog is kept in a field,
 * cleared by its dismissed callback, and dismissed in onDestroyView.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.soltadex.taxistars.android.driver.ux1.lib.OrderDeliveryInfoBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderDeliveryInfoFragment extends BaseTSFragment{
	private OrderDeliveryInfoBinding binding = null;
	private BaseOrder mOrder = null;
	private DriverOrderStateURLCallbackBean delivery = null;
	
	/**
	 * Kept so onDestroyView can dismiss an open dialog; the dismissed callback resets it to null,
	 * as does the one for the description dialog.
	 */
	private DialogOrderNote mNoteDialog = null;
	private DialogOrderNote mDeliveryDescriptionDialog = null;

	@Override
	protected void onViewInflated() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.order_info_delivery_details, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.messageTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				FragmentActivity aActivity = getActivity();
				// A click before setData, or while the fragment has no activity, does nothing.
				if(mOrder == null || aActivity == null){
					return;
				}

				String mOrderNote = OrderHelper.getOrderNote(mOrder);
				// A missing or empty note opens no dialog, so the tap is ignored.
				if(AppUtils.isEmptyString(mOrderNote)){
					return;
				}

				// Each click builds a new dialog from the current note, so a changed order shows
				// its latest text.
				mNoteDialog = new DialogOrderNote(aActivity, mPreferencies, binding.messageTextView, new IDialogCallbacks() {
					@Override
					public void dismissed(View view) {
						mNoteDialog = null;
					}
				}, mOrderNote);

				mNoteDialog.showDialog();

			}
		});
		
		binding.descriptionDeliveryText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				FragmentActivity aActivity = getActivity();
				// Same guards as the note click, but keyed on the delivery data instead of the
				// order.
				if(delivery == null || aActivity == null){
					return;
				}

				String mDescription = delivery.getDescription();
				if(AppUtils.isEmptyString(mDescription)){
					return;
				}

				mDeliveryDescriptionDialog = new DialogOrderNote(aActivity, mPreferencies, binding.descriptionDeliveryText, new IDialogCallbacks() {
					@Override
					public void dismissed(View view) {
						mDeliveryDescriptionDialog = null;
					}
				}, mDescription);

				mDeliveryDescriptionDialog.showDialog();

				
			}
		});
		
		binding.goToUrlButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only a non-null URL starts a view intent; with no delivery data the button does
				// nothing.
				if(delivery != null && delivery.getExternalSystemURL() != null){
					Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(delivery.getExternalSystemURL()));
					startActivity(mIntent);
				}
				
			}
		});
		
		// Covers setData called before the view was created, when the values could only be stored.
		if(mOrder != null){
			binding.setOrder(mOrder);
		}
		if(delivery != null){
			binding.setCallback(delivery);
		}

	}

	
	public void setData(BaseOrder aOrder, DriverOrderStateURLCallbackBean aDelivery){
		mOrder = aOrder;
		delivery = aDelivery;
		// Before onCreateView the values are only stored; invalidateAll makes the binding
		// re-evaluate every expression with the new order and delivery.
		if(binding != null){
			binding.setOrder(mOrder);
			binding.setCallback(delivery);
			binding.invalidateAll();
		}
	}

	@Override
	public void onDestroyView() {

		// Dialogs are dismissed before super.onDestroyView so they are closed while the views they
		// were given still exist.
		if (mDeliveryDescriptionDialog != null && mDeliveryDescriptionDialog.isShowing()) {
			mDeliveryDescriptionDialog.dismissDialog();
		}

		if (mNoteDialog != null && mNoteDialog.isShowing()) {
			mNoteDialog.dismissDialog();
		}


		super.onDestroyView();
	}
}
