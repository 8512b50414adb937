/*
 * Binds the same traveling-order panel as the portrait binding, and also shows a driver picture.
 * The picture comes from the wrapper's driverPicture observable field, and a boolean resource
 * decides whether it is shown. The dirty bits are 0x1 for the picture field, 0x2 wrapper, 0x4
 * driver record, 0x8 order and 0x10 full refresh; the higher bits only record branch choices. Each
 * time the wrapper is dirty, executeBindings points listener slot 0 at the current driverPicture
 * field. A bitmap later set into that field comes back through onFieldChange as bit 0x1 and
 * refreshes only the driver image.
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

public class OrderTravelingBindingLandImpl extends OrderTravelingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // txtDescription has no expression but still needs a slot: slot 9 of the 10 returned.
        sViewsWithIds.put(R.id.txtDescription, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderTravelingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 10 views here, indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderTravelingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves listener slot 0 for driverPicture. imgDriverImage comes from
        // slot 3, so it is a real view in this binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.clientInformationHolder.setTag(null);
        this.imgDriverImage.setTag(null);
        this.imgQrCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDriverLicense.setTag(null);
        this.txtDriverName.setTag(null);
        this.txtOrderType.setTag(null);
        this.txtRefferalCode.setTag(null);
        this.txtTaxiCompany.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initializer with 0x10, so the first pass runs every block,
        // including the resource read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask used below (0x13, 0x12, 0x14, 0x18 and 0x10), so a
                // full refresh also re-reads is_driver_pic_visible.
                mDirtyFlags = 0x10L;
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
            // 0x2 falls inside both 0x13 and 0x12. A new wrapper therefore refreshes the driver
            // picture, re-registers its listener and updates the QR code.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.drvBeanWraper);
        super.requestRebind();
    }
    public void setDrvBean(@Nullable DriverBean DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized(this) {
            // 0x4 is tested only through mask 0x14, the four driver text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }
    public void setOrder(@Nullable CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // 0x8 is tested through mask 0x18: the background, order-type text and its visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, filled by updateRegistration(0, ...). Any other id returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDrvBeanWraperDriverPicture((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrvBeanWraperDriverPicture(androidx.databinding.ObservableField<android.graphics.Bitmap> DrvBeanWraperDriverPicture, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks 0x1.
        // Returning true lets the base class schedule a rebind.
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
            // Copies and clears the mask inside the lock. A picture change or setter call during
            // the refresh then gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBeanWraper = mDrvBeanWraper;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverBean drvBean = mDrvBean;
        java.lang.String drvBeanGetNameViewTxtDriverNameResourcesStringCommonNoData = null;
        java.lang.String drvBeanGetTaxiCompanyNameViewContextStringStringEmpty = null;
        android.graphics.Bitmap drvBeanWraperGetQrCode = null;
        java.lang.String drvBeanGetRefferalCodeViewContextStringStringEmpty = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> drvBeanWraperDriverPicture = null;
        android.graphics.Bitmap drvBeanWraperDriverPictureGet = null;
        java.lang.String drvBeanGetTaxiCompanyName = null;
        boolean orderIsDiscountVisible = false;
        java.lang.String drvBeanGetRefferalCode = null;
        java.lang.String drvBeanGetName = null;
        java.lang.String drvBeanGetTaxiLicenseID = null;
        boolean imgDriverImageIsDriverPicVisible = false;
        int imgDriverImageViewBooleanIsDriverPicVisibleViewVISIBLEViewGONE = 0;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        boolean orderIsPremiumVisible = false;
        java.lang.String drvBeanGetTaxiLicenseIDViewContextStringStringEmpty = null;

        int orderIsDiscountVisibleViewTxtOrderTypeAndroidVisibility = 0;

        // Example: a bitmap set into driverPicture yields only 0x1. This block and the
        // driver-image block run, while the QR, text and order blocks are skipped.
        if ((dirtyFlags & 0x13L) != 0) {



                if (drvBeanWraper != null) {
                    // read drvBeanWraper.driverPicture
                    drvBeanWraperDriverPicture = drvBeanWraper.driverPicture;
                }
            // Moves slot 0 to the field of the current wrapper, so set calls on an old wrapper's
            // field no longer reach this binding. With a null wrapper, null is registered and no
            // field is watched.
            updateRegistration(0, drvBeanWraperDriverPicture);


                // A null field leaves the bitmap null, and setImageResource receives null.
                if (drvBeanWraperDriverPicture != null) {
                    // read drvBeanWraper.driverPicture.get()
                    drvBeanWraperDriverPictureGet = drvBeanWraperDriverPicture.get();
                }
        }
        // The QR code is a plain getter with no listener, so it refreshes only on a wrapper change
        // or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {



                if (drvBeanWraper != null) {
                    // read drvBeanWraper.qrCode
                    drvBeanWraperGetQrCode = drvBeanWraper.getQrCode();
                }
        }
        // With a null record, the raw strings stay null but still pass through
        // AppUtils.checkEmptyString. The name falls back against the commonNoData string.
        if ((dirtyFlags & 0x14L) != 0) {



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
                drvBeanGetNameViewTxtDriverNameResourcesStringCommonNoData = AppUtils.checkEmptyString(drvBeanGetName, txtDriverName.getResources().getString(R.string.commonNoData));
                // read AppUtils.checkEmptyString(context, drvBean.getRefferalCode(), 0)
                drvBeanGetRefferalCodeViewContextStringStringEmpty = AppUtils.checkEmptyString(getRoot().getContext(), drvBeanGetRefferalCode, 0);
        }
        // Premium true sets 0x40. Premium false sets 0x20, the only case in which
        // isDiscountVisible is read below.
        if ((dirtyFlags & 0x18L) != 0) {

                // read OrderHelper.isPremiumVisible(order)
                orderIsPremiumVisible = OrderHelper.isPremiumVisible(order);
            if((dirtyFlags & 0x18L) != 0) {
                if(orderIsPremiumVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only with bit 0x10, that is, from invalidateAll. Order or driver updates never
        // re-read this resource.
        if((dirtyFlags & 0x10L) != 0) {

                // read imgDriverImage.getResources().getBoolean(R.bool.is_driver_pic_visible)
                imgDriverImageIsDriverPicVisible = imgDriverImage.getResources().getBoolean(R.bool.is_driver_pic_visible);
            if((dirtyFlags & 0x10L) != 0) {
                if(imgDriverImageIsDriverPicVisible) {
                        // 0x400 and 0x200 only record the branch; the visibility value is taken
                        // directly from the boolean.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read is_driver_pic_visible ? View.VISIBLE : View.GONE
                imgDriverImageViewBooleanIsDriverPicVisibleViewVISIBLEViewGONE = imgDriverImageIsDriverPicVisible ? View.VISIBLE : View.GONE;
        }
        // Skipped for premium orders, because 0x20 is set only when premium is false.
        if ((dirtyFlags & 0x20L) != 0) {
                // read OrderHelper.isDiscountVisible(order)
                orderIsDiscountVisible = OrderHelper.isDiscountVisible(order);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if(orderIsPremiumVisible) {
                    // Premium alone makes the order-type text VISIBLE. Otherwise the discount
                    // result decides: true gives VISIBLE, false gives GONE.
                    orderIsDiscountVisible = true;
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(orderIsDiscountVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read orderIsDiscountVisible ? View.VISIBLE : View.GONE
                orderIsDiscountVisibleViewTxtOrderTypeAndroidVisibility = orderIsDiscountVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // The order is passed unchanged to both adapters, including when it is null.
            BindingAdapter.setOrderBackground(this.clientInformationHolder, order);
            BindingAdapter.marketOrderType(this.txtOrderType, order);
            this.txtOrderType.setVisibility(orderIsDiscountVisibleViewTxtOrderTypeAndroidVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Runs on a picture change, a wrapper change or a full refresh. A null wrapper or
            // field yields a null bitmap here.
            BindingAdapter.setImageResource(this.imgDriverImage, drvBeanWraperDriverPictureGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Applied only on a full refresh, matching the resource read above.
            this.imgDriverImage.setVisibility(imgDriverImageViewBooleanIsDriverPicVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // QR image refresh for a wrapper change or a full refresh.
            BindingAdapter.setImageResource(this.imgQrCode, drvBeanWraperGetQrCode);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All four texts are reset together whenever the driver record is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverLicense, drvBeanGetTaxiLicenseIDViewContextStringStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverName, drvBeanGetNameViewTxtDriverNameResourcesStringCommonNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefferalCode, drvBeanGetRefferalCodeViewContextStringStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTaxiCompany, drvBeanGetTaxiCompanyNameViewContextStringStringEmpty);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drvBeanWraper.driverPicture
        flag 1 (0x2L): drvBeanWraper
        flag 2 (0x4L): drvBean
        flag 3 (0x8L): order
        flag 4 (0x10L): null
        flag 5 (0x20L): OrderHelper.isPremiumVisible(order)
        flag 6 (0x40L): OrderHelper.isPremiumVisible(order)
        flag 7 (0x80L): OrderHelper.isDiscountVisible(order)
        flag 8 (0x100L): OrderHelper.isDiscountVisible(order)
        flag 9 (0x200L): imgDriverImage.getResources().getBoolean(R.bool.is_driver_pic_visible)
        flag 10 (0x400L): imgDriverImage.getResources().getBoolean(R.bool.is_driver_pic_visible)
    flag mapping end*/
}
