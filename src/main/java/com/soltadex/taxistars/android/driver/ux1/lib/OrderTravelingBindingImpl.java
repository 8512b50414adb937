/*
 * Keeps the traveling-order panel in step with its three inputs through a bitmask of dirty bits.
 * Each setter stores its value, ORs in its own bit and requests a rebind. executeBindings then
 * takes and clears the mask under the object lock and refreshes only the views whose inputs
 * changed. The wrapper feeds the QR image; the driver record feeds four text views; the order
 * feeds the panel background, the order-type text and that text's visibility. No observable fields
 * are watched, so a change made inside an input object shows only after a setter or invalidateAll
 * runs again.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderTravelingBindingImpl extends OrderTravelingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDescription, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderTravelingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 9 views indexed by slot. The private
        // constructor hands those views to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderTravelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because nothing is observed. The second view argument is null, so
        // imgDriverImage stays null in this binding, and no code here reads it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.clientInformationHolder.setTag(null);
        this.imgQrCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDriverLicense.setTag(null);
        this.txtDriverName.setTag(null);
        this.txtOrderType.setTag(null);
        this.txtRefferalCode.setTag(null);
        this.txtTaxiCompany.setTag(null);
        // Links the root view back to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting mask is replaced by 0x8.
        // The first pass refreshes every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three masks (0x9, 0xa and 0xc), so every block in
                // executeBindings runs. Assigning instead of ORing drops any pending bits, which
                // is harmless because all blocks run anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a refresh is still owed. The check takes the same lock the setters
            // and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An object of the wrong type fails at the cast
        // with ClassCastException. An unknown id leaves the bindings untouched and returns false.
        boolean variableSet = true;
        if (BR.drvBeanWraper == variableId) {
            setDrvBeanWraper((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else if (BR.drvBean == variableId) {
            setDrvBean((com.garnovan.easytaxi.services.mappmodel.driver.DriverBean) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDrvBeanWraper(@Nullable DriverBeanWraper DrvBeanWraper) {
        this.mDrvBeanWraper = DrvBeanWraper;
        synchronized(this) {
            // Bit 0x1 is tested only by the QR-code blocks (mask 0x9). Setting the same wrapper
            // again still forces that refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.drvBeanWraper);
        super.requestRebind();
    }
    public void setDrvBean(@Nullable DriverBean DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized(this) {
            // Bit 0x2 is tested only by the four driver-text blocks (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }
    public void setOrder(@Nullable CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x4 drives the background, the order-type text and its visibility (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No listener slots exist here, so no field change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and then cleared inside the lock. A setter that runs while the
            // views update sets bits in the fresh mask and gets its own later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBeanWraper = mDrvBeanWraper;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverBean drvBean = mDrvBean;
        java.lang.String drvBeanGetTaxiLicenseIDViewContextStringStringEmpty = null;
        android.graphics.Bitmap drvBeanWraperGetQrCode = null;
        java.lang.String drvBeanGetTaxiCompanyName = null;
        java.lang.String drvBeanGetName = null;
        java.lang.String drvBeanGetRefferalCode = null;
        java.lang.String drvBeanGetTaxiLicenseID = null;
        boolean orderIsDiscountVisible = false;
        boolean orderIsPremiumVisible = false;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        java.lang.String drvBeanGetNameViewTxtDriverNameResourcesStringCommonNoDataEmpty = null;
        java.lang.String drvBeanGetTaxiCompanyNameViewContextStringStringEmpty = null;
        java.lang.String drvBeanGetRefferalCodeViewContextStringStringEmpty = null;

        int orderIsDiscountVisibleViewTxtOrderTypeAndroidVisibility = 0;

        // When the wrapper is null, the QR bitmap stays null and is passed on as null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (drvBeanWraper != null) {
                    // read drvBeanWraper.qrCode
                    drvBeanWraperGetQrCode = drvBeanWraper.getQrCode();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // When the driver record is null, all four raw strings stay null but still pass
                // through AppUtils.checkEmptyString, so the text views receive whatever that
                // returns for null. The name is paired with the commonNoData string; the other
                // three get the root context and 0.
                if (drvBean != null) {
                    // read drvBean.taxiLicenseID
                    drvBeanGetTaxiLicenseID = drvBean.getTaxiLicenseID();
                    // read drvBean.taxiCompanyName
                    drvBeanGetTaxiCompanyName = drvBean.getTaxiCompanyName();
                    // read drvBean.name
                    drvBeanGetName = drvBean.getName();
                    // read drvBean.refferalCode
                    drvBeanGetRefferalCode = drvBean.getRefferalCode();
                }


                // read AppUtils.checkEmptyString(context, drvBean.getTaxiLicenseID(), 0)
                drvBeanGetTaxiLicenseIDViewContextStringStringEmpty = AppUtils.checkEmptyString(getRoot().getContext(), drvBeanGetTaxiLicenseID, 0);
                // read AppUtils.checkEmptyString(context, drvBean.getTaxiCompanyName(), 0)
                drvBeanGetTaxiCompanyNameViewContextStringStringEmpty = AppUtils.checkEmptyString(getRoot().getContext(), drvBeanGetTaxiCompanyName, 0);
                // read AppUtils.checkEmptyString(drvBean.getName(), R.string.commonNoData)
                drvBeanGetNameViewTxtDriverNameResourcesStringCommonNoDataEmpty = AppUtils.checkEmptyString(drvBeanGetName, txtDriverName.getResources().getString(R.string.commonNoData));
                // read AppUtils.checkEmptyString(context, drvBean.getRefferalCode(), 0)
                drvBeanGetRefferalCodeViewContextStringStringEmpty = AppUtils.checkEmptyString(getRoot().getContext(), drvBeanGetRefferalCode, 0);
        }
        // The premium check runs whenever the order or a full refresh is dirty, and it receives
        // the order even when the order is null.
        if ((dirtyFlags & 0xcL) != 0) {

                // read OrderHelper.isPremiumVisible(order)
                orderIsPremiumVisible = OrderHelper.isPremiumVisible(order);
            if((dirtyFlags & 0xcL) != 0) {
                if(orderIsPremiumVisible) {
                        // Premium true sets 0x20. Premium false sets 0x10, and only in that case
                        // does the discount check below run.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Because 0x10 is set only when premium is false, isDiscountVisible is never called for a
        // premium order.
        if((dirtyFlags & 0x10L) != 0) {
                // read OrderHelper.isDiscountVisible(order)
                orderIsDiscountVisible = OrderHelper.isDiscountVisible(order);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if(orderIsPremiumVisible) {
                    // Premium forces the order-type text to be visible. Premium true gives VISIBLE
                    // without any discount read; premium false with discount true gives VISIBLE;
                    // both false gives GONE.
                    orderIsDiscountVisible = true;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(orderIsDiscountVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read orderIsDiscountVisible ? View.VISIBLE : View.GONE
                orderIsDiscountVisibleViewTxtOrderTypeAndroidVisibility = orderIsDiscountVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The order goes to both adapters unchanged, including when it is null.
            BindingAdapter.setOrderBackground(this.clientInformationHolder, order);
            BindingAdapter.marketOrderType(this.txtOrderType, order);
            this.txtOrderType.setVisibility(orderIsDiscountVisibleViewTxtOrderTypeAndroidVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs on a wrapper change or a full refresh, and passes a null bitmap when the
            // wrapper is null.
            BindingAdapter.setImageResource(this.imgQrCode, drvBeanWraperGetQrCode);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All four text views update together whenever the driver record changes, even if only
            // one value differs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverLicense, drvBeanGetTaxiLicenseIDViewContextStringStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverName, drvBeanGetNameViewTxtDriverNameResourcesStringCommonNoDataEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefferalCode, drvBeanGetRefferalCodeViewContextStringStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTaxiCompany, drvBeanGetTaxiCompanyNameViewContextStringStringEmpty);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drvBeanWraper
        flag 1 (0x2L): drvBean
        flag 2 (0x4L): order
        flag 3 (0x8L): null
        flag 4 (0x10L): OrderHelper.isPremiumVisible(order)
        flag 5 (0x20L): OrderHelper.isPremiumVisible(order)
        flag 6 (0x40L): OrderHelper.isDiscountVisible(order)
        flag 7 (0x80L): OrderHelper.isDiscountVisible(order)
    flag mapping end*/
}
