/*
 * Binds an order to the landscape order-info layout. Setters and the observed start address set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits and
 * updates only the affected views: the end address, the start area name, the start address, the
 * order backgrounds, and txtOrderWhen for the requested start time. The constructor makes two
 * click listeners and then calls invalidateAll, whose 0x10 bit makes the first pass fill every
 * view and attach them. Clicks on either view reach _internalCallbackOnClick, which reads
 * mMapPresentationInstance at that moment.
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

public class OrderInfoBindingLandImpl extends OrderInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 14 of the bindings array go to views located by id without a binding expression;
     * slots 0 to 7 hold the views that are bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint1, 8);
        sViewsWithIds.put(R.id.hostInfo, 9);
        sViewsWithIds.put(R.id.dateAndTimeInfoHolder, 10);
        sViewsWithIds.put(R.id.dateAndTime, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline1, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The TextView at slot 6, which shows order.order.startAreaLName.
     */
    @NonNull
    private final TextView mboundView6;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback127;
    /**
     * mCallback126 uses source id 1 on startPointInfoHolder, and mCallback127 uses id 2 on
     * mapLayout.
     */
    private final View.OnClickListener mCallback126;

    public OrderInfoBindingLandImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 15 views from root into an array indexed by slot, and the private
        // constructor casts them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OrderInfoBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields (order.startAddress); the null arguments
        // stand for views this layout does not contain.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[10]
                , null
                , (ScrollTextView) bindings[3]
                , (Guideline) bindings[12]
                , (Guideline) bindings[14]
                , (Guideline) bindings[13]
                , null
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (ScrollTextView) bindings[2]
                , (TextView) bindings[5]
        );
        // The layout tags used to find these views are cleared once each view is held.
        this.endPointTextView.setTag(null);
        this.hostOrderType.setTag(null);
        this.mapLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.startPointInfoHolder.setTag(null);
        this.startPointTextView.setTag(null);
        this.txtOrderWhen.setTag(null);
        // Stores this binding on root so a lookup on that view returns it.
        setRootTag(root);
        // listeners
        mCallback126 = new OnClickListener(this, 1);
        mCallback127 = new OnClickListener(this, 2);
        // Runs after the callbacks are assigned, since the first binding pass sets them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough: 0x10 is part of every mask in executeBindings, so the
            // full pass runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1 from an observable change, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id leaves variableSet false and nothing changes; a value of the wrong type
        // throws at the cast.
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
        // The model feeds only the end address, so bit 0x2 is matched only by mask 0x1a.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setMapPresentationInstance(@Nullable IMapPresentation MapPresentationInstance) {
        // Bit 0x4 matches no mask in executeBindings, so nothing is redrawn; the click handler
        // reads this field directly.
        this.mMapPresentationInstance = MapPresentationInstance;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mapPresentationInstance);
        super.requestRebind();
    }

    public void setOrder(@Nullable BaseOrder Order) {
        // Bit 0x8 falls in every order mask, so all order views refresh and startAddress is
        // registered again.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderStartAddress((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderStartAddress(ObservableField<String> OrderStartAddress, int fieldId) {
        // Only a whole-object notification counts; it sets 0x1 and returns true so a rebind
        // follows.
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
            // Reading and zeroing under the lock keeps bits set during this pass for the next one.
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

        // Bits: 0x1 start address value, 0x2 model, 0x8 order, 0x10 full refresh. Example: when
        // startAddress alone changes, the flags are 0x1; only the 0x19 branch runs, and only
        // startPointTextView is set.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (order != null) {
                    // read order.startAddress
                    orderStartAddress = order.getStartAddress();
                }
                // Called even with a null order, so the previous start address stops being
                // observed and no stale change reaches this binding.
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

                // If order or its inner order is null, the area name and start time stay null, and
                // null is passed to formatDateTime.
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

        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapter.initText(this.endPointTextView, orderHelperGetEndAddressModelOrder
                    , this.endPointTextView.getResources().getString(R.string.noEndAddress));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapter.setOrderBackground(this.hostOrderType, order);
            TextViewBindingAdapter.setText(this.mboundView6, orderStartAreaLName);
            BindingAdapter.setOrderBackground(this.startPointInfoHolder, order);
            BindingAdapter.initText(this.txtOrderWhen, orderRequstedStartTimeFormatDateTimeOrderRequstedStartTime
                    , this.txtOrderWhen.getResources().getString(R.string.futureOrderEmptyText));
        }
        // Bit 0x10 comes only from invalidateAll, so the listeners are set on a full refresh and
        // not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mapLayout.setOnClickListener(mCallback127);
            this.startPointInfoHolder.setOnClickListener(mCallback126);
        }
        // Follows the observable start address, so a set on it updates only this view.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapter.initText(this.startPointTextView, orderStartAddressGet
                    , this.startPointTextView.getResources().getString(R.string.commonNoData));
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // mapPresentationInstance
        IMapPresentation mapPresentationInstance = mMapPresentationInstance;
        // mapPresentationInstance != null
        boolean mapPresentationInstanceJavaLangObjectNull = false;


        // Both source ids call showMap; with no map presentation set, the click is ignored.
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
