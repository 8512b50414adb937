/*
 * Shows a BaseOrder's customer details in the customer info layout: name, rating bar and rating
 * text, note, favourite and corporate badges, preference icons, background and picture. setOrder,
 * or setVariable with BR.order, stores the order, sets dirty bit 0x2 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and refreshes only
 * the views whose bits are set. The picture is an ObservableField watched as local field 0, so its
 * changes set bit 0x1 and redraw the image alone. invalidateAll's bit 0x4 forces every view,
 * including the rating title, to refresh.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.easytaxi.tools.OrderPreferences;

/**
 * Dirty bits are 0x1 for a picture change, 0x2 for a replaced order and 0x4 for a full refresh;
 * the higher bits are set only on the local copy inside executeBindings.
 */
public class OrderCustomerInfoBindingImpl extends OrderCustomerInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions are found by id and placed at fixed indices 12 to
        // 16 of the bindings array; indices 0 to 11 are the views found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutClientInfo, 12);
        sViewsWithIds.put(R.id.linearLayout1, 13);
        sViewsWithIds.put(R.id.callClient, 14);
        sViewsWithIds.put(R.id.linearLayout4, 15);
        sViewsWithIds.put(R.id.barrier2, 16);
    }

    public OrderCustomerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each mapped view from index 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderCustomerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only the client picture, which
        // executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags are no longer needed once the views are mapped, so they are cleared;
        // the views found by id at indices 12 to 16 are not touched here.
        this.clientImage.setTag(null);
        this.clientName.setTag(null);
        this.clientRatingBar.setTag(null);
        this.clientRatingTitle.setTag(null);
        this.clientWithFavIcon.setTag(null);
        this.driverInfoHolder.setTag(null);
        this.messageTextView.setTag(null);
        this.newOrderCorporateClient.setTag(null);
        this.prefsElPayment.setTag(null);
        this.prefsExtraseats.setTag(null);
        this.prefsLugage.setTag(null);
        this.ratingAsNumber.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so every view is filled before the order is
        // known.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than ORing them in: 0x4 alone is enough, because
                // every check in executeBindings masks with 0x4, 0x6 or 0x7, and all three include
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether picture, order or full refresh, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.order is accepted; any other id returns false and stores nothing, telling the
        // caller that the variable is not part of this layout.
        if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the order property are told first, and then executeBindings is scheduled
        // through requestRebind.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the client picture ObservableField registered by updateRegistration(0,
        // ...); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderClientPicture((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderClientPicture(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> OrderClientPicture, int fieldId) {
        // Only the whole-object notification, which ObservableField.set sends, marks the picture
        // dirty; returning true makes the framework request a rebind, while false leaves the views
        // as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change arriving while views are
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The order is read once, so the whole pass uses the same order even if setOrder runs
        // again; the locals below start at null, false or 0 and keep those values when the order
        // or its parts are missing.
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> orderClientPicture = null;
        int orderClientWithFavVisibility = 0;
        java.lang.String ratingText = null;
        java.lang.String clientNameText = null;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean orderOrder = null;
        java.lang.String orderNote = null;
        int preferencesCarCargoSpaceCarCargoSpaceLabelElPaymentSupportHasPreferencePreferenceVisibility = 0;
        int preferencesCarCargoSpaceCarCargoSpaceLabelHasPreferencePreferenceCarSeatingCapacityLabelHasPreferencePreferenceOrderFavoritesVisibility = 0;
        java.lang.Double clientRating = null;
        int hasCorporateClient = 0;
        java.lang.Boolean isFavoriteDriver = null;
        boolean preferencesCarCargoSpaceLabelHasPreference = false;
        boolean preferencesCarSeatingCapacityLabelHasPreference = false;
        int viewsGroupVisibilityInt2 = 0;
        com.garnovan.easytaxi.services.mappmodel.driver.CustomerBean customer = null;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean.CustomerType customerType = null;
        boolean hasPreferenceOrderFavorites = false;
        boolean corporateClient = false;
        android.graphics.drawable.Drawable clientImageAndroidDrawableOrderClientPictureClientImageandroidDrawableCommonVectorsProfileVector = null;
        int preferencesCarCargoSpaceCarCargoSpaceLabelHasPreferencePreferenceCarSeatingCapacityLabelHasPreferencePreferenceOrderFavoritesVisibility1 = 0;
        boolean hasElPaymentOrderOrderHasPreferencePreferenceOrderElPaymentSupportLabelHasPreference = false;

        // The resource integer is read only on a full refresh: a value of 2 gives VISIBLE for the
        // rating title and any other value gives GONE, so 1 hides it.
        if ((dirtyFlags & 0x4L) != 0) {
                // read @integer/order_info_views_group_visibility == 2
                boolean viewsGroupVisible = this.clientRatingTitle.getResources().getInteger(R.integer.order_info_views_group_visibility) == 2;
                if(viewsGroupVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                viewsGroupVisibilityInt2 = ((viewsGroupVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Any of the three bits needs the picture re-read, but the other order values are needed
        // only for bits 0x2 and 0x4, so a picture-only change skips them.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    // With a null order every preference stays false, so each preference icon
                    // becomes GONE, and orderOrder stays null, which leaves note, customer,
                    // favourite flag and customer type null.
                    if (order != null) {
                        // read order.order
                        orderOrder = order.getOrder();
                        // read order.hasPreference(Preference.elPaymentSupport.Label)
                        hasElPaymentOrderOrderHasPreferencePreferenceOrderElPaymentSupportLabelHasPreference = order.hasPreference(OrderPreferences.EL_PAYMENT_SUPPORT.getLabel());
                        // read order.hasPreference(Preference.carCargoSpace.Label)
                        preferencesCarCargoSpaceLabelHasPreference = order.hasPreference(OrderPreferences.CAR_CARGO_SPACE.getLabel());
                        // read order.hasPreference(Preference.carSeatingCapacity.Label)
                        preferencesCarSeatingCapacityLabelHasPreference = order.hasPreference(OrderPreferences.CAR_SEATING_CAPACITY.getLabel());
                    }


                    if ((dirtyFlags & 0x6L) != 0) {
                        if(hasElPaymentOrderOrderHasPreferencePreferenceOrderElPaymentSupportLabelHasPreference) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        if(preferencesCarCargoSpaceLabelHasPreference) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        if(preferencesCarSeatingCapacityLabelHasPreference) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read order.ClientName
                        clientNameText = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.getClientName(order);
                        // read order.RatingAsString
                        ratingText = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.getRatingAsString(order);


                    // Without the inner order bean the favourite flag unboxes to false and the
                    // corporate badge is hidden, since a null type never equals CORPORATE.
                    if (orderOrder != null) {
                        // read order.order.customer
                        customer = orderOrder.getCustomer();
                        // read order.order.note
                        orderNote = orderOrder.getNote();
                        // read order.order.isFavoriteDriver
                        isFavoriteDriver = orderOrder.getIsFavoriteDriver();
                        // read order.order.customerType
                        customerType = orderOrder.getCustomerType();
                    }


                    // read order.hasPreference(Preference.elPaymentSupport.Label)?0:View.GONE
                    preferencesCarCargoSpaceCarCargoSpaceLabelElPaymentSupportHasPreferencePreferenceVisibility = ((hasElPaymentOrderOrderHasPreferencePreferenceOrderElPaymentSupportLabelHasPreference) ? (0) : (android.view.View.GONE));
                    // read order.hasPreference(Preference.carCargoSpace.Label)?0:View.GONE
                    preferencesCarCargoSpaceCarCargoSpaceLabelHasPreferencePreferenceCarSeatingCapacityLabelHasPreferencePreferenceOrderFavoritesVisibility = ((preferencesCarCargoSpaceLabelHasPreference) ? (0) : (android.view.View.GONE));
                    // read order.hasPreference(Preference.carSeatingCapacity.Label)?0:View.GONE
                    preferencesCarCargoSpaceCarCargoSpaceLabelHasPreferencePreferenceCarSeatingCapacityLabelHasPreferencePreferenceOrderFavoritesVisibility1 = ((preferencesCarSeatingCapacityLabelHasPreference) ? (0) : (android.view.View.GONE));


                    // A missing customer leaves the rating null, and initRating receives that
                    // null.
                    if (customer != null) {
                        // read order.order.customer.rating
                        clientRating = customer.getRating();
                    }
                    // read order.order.isFavoriteDriver?:false
                    hasPreferenceOrderFavorites = androidx.databinding.ViewDataBinding.safeUnbox(isFavoriteDriver);
                    // read order.order.customerType == CustomerType.CORPORATE
                    corporateClient = (customerType == com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean.CustomerType.CORPORATE);
                    if ((dirtyFlags & 0x6L) != 0) {
                        if(hasPreferenceOrderFavorites) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        if(corporateClient) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read order.order.isFavoriteDriver?View.VISIBLE:View.GONE
                    orderClientWithFavVisibility = ((hasPreferenceOrderFavorites) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read order.order.customerType == CustomerType.CORPORATE?View.VISIBLE : View.GONE
                    hasCorporateClient = ((corporateClient) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }




                // The picture is read for every dirty bit, including a picture-only change, so the
                // ObservableField being observed is always the one on the current order.
                if (order != null) {
                    // read order.ClientPicture
                    orderClientPicture = order.getClientPicture();
                }
                // Moves the listener for local field 0 to this field, dropping any listener on the
                // previous order's picture; when this field is null, the old listener is only
                // removed.
                updateRegistration(0, orderClientPicture);


                // Without a picture field the drawable stays null, so the image view is cleared
                // rather than left showing an older picture.
                if ((dirtyFlags & 0x7L) != 0) {
                        // read order.ClientPicture.get()
                        clientImageAndroidDrawableOrderClientPictureClientImageandroidDrawableCommonVectorsProfileVector = (orderClientPicture != null) ? orderClientPicture.get() : clientImageAndroidDrawableOrderClientPictureClientImageandroidDrawableCommonVectorsProfileVector;
                }
            }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.clientImage, clientImageAndroidDrawableOrderClientPictureClientImageandroidDrawableCommonVectorsProfileVector);
        }
        // Everything except the picture and the rating title depends on the order alone, so these
        // views are redrawn only on bits 0x2 and 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientName, clientNameText);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initRating(this.clientRatingBar, clientRating, 2.5f);
            this.clientWithFavIcon.setVisibility(orderClientWithFavVisibility);
            // setOrderBackground receives the whole order, even when it is null.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderBackground(this.driverInfoHolder, order);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, orderNote);
            this.newOrderCorporateClient.setVisibility(hasCorporateClient);
            // The visibilities are matched to the icons as follows: electronic payment to the
            // payment icon, seating capacity to the extra seats icon and cargo space to the
            // luggage icon.
            this.prefsElPayment.setVisibility(preferencesCarCargoSpaceCarCargoSpaceLabelElPaymentSupportHasPreferencePreferenceVisibility);
            this.prefsExtraseats.setVisibility(preferencesCarCargoSpaceCarCargoSpaceLabelHasPreferencePreferenceCarSeatingCapacityLabelHasPreferencePreferenceOrderFavoritesVisibility1);
            this.prefsLugage.setVisibility(preferencesCarCargoSpaceCarCargoSpaceLabelHasPreferencePreferenceCarSeatingCapacityLabelHasPreferencePreferenceOrderFavoritesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingAsNumber, ratingText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.clientRatingTitle.setVisibility(viewsGroupVisibilityInt2);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4; every read
     * and write of this field happens under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
