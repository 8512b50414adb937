/*
 * Fills a smaller layout of four slots that shows only the QR code image, the referral code and a
 * description view. It keeps the same dirty-mask scheme as its base type's other implementation:
 * 0x1 for the driver bean, 0x2 for the wrapper holding the QR bitmap, and 0x4 for invalidate-all.
 * Setters mark a bit and request a rebind, and executeBindings copies and clears the mask, then
 * updates only the image and the referral-code text. The base class's driver name, licence and
 * taxi company fields are null in this binding, so any code that touches them through this type
 * needs a null check.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OrderTravelingQrCodeBindingLandImpl extends OrderTravelingQrCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // txtDescription sits in slot 3 and is the only view found through this id table.
        sViewsWithIds.put(R.id.txtDescription, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderTravelingQrCodeBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots here: slot 0 is the root LinearLayout, slot 1 the QR image, slot 2 the
        // referral code and slot 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderTravelingQrCodeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three null arguments fill base fields for views this layout does not contain; the
        // argument order must still match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) null
            );
        this.imgQrCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views present in this layout get their tags cleared; calling setTag on one of the
        // null fields would throw a NullPointerException.
        this.txtRefferalCode.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the image and the referral code even
        // before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x5 test and the 0x6 test in executeBindings.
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
        // Both variables are accepted even though only the referral code and QR bitmap are shown,
        // so callers can set the same variables on either implementation.
        if (BR.drvBean == variableId) {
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
            // Sets bit 0x1 under the lock that executeBindings uses for its read-and-clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.drvBean);
        // Requests a rebind that reads only getRefferalCode from the new bean.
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
        // With no observable fields registered, there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together; bits set after this point belong to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.easytaxi.services.mappmodel.driver.DriverBean drvBean = mDrvBean;
        android.graphics.Bitmap imgQrBitmap_drvBeanWraperQrCode = null;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBeanWraper = mDrvBeanWraper;
        java.lang.String drvBeanRefferalCode = null;
        java.lang.String stringRefferalCode = null;

        // The driver bit 0x1 or the invalidate bit 0x4 triggers reading the referral code; a null
        // bean leaves the code null before checkEmptyString.
        if ((dirtyFlags & 0x5L) != 0) {

                if (drvBean != null) {
                    // read drvBean.refferalCode
                    drvBeanRefferalCode = drvBean.getRefferalCode();
                }

                // an empty code is replaced by a placeholder text
                stringRefferalCode = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBeanRefferalCode, 0);
        }
        // The wrapper bit 0x2 or the invalidate bit 0x4 triggers reading the bitmap; a null
        // wrapper yields a null bitmap.
        if ((dirtyFlags & 0x6L) != 0) {

                if (drvBeanWraper != null) {
                    // read drvBeanWraper.qrCode
                    imgQrBitmap_drvBeanWraperQrCode = drvBeanWraper.getQrCode();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image is refreshed only when the wrapper changed or everything was invalidated.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setImageResource(this.imgQrCode, imgQrBitmap_drvBeanWraperQrCode);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The referral text is written under the same mask test that computed it, so a change
            // to the wrapper alone leaves it untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefferalCode, stringRefferalCode);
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
