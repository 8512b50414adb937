/*
 * Implements the end-address binding by keeping a bit mask of which inputs changed. Setters store
 * the value, set a bit, notify property observers and request a rebind. executeBindings later
 * takes and clears the mask under the instance lock and updates only the parts whose inputs
 * changed: it reads the order's observable end-address field, sets the text and order background
 * on txtEndAddress, and attaches click listeners. The end-address field is observed through slot
 * 0, so a change to its contents reruns the text step without a new setOrder call. A click on
 * either view calls showMap on whichever map presentation is current.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class OrderTravelingEndAddressFragmentBindingImpl extends OrderTravelingEndAddressFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id; each view below is found through the
        // binding tags in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderTravelingEndAddressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views into an array: slot 0 is the root layout, slot 1 the ScrollTextView
        // and slot 2 the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderTravelingEndAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single end-address registration in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView) bindings[1]
            );
        // Clears the tags used to find views during mapping, once mapping is done.
        this.btnMap.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEndAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback190 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback189 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit: only it attaches the listeners, and it is also
                // part of the text and background masks, so the next rebind sets every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by BR id; returns false and changes nothing for an id
        // this layout does not declare.
        boolean variableSet = true;
        if (BR.mapPresentationInstance == variableId) {
            setMapPresentationInstance((com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapPresentationInstance(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation MapPresentationInstance) {
        this.mMapPresentationInstance = MapPresentationInstance;
        synchronized(this) {
            // Bit 0x2 is in none of the executeBindings masks, because clicks read
            // mMapPresentationInstance at click time; the rebind this requests updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mapPresentationInstance);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x4 marks a new order; it selects the text, background and re-registration steps
            // but not the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the order's end address registered in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderEndAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderEndAddress(androidx.databinding.ObservableField<java.lang.String> OrderEndAddress, int fieldId) {
        // Only a whole-object change notice sets bit 0x1; notices for other field ids return false
        // and leave the mask alone.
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
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a setter running during this
            // method sets fresh bits for its own rebind instead of being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentationInstance = mMapPresentationInstance;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        androidx.databinding.ObservableField<java.lang.String> orderEndAddress = null;
        java.lang.String orderEndAddressGet = null;

        // 0xd is 0x1, 0x4 and 0x8 together, so the address is reread on a content change, a new
        // order or a full refresh. Example: after only setOrder the mask is 0x4, so this block,
        // the background block (0xc) and the text block run, and the listener block (0x8) does
        // not.
        if ((dirtyFlags & 0xdL) != 0) {


            if (order != null) {
                // read order.endAddress
                orderEndAddress = order.getEndAddress();
            }
            // Moves the slot 0 observation to the current order's field; with a null order or
            // field the library drops the old observation, so a replaced order no longer triggers
            // rebinds.
            updateRegistration(0, orderEndAddress);


            // With a null order or field, the text value passed on stays null.
            if (orderEndAddress != null) {
                // read order.endAddress.get()
                orderEndAddressGet = orderEndAddress.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnMap.setOnClickListener(mCallback190);
            this.txtEndAddress.setOnClickListener(mCallback189);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on a new order or a full refresh, and may pass a null order.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderBackground(this.txtEndAddress, order);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The noEndAddress string is passed on each run along with the address text, which may
            // be null.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initText(this.txtEndAddress, orderEndAddressGet, this.txtEndAddress.getResources().getString(R.string.noEndAddress));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the map presentation once into a local, so a concurrent setter cannot
        // change it between the null check and the call; a null presentation makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mapPresentationInstance
                com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentationInstance = mMapPresentationInstance;
                // mapPresentationInstance != null
                boolean mapPresentationInstanceJavaLangObjectNull = false;



                mapPresentationInstanceJavaLangObjectNull = (mapPresentationInstance) != (null);
                if (mapPresentationInstanceJavaLangObjectNull) {



                    mapPresentationInstance.showMap();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mapPresentationInstance
                com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentationInstance = mMapPresentationInstance;
                // mapPresentationInstance != null
                boolean mapPresentationInstanceJavaLangObjectNull = false;



                mapPresentationInstanceJavaLangObjectNull = (mapPresentationInstance) != (null);
                if (mapPresentationInstanceJavaLangObjectNull) {



                    mapPresentationInstance.showMap();
                }
                break;
            }
        }
    }
    // Listeners for bindings
    private final android.view.View.OnClickListener mCallback190;
    private final android.view.View.OnClickListener mCallback189;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
