/*
 * Binds an order to the order-info screen. The three setters and the observed start-address field
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, then refreshes only the views whose inputs changed. The start address is an
 * ObservableField registered as local field 0, so its changes return through onFieldChange without
 * any setter call. The constructor builds two click listeners that route to
 * _internalCallbackOnClick, then calls invalidateAll so the first pass binds every view and
 * attaches those listeners.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderInfoBindingImpl extends OrderInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hostInfo, 8);
        sViewsWithIds.put(R.id.dateAndTime, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The TextView in slot 6, filled from order.order.startAreaLName.
     */
    @NonNull
    private final TextView mboundView6;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * mCallback5 carries source id 1 and goes on startPointInfoHolder; mCallback6 carries id 2 and
     * goes on mapLayout. Both end in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback5;

    public OrderInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 14 views indexed by slot, which the private
        // constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields (only order.startAddress); the nulls fill
        // the slots of views this layout does not contain.
        super(bindingComponent, root, 1
                , null
                , (TextView) bindings[9]
                , null
                , (TextView) bindings[5]
                , (ScrollTextView) bindings[3]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (ScrollTextView) bindings[2]
                , null
        );
        // The tags used to locate the bound views are cleared once the views are held in fields.
        this.dateAndTimeTextView.setTag(null);
        this.endPointTextView.setTag(null);
        this.hostOrderType.setTag(null);
        this.mapLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.startPointInfoHolder.setTag(null);
        this.startPointTextView.setTag(null);
        // Stores this binding on the root view so a later lookup on root returns it.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Must come after both callbacks exist, because the first pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 instead of OR-ing is enough: every mask in executeBindings includes
            // 0x10, so all views refresh and the click listeners are attached.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller knows the variable is not used here; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((DriverModel) variable);
        } else if (BR.mapPresentationInstance == variableId) {
            setMapPresentationInstance((IMapPresentation) variable);
        } else if (BR.order == variableId) {
            setOrder((BaseOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DriverModel Model) {
        // The field is written before the bit, so the pass scheduled by requestRebind reads the
        // new model; bit 0x2 refreshes only the end address.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setMapPresentationInstance(@Nullable IMapPresentation MapPresentationInstance) {
        // Bit 0x4 is in none of executeBindings' masks, so a new map presentation redraws nothing;
        // clicks read the field when they happen.
        this.mMapPresentationInstance = MapPresentationInstance;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapPresentationInstance);
        super.requestRebind();
    }

    public void setOrder(@Nullable BaseOrder Order) {
        // Bit 0x8 refreshes every order-derived view and re-registers the start-address
        // observable.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeOrderStartAddress((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderStartAddress(ObservableField<String> OrderStartAddress, int fieldId) {
        // Only a whole-object notification sets bit 0x1; any other field id returns false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DriverModel model = mModel;
        IMapPresentation mapPresentationInstance = mMapPresentationInstance;
        BaseOrder order = mOrder;
        String orderStartAreaLName = null;
        Long orderRequstedStartTime = null;
        ObservableField<String> orderStartAddress = null;
        String orderStartAddressGet = null;
        DriverOrderBean order1 = null;
        String orderRequstedStartTimeFormatDateTimeOrderRequstedStartTime = null;
        String orderHelperGetEndAddressModelOrder = null;

        // Bits: 0x1 start-address value, 0x2 model, 0x8 order, 0x10 full refresh; 0x1b is all of
        // them except 0x4. Example: after setModel alone the flags are 0x2, so only the 0x1a
        // branch runs and only endPointTextView changes.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (order != null) {
                    // read order.startAddress
                    orderStartAddress = order.getStartAddress();
                }
                // Runs even when order is null: registering null drops the observer on the
                // previous order's start address, so that address's later changes stop dirtying
                // this binding.
                updateRegistration(0, orderStartAddress);

                if (orderStartAddress != null) {
                    // read order.startAddress.get()
                    orderStartAddressGet = orderStartAddress.get();
                }
            }

            if ((dirtyFlags & 0x18L) != 0) {

                if (order != null) {
                    // read order.order
                    order1 = order.getOrder();
                }

                // With no order or no inner order, the area name and start time stay null, and
                // formatDateTime still receives the null time.
                if (order1 != null) {
                    // read order.order.startAreaLName
                    orderStartAreaLName = order1.getStartAreaLName();
                    // read order.order.requstedStartTime
                    orderRequstedStartTime = order1.getRequstedStartTime();
                }
                // read FormatHelper.formatDateTime(order.order.requstedStartTime)
                orderRequstedStartTimeFormatDateTimeOrderRequstedStartTime = FormatHelper.formatDateTime(orderRequstedStartTime);
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                // read OrderHelper.getEndAddress(model, order)
                orderHelperGetEndAddressModelOrder = OrderHelper.getEndAddress(model, order);
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapter.initText(this.dateAndTimeTextView, orderRequstedStartTimeFormatDateTimeOrderRequstedStartTime
                    , this.dateAndTimeTextView.getResources().getString(R.string.futureOrderEmptyText));
            BindingAdapter.setOrderBackground(this.hostOrderType, order);
            TextViewBindingAdapter.setText(this.mboundView6, orderStartAreaLName);
            BindingAdapter.setOrderBackground(this.startPointInfoHolder, order);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapter.initText(this.endPointTextView, orderHelperGetEndAddressModelOrder
                    , this.endPointTextView.getResources().getString(R.string.noEndAddress));
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on a full refresh and not on
        // each variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mapLayout.setOnClickListener(mCallback6);
            this.startPointInfoHolder.setOnClickListener(mCallback5);
        }
        // Follows the observable, so calling set on startAddress updates this text without
        // touching the other views.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapter.initText(this.startPointTextView, orderStartAddressGet
                    , this.startPointTextView.getResources().getString(R.string.commonNoData));
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mapPresentationInstance
        com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation mapPresentationInstance = mMapPresentationInstance;
        // mapPresentationInstance != null
        boolean mapPresentationInstanceJavaLangObjectNull = false;


        // Both sources open the map; when no map presentation is set, the click does nothing.
        switch (sourceId) {
            case 1: {
                mapPresentationInstanceJavaLangObjectNull = (mapPresentationInstance) != (null);
                if (mapPresentationInstanceJavaLangObjectNull) {
                    mapPresentationInstance.showMap();
                }
                break;
            }
            case 2: {
                mapPresentationInstanceJavaLangObjectNull = (mapPresentationInstance) != (null);
                if (mapPresentationInstanceJavaLangObjectNull) {
                    mapPresentationInstance.showMap();
                }
                break;
            }
        }
    }
}
