/*
 * Shows the customer part of an order through a data-binding layout and wires its taps. The client
 * picture opens an enlarged image dialog, the call icon opens a driver-to-client call dialog, and
 * the note text opens a note dialog. The order may be set before or after the view exists:
 * setOrder pushes it into the binding once there is one. Open dialogs are closed when the view is
 * destroyed, and the call dialog is closed on pause.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.soltadex.taxistars.android.driver.ux1.lib.OrderCustomerInfoBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.dialogs.IDialogCallbacks;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.DriverToClientPhoneCallDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class CustomerInfoFragment extends BaseTSFragment {

	private OrderCustomerInfoBinding binding = null;
    private BaseOrder mOrder = null;
    private DialogOrderCustomerImage customerImageDialog = null;
    private ImageView callClient;
    private DialogOrderNote mNoteDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// attachToRoot is false because the framework adds the returned root to the container
    	// itself. Binding here covers an order set before the view existed; it may still be null.
    	binding = DataBindingUtil.inflate(inflater, R.layout.order_info_client_details, container, false);
		binding.setOrder(mOrder);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    	ViewGroup.LayoutParams prms = binding.clientRatingBar.getLayoutParams();
    	// Sets the rating bar's height to the minimum height of the full-rating icon, so the bar
    	// is exactly one icon tall.
    	prms.height = getResources().getDrawable(R.drawable.ux1_rating_icon_full_rating).getMinimumHeight();
    	binding.clientRatingBar.setLayoutParams(prms);

    	binding.clientImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if (v == binding.clientImage) {
                    // Only a CurrentOrder carries a client picture; for any other order type
                    // client stays null and no dialog opens.
                    CurrentOrder currOrder = mOrder instanceof CurrentOrder ? (CurrentOrder) mOrder : null;
					Drawable client = currOrder == null? null : currOrder.getClientPicture().get();
            		if (client != null) {
                        customerImageDialog = new DialogOrderCustomerImage(mContext);
                        customerImageDialog.setCustomerImage(client);
                        customerImageDialog.show();
            		}
            	}
            }
        });

        callClient = binding.callClient;
        callClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	DriverToClientPhoneCallDialog.showDriverToClientPhoneCallDialog(getActivity());
            }
        });

        // Hides the call button when the order's service area does not allow phone calls, or while
        // the model is in ORD_DISPATCHING. mOrder must be non-null by now, because getOrder() is
        // called on it without a check.
        if (!DriverDataHelper.isPhoneCallAvailable(mOrder.getOrder().getAreaServiceID()) || "ORD_DISPATCHING".equals(mModel.getCurrentState())) {
            callClient.setVisibility(View.GONE);
        }

        binding.messageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // getActivity() is null once the fragment is detached, so a late tap does nothing
                // instead of building a dialog without a context.
                if (mOrder != null && activity != null) {
                    String message = OrderHelper.getOrderNote(mOrder);
                    // An empty note opens no dialog.
                    if (!AppUtils.isEmptyString(message)) {
                        mNoteDialog = new DialogOrderNote(activity, mPreferencies, binding.messageTextView, new IDialogCallbacks() {
                            @Override
                            public void dismissed(View v) {
                                // Clearing the reference on dismissal means onDestroyView has no
                                // dialog left to close.
                                mNoteDialog = null;
                            }
                        }, message);
                        mNoteDialog.showDialog();
                    }
                }
            }
        });

        if (mOrder != null) {
        	binding.setOrder(mOrder);
        }
    }

    @Override
	protected void onViewInflated() {

	}	

	/**
	 * Safe to call before the view exists: only the field is stored, and onCreateView binds it
	 * later. invalidateAll makes every binding expression re-evaluate against the new order.
	 */
	public void setOrder(BaseOrder order) {
	    mOrder = order;
	    if (binding != null) {
            binding.setOrder(mOrder);
            binding.invalidateAll();
        }
	}

    @Override
    public void onDestroyView() {
    	// Closes any dialog still showing, so none outlives the view it was opened from.
    	if (customerImageDialog != null) {
            if (customerImageDialog.isShowing()) {
                customerImageDialog.dismiss();
            }
        }
        if (mNoteDialog != null) {
            if (mNoteDialog.isShowing()) {
                mNoteDialog.dismissDialog();
            }
        }
        super.onDestroyView();
    }
    
    @Override
	public void onPause() {
    	super.onPause();
    	// The call dialog is dismissed through its static helper on every pause, so it is never
    	// left open while the screen is not in front.
    	DriverToClientPhoneCallDialog.dismissDriverToClientPhoneCallDialog();
	}

	
}
