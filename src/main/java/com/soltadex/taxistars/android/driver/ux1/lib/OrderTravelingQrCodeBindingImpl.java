/*
 * Shows a driver's name, licence, taxi company and referral code as text, and a QR code bitmap as
 * an image, in a layout with seven slots. Each setter stores its value, sets its own bit in a
 * 64-bit dirty mask under the object's lock and requests a rebind. executeBindings later copies
 * and clears that mask and refreshes only the views whose inputs are marked. Bit 0x1 stands for
 * the driver bean, 0x2 for the wrapper that holds the QR bitmap, and 0x4 is the invalidate-all
 * bit, so each check tests one variable bit together with 0x4.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderTravelingQrCodeBindingImpl extends OrderTravelingQrCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only txtDescription is found through this id table, in slot 6; the other slots are
        // filled from the binding tags on the views, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.txtDescription, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderTravelingQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array: slot 0 is the root LinearLayout
        // and slots 1 to 6 are the child views the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderTravelingQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange has
        // nothing to handle; the slot order must match the base constructor's parameter order, or
        // a view is cast to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags keeps the views' tag slots free for other code once the
        // mapping is done.
        this.imgQrCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDriverLicense.setTag(null);
        this.txtDriverName.setTag(null);
        this.txtRefferalCode.setTag(null);
        this.txtTaxiCompany.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no
        // variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x4 alone passes both the
                // 0x5 test and the 0x6 test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings copies and resets
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id and returns false for an id this layout does not use, so the caller can
        // tell the value was ignored.
        boolean variableSet = true;
        if (BR.drvBean == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException instead of being
            // ignored.
            setDrvBean((com.garnovan.easytaxi.services.mappmodel.driver.DriverBean) variable);
        }
        else if (BR.drvBeanWraper == variableId) {
            setDrvBeanWraper((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrvBean(@Nullable com.garnovan.easytaxi.services.mappmodel.driver.DriverBean DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized(this) {
            // OR keeps other pending bits, and the lock pairs with the read-and-clear in
            // executeBindings, so a set that happens during binding still leaves its bit for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.drvBean);
        // Several setter calls made before the scheduled pass are handled by a single
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setDrvBeanWraper(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBeanWraper) {
        this.mDrvBeanWraper = DrvBeanWraper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.drvBeanWraper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change can mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the mask under the lock lets later setters mark bits
            // for the next pass without being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.easytaxi.services.mappmodel.driver.DriverBean drvBean = mDrvBean;
        android.graphics.Bitmap imgQrBitmap_drvBeanWraperQrCode = null;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBeanWraper = mDrvBeanWraper;
        java.lang.String txtDriverNameAndroidStringString = null;
        java.lang.String drvBeanTaxiLicenseID = null;
        java.lang.String txtDriverLicenseAndroidStringString = null;
        java.lang.String txtTaxiCompanyAndroidStringString = null;
        java.lang.String drvBeanRefferalCode = null;
        java.lang.String drvBeanName = null;
        java.lang.String txtRefferalCodeString = null;
        java.lang.String drvBeanTaxiCompanyName = null;

        // 0x5 is the driver bit 0x1 plus the invalidate bit 0x4; for example, after only
        // setDrvBeanWraper the mask is 0x2, so 0x2 & 0x5 = 0 skips the text work while 0x2 & 0x6 =
        // 0x2 updates the image.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean all four strings stay null and are then handed to
                // checkEmptyString as they are.
                if (drvBean != null) {
                    // read drvBean.name
                    drvBeanName = drvBean.getName();
                    // read drvBean.taxiLicenseID
                    drvBeanTaxiLicenseID = drvBean.getTaxiLicenseID();
                    // read drvBean.taxiCompanyName
                    drvBeanTaxiCompanyName = drvBean.getTaxiCompanyName();
                    // read drvBean.refferalCode
                    drvBeanRefferalCode = drvBean.getRefferalCode();
                }

                // empty values are replaced by a placeholder text
                txtDriverNameAndroidStringString = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(drvBeanName, txtDriverName.getResources().getString(R.string.commonNoData));
                txtDriverLicenseAndroidStringString = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBeanTaxiLicenseID, 0);
                txtTaxiCompanyAndroidStringString = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBeanTaxiCompanyName, 0);
                txtRefferalCodeString = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBeanRefferalCode, 0);
        }
        // 0x6 is the wrapper bit 0x2 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null wrapper leaves the bitmap null, and that null is still passed to
                // setImageResource below.
                if (drvBeanWraper != null) {
                    // read drvBeanWraper.qrCode
                    imgQrBitmap_drvBeanWraperQrCode = drvBeanWraper.getQrCode();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setImageResource(this.imgQrCode, imgQrBitmap_drvBeanWraperQrCode);
        }
        // The texts are applied under the same test that computed them, so the text views keep
        // their old values when only the wrapper changed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverLicense, txtDriverLicenseAndroidStringString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverName, txtDriverNameAndroidStringString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefferalCode, txtRefferalCodeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTaxiCompany, txtTaxiCompanyAndroidStringString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drvBean
        flag 1 (0x2L): drvBeanWraper
        flag 2 (0x4L): null
    flag mapping end*/
}
