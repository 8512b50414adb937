/*
 * Shows a delivery order's details: the callback bean's description, the client name, the order
 * note and an electronic payment icon. setCallback sets dirty bit 0x1 and setOrder sets bit 0x2,
 * each requesting a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the bits
 * under the lock. It updates the description when 0x1 or 0x4 is set and the order views when 0x2
 * or 0x4 is set, so a new callback leaves the order views untouched. No observable fields are
 * watched, so only the setters and invalidateAll cause redraws.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.easytaxi.tools.OrderPreferences;

public class OrderDeliveryInfoBindingImpl extends OrderDeliveryInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The guideline and the button have ids but no expressions, so they are found by id at
        // indices 5 and 6; indices 0 to 4 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_desc, 5);
        sViewsWithIds.put(R.id.goToUrlButton, 6);
    }

    public OrderDeliveryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, from index 0 to 6, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderDeliveryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange always reporting no change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // The binding tags are cleared once the views are mapped; the guideline and the button,
        // found by id, are left alone.
        this.clientName.setTag(null);
        this.descriptionDeliveryText.setTag(null);
        this.driverInfoHolder.setTag(null);
        this.messageTextView.setTag(null);
        this.prefsElPayment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since both update masks, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false and stores nothing.
        if (BR.callback == variableId) {
            setCallback((com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean Callback) {
        // Observers of the callback property are told first, and then executeBindings is
        // scheduled.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called during the pass sets
        // new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean callback = mCallback;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        int orderPreferencesElPaymentSupportHasPreferencePreferenceOrderElPaymentSupportLabelHasPreferenceViewVISIBLEViewGONE = 0;
        java.lang.String callbackDescription = null;
        java.lang.String orderNote = null;
        boolean orderPreferencesElPaymentSupportHasPreferencePreferenceOrderElPaymentSupportLabelHasPreference = false;
        java.lang.String clientNameText = null;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean orderOrder = null;

        if ((dirtyFlags & 0x5L) != 0) {

                    // A null callback leaves the description text null.
                    if (callback != null) {
                        // read callback.description
                        callbackDescription = callback.getDescription();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // With a null order the payment icon becomes GONE and the note stays null,
                    // while the client name is still requested from OrderHelper with the null
                    // order.
                    if (order != null) {
                        // read order.hasPreference(Preference.elPaymentSupport.Label)
                        orderPreferencesElPaymentSupportHasPreferencePreferenceOrderElPaymentSupportLabelHasPreference = order.hasPreference(OrderPreferences.EL_PAYMENT_SUPPORT.getLabel());
                        // read order.order
                        orderOrder = order.getOrder();
                    }


                    if ((dirtyFlags & 0x6L) != 0) {
                        if(orderPreferencesElPaymentSupportHasPreferencePreferenceOrderElPaymentSupportLabelHasPreference) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        // read order.ClientName
                        clientNameText = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.getClientName(order);


                    // read order.hasPreference(Preference.elPaymentSupport.Label)? View.VISIBLE : View.GONE
                    orderPreferencesElPaymentSupportHasPreferencePreferenceOrderElPaymentSupportLabelHasPreferenceViewVISIBLEViewGONE = ((orderPreferencesElPaymentSupportHasPreferencePreferenceOrderElPaymentSupportLabelHasPreference) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // Without the inner order bean the note text is set to null.
                    if (orderOrder != null) {
                        // read order.order.note
                        orderNote = orderOrder.getNote();
                    }
            }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionDeliveryText, callbackDescription);
        }
        // A callback change redraws only the description, and an order change redraws only these
        // three views.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientName, clientNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, orderNote);
            this.prefsElPayment.setVisibility(orderPreferencesElPaymentSupportHasPreferencePreferenceOrderElPaymentSupportLabelHasPreferenceViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4; every read
     * and write happens under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
