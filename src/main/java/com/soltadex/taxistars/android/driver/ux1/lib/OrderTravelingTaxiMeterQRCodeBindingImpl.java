/*
 * Shows a driver's details beside a QR code image taken from a DriverBeanWraper. setDrvBean or
 * setVariable stores the wrapper, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings copies and clears the bits under the lock. When either low bit is set,
 * it reads the wrapper's qrCode bitmap and DriverBean and passes name, license, company and
 * referral code through AppUtils.checkEmptyString. It then writes the image, the image's
 * visibility and four texts. Nothing inside the wrapper is observed, so changes to its fields
 * appear only after another setDrvBean or invalidateAll.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public class OrderTravelingTaxiMeterQRCodeBindingImpl extends OrderTravelingTaxiMeterQRCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // txtDescription is known only by id at slot 6; no expression writes it, so it keeps its
        // layout text.
        sViewsWithIds.put(R.id.txtDescription, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderTravelingTaxiMeterQRCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are scanned: 0 is the root, 1 to 5 are the bound views and 6 is the
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderTravelingTaxiMeterQRCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are name 1, company 2, license 3, image 4, referral code 5; the arguments follow
        // the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.imgQrCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDriverLicense.setTag(null);
        this.txtDriverName.setTag(null);
        this.txtRefferalCode.setTag(null);
        this.txtTaxiCompany.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, forcing a full pass even when the wrapper is
                // unchanged.
                mDirtyFlags = 0x2L;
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
        // Only BR.drvBean is accepted; other ids return false, and a value that is not a
        // DriverBeanWraper fails at the cast.
        if (BR.drvBean == variableId) {
            setDrvBean((DriverBeanWraper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrvBean(@Nullable DriverBeanWraper DrvBean) {
        // The wrapper is stored first, and the 0x1 bit raised under the lock tells the next pass
        // to reread it.
        this.mDrvBean = DrvBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no field inside the wrapper is registered, so only setDrvBean or
        // invalidateAll cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step keeps a setDrvBean made during the
            // pass from being lost; it raises a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int drvBeanQrCodeBitmapImgQrCodeAndroidVISIBLEImgQrCodeAndroidINVISIBLE=0;
        // These empty-string defaults are overwritten inside the 0x3 block before use; when that
        // block is skipped the views are not touched either.
        java.lang.String drvBeanDriverBeanTaxiLicenseIDStringValueOfDrvBeanDriverBeanTaxiLicenseIDImgQrCodeGetContextDrvBeanDriverBeanTaxiLicenseID="";
        boolean drvBeanQrCodeBitmapImgQrCodeAndroidVISIBLEImgQrCodeAndroidINVISIBLEDrvBeanQrCodeBitmap=false;
        // The wrapper is read once into a local so image and texts all come from the same wrapper
        // during this pass.
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;
        java.lang.String drvBeanDriverBeanNameDrvBeanDriverBeanNameImgQrCodeGetResourcesTxtDriverNameGetResourcesGetStringRCommonNoData = null;
        java.lang.String drvBeanDriverBeanNameDrvBeanDriverBeanName="";
        java.lang.String drvBeanDriverBeanName = null;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverBean drvBeanDriverBean = null;
        java.lang.String drvBeanDriverBeanRefferalCodeStringValueOfDrvBeanDriverBeanRefferalCodeImgQrCodeGetContextDrvBeanDriverBeanRefferalCode="";
        java.lang.String drvBeanDriverBeanRefferalCode = null;
        android.graphics.Bitmap drvBeanQrCodeBitmap = null;
        java.lang.String drvBeanDriverBeanTaxiCompanyNameStringValueOfDrvBeanDriverBeanTaxiCompanyNameImgQrCodeGetContextDrvBeanDriverBeanTaxiCompanyName="";
        java.lang.String drvBeanDriverBeanTaxiLicenseID = null;
        java.lang.String drvBeanDriverBeanTaxiCompanyName = null;

        // Runs on a new wrapper or a full invalidation; 0x2 & 0x3 is 0x2, for example, so every
        // value below is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null wrapper leaves both bitmap and DriverBean null, which hides the image and
                // sends null strings into the checks below.
                if (drvBean != null) {
                    // read drvBean.qrCode
                    drvBeanQrCodeBitmap = drvBean.getQrCode();
                    // read drvBean.driverBean
                    drvBeanDriverBean = drvBean.getDriverBean();
                }


                // read drvBean.qrCode != null
                drvBeanQrCodeBitmapImgQrCodeAndroidVISIBLEImgQrCodeAndroidINVISIBLEDrvBeanQrCodeBitmap = (drvBeanQrCodeBitmap) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(drvBeanQrCodeBitmapImgQrCodeAndroidVISIBLEImgQrCodeAndroidINVISIBLEDrvBeanQrCodeBitmap) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Without a DriverBean all four strings stay null and reach
                // AppUtils.checkEmptyString as null; the name check gets the commonNoData resource
                // string as its second argument, the other three the root context and 0.
                if (drvBeanDriverBean != null) {
                    // read drvBean.driverBean.name
                    drvBeanDriverBeanName = drvBeanDriverBean.getName();
                    // read drvBean.driverBean.taxiLicenseID
                    drvBeanDriverBeanTaxiLicenseID = drvBeanDriverBean.getTaxiLicenseID();
                    // read drvBean.driverBean.taxiCompanyName
                    drvBeanDriverBeanTaxiCompanyName = drvBeanDriverBean.getTaxiCompanyName();
                    // read drvBean.driverBean.refferalCode
                    drvBeanDriverBeanRefferalCode = drvBeanDriverBean.getRefferalCode();
                }


            // read drvBean.qrCode != null ? View.VISIBLE : View.INVISIBLE
            drvBeanQrCodeBitmapImgQrCodeAndroidVISIBLEImgQrCodeAndroidINVISIBLE = ((drvBeanQrCodeBitmapImgQrCodeAndroidVISIBLEImgQrCodeAndroidINVISIBLEDrvBeanQrCodeBitmap) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // read txtDriverName.getResources().getString(R.string.commonNoData)
                drvBeanDriverBeanNameDrvBeanDriverBeanNameImgQrCodeGetResourcesTxtDriverNameGetResourcesGetStringRCommonNoData = txtDriverName.getResources().getString(R.string.commonNoData);

            // read com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(drvBean.driverBean.name, txtDriverName.getResources().getString(R.string.commonNoData))
            drvBeanDriverBeanNameDrvBeanDriverBeanName = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(drvBeanDriverBeanName, drvBeanDriverBeanNameDrvBeanDriverBeanNameImgQrCodeGetResourcesTxtDriverNameGetResourcesGetStringRCommonNoData);
            // read com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBean.driverBean.taxiLicenseID, 0)
            drvBeanDriverBeanTaxiLicenseIDStringValueOfDrvBeanDriverBeanTaxiLicenseIDImgQrCodeGetContextDrvBeanDriverBeanTaxiLicenseID = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBeanDriverBeanTaxiLicenseID, 0);
            // read com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBean.driverBean.taxiCompanyName, 0)
            drvBeanDriverBeanTaxiCompanyNameStringValueOfDrvBeanDriverBeanTaxiCompanyNameImgQrCodeGetContextDrvBeanDriverBeanTaxiCompanyName = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBeanDriverBeanTaxiCompanyName, 0);
            // read com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBean.driverBean.refferalCode, 0)
            drvBeanDriverBeanRefferalCodeStringValueOfDrvBeanDriverBeanRefferalCodeImgQrCodeGetContextDrvBeanDriverBeanRefferalCode = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBeanDriverBeanRefferalCode, 0);
        }
        // Same mask as the computation block, so views are written only when freshly computed
        // values exist.
        if ((dirtyFlags & 0x3L) != 0) {

            // The bitmap is passed even when null, and the visibility set next comes from the same
            // null test.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setImageResource(this.imgQrCode, drvBeanQrCodeBitmap);
            // INVISIBLE rather than GONE keeps the image's space in the layout, so the texts
            // around it do not shift when there is no bitmap.
            this.imgQrCode.setVisibility(drvBeanQrCodeBitmapImgQrCodeAndroidVISIBLEImgQrCodeAndroidINVISIBLE);
            // Each text view gets the checked string from the matching DriverBean field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverLicense, drvBeanDriverBeanTaxiLicenseIDStringValueOfDrvBeanDriverBeanTaxiLicenseIDImgQrCodeGetContextDrvBeanDriverBeanTaxiLicenseID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverName, drvBeanDriverBeanNameDrvBeanDriverBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefferalCode, drvBeanDriverBeanRefferalCodeStringValueOfDrvBeanDriverBeanRefferalCodeImgQrCodeGetContextDrvBeanDriverBeanRefferalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTaxiCompany, drvBeanDriverBeanTaxiCompanyNameStringValueOfDrvBeanDriverBeanTaxiCompanyNameImgQrCodeGetContextDrvBeanDriverBeanTaxiCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drvBean
        flag 1 (0x2L): null
        flag 2 (0x4L): drvBean.qrCode != null ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): drvBean.qrCode != null ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
