/*
 * Keeps the market order top bar in step with its order and driver variables and with three
 * observable driver fields. Every change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bits 0x1, 0x2 and 0x4 stand for obsTotalInArea, obsIsQueueVisible and
 * obsPositionInArea, 0x8 for the driver, 0x10 for the order and 0x20 for a full refresh.
 * Registration slots 0 to 2 follow whichever observables the current driver holds, so replacing
 * the driver moves the listeners to its fields.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public class MarketOrderTopFragmentBindingImpl extends MarketOrderTopFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MarketOrderTopFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for the seven tagged views and returns them in an array whose
        // indexes the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MarketOrderTopFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved because executeBindings registers observables in slots
        // 0, 1 and 2. Each array index must match the type it is cast to, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.hostMinPrice.setTag(null);
        this.hostPosition.setTag(null);
        this.logo.setTag(null);
        this.topbar.setTag(null);
        this.txtMinPrice.setTag(null);
        this.txtPositionInQueue.setTag(null);
        this.txtQueueCount.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every update block in executeBindings tests 0x20, so
                // this bit alone forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The field starts at all ones and becomes zero
            // only when executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.driver == variableId) {
            setDriver((DriverBeanWraper) variable);
        }
        else if (BR.order == variableId) {
            setOrder((BaseOrder) variable);
        }
        else {
            // An unknown id returns false, telling the caller this layout has no such variable. A
            // known id with the wrong object type fails on the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDriver(@Nullable DriverBeanWraper Driver) {
        this.mDriver = Driver;
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read all three observable driver fields and
            // re-register their listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.driver);
        super.requestRebind();
    }
    public void setOrder(@Nullable BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x10 reaches only the min price block, whose mask is 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; ids outside 0 to 2 report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDriverObsTotalInArea((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDriverObsIsQueueVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDriverObsPositionInArea((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriverObsTotalInArea(ObservableField<String> DriverObsTotalInArea, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty and returns true. Any
        // other id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDriverObsIsQueueVisible(ObservableBoolean DriverObsIsQueueVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDriverObsPositionInArea(ObservableField<String> DriverObsPositionInArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock. A change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int driverObsIsQueueVisibleViewVISIBLEViewGONE = 0;
        DriverBeanWraper driver = mDriver;
        ObservableBoolean driverObsIsQueueVisible = null;
        String driverObsTotalInAreaGet = null;
        ObservableField<String> driverObsTotalInArea = null;
        String driverObsPositionInAreaGet = null;
        ObservableField<String> driverObsPositionInArea = null;
        boolean driverObsIsQueueVisibleGet = false;
        BaseOrder order = mOrder;
        boolean isDesktopLogo = false;

        if ((dirtyFlags & 0x20L) != 0) {
                // read @bool/is_top_bar_desktop_logo
                isDesktopLogo = logo.getResources().getBoolean(R.bool.is_top_bar_desktop_logo);
            if((dirtyFlags & 0x20L) != 0) {
                if(isDesktopLogo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x2fL) != 0) {


            // Mask 0x29 covers a full refresh, a new driver or a change to obsTotalInArea. For
            // example, after setDriver alone the flags are 0x8, and 0x8 & 0x29 is nonzero, so this
            // block runs.
            if((dirtyFlags & 0x29L) != 0) {

                    if (driver != null) {
                        // read driver.obsTotalInArea
                        driverObsTotalInArea = driver.obsTotalInArea;
                    }
                    // Runs even when the observable is null, so an old driver's field is dropped
                    // from slot 0.
                    updateRegistration(0, driverObsTotalInArea);

                    if (driverObsTotalInArea != null) {
                        // read driver.obsTotalInArea.get()
                        driverObsTotalInAreaGet = driverObsTotalInArea.get();
                    }
            }
            // If the driver or its observable is null, the boolean stays false and the queue host
            // below is set to GONE.
            if((dirtyFlags & 0x2aL) != 0) {

                    if (driver != null) {
                        // read driver.obsIsQueueVisible
                        driverObsIsQueueVisible = driver.obsIsQueueVisible;
                    }
                    updateRegistration(1, driverObsIsQueueVisible);

                    if (driverObsIsQueueVisible != null) {
                        // read driver.obsIsQueueVisible.get()
                        driverObsIsQueueVisibleGet = driverObsIsQueueVisible.get();
                    }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(driverObsIsQueueVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read driver.obsIsQueueVisible.get() ? View.VISIBLE : View.GONE
                    driverObsIsQueueVisibleViewVISIBLEViewGONE = ((driverObsIsQueueVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x2cL) != 0) {

                    if (driver != null) {
                        // read driver.obsPositionInArea
                        driverObsPositionInArea = driver.obsPositionInArea;
                    }
                    updateRegistration(2, driverObsPositionInArea);

                    if (driverObsPositionInArea != null) {
                        // read driver.obsPositionInArea.get()
                        driverObsPositionInAreaGet = driverObsPositionInArea.get();
                    }
            }
        }
        // The adapter methods run even when the order is null and receive null.
        if ((dirtyFlags & 0x30L) != 0) {

            MarketOrderBindingAdapter.setMarketItemMinPriceVisibility(this.hostMinPrice, order);
            MarketOrderBindingAdapter.setMarketItemMinPrice(this.txtMinPrice, order);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.hostPosition.setVisibility(driverObsIsQueueVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Depends only on a resource boolean, so it is evaluated only on a full refresh such
            // as the one queued at construction.
            this.logo.setVisibility(logo.getResources().getBoolean(R.bool.is_top_bar_desktop_logo)?View.VISIBLE:View.GONE);
        }
        // Example: setting obsPositionInArea fires slot 2 and sets bit 0x4. 0x4 & 0x2c is nonzero,
        // so txtPositionInQueue updates, while the 0x29 and 0x2a tests are zero and leave the
        // other views untouched.
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.txtPositionInQueue, driverObsPositionInAreaGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.txtQueueCount, driverObsTotalInAreaGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
