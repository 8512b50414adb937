/*
 * Fills a driver-info row from a DriverBeanWraper. The photo comes from the wrapper's observable
 * driverPicture field, and the name, license and taxi company strings come from its driver bean.
 * setDrvBean, or setVariable with BR.drvBean, stores the wrapper, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits and writes only the views whose inputs
 * changed. A change to the picture field reaches onFieldChange through local field 0 and sets its
 * own bit. The bits are 0x1 for picture changed, 0x2 for wrapper set and 0x4 for everything
 * invalid; the 0x7 mask selects the image work and 0x6 selects the text work.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderTravelingDriverBindingImpl extends OrderTravelingDriverBinding  {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings locates every
     * view by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderTravelingDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, one slot per bound view: slot 0 is the root
        // LinearLayout, and slots 1 to 4 are cast to the image and text views passed to the
        // parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrderTravelingDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable-field count: a single slot, id 0, which executeBindings
        // registers for the driver picture and onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed to find the views during mapping, so they are cleared;
        // setRootTag then tags the root with this binding.
        this.imgDriverImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDriverLicense.setTag(null);
        this.txtDriverName.setTag(null);
        this.txtTaxiCompany.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It lies inside both the 0x7 picture mask and
                // the 0x6 text mask, so the next pass redoes every view.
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
        // Unknown ids return false, telling the caller that this layout has no such variable.
        if (BR.drvBean == variableId) {
            setDrvBean((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized(this) {
            // 0x2 lies inside both masks, so a new wrapper refreshes the picture and all three
            // texts.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding's drvBean property are told of the change before the rebind is
        // queued.
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrvBeanDriverPicture((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrvBeanDriverPicture(androidx.databinding.ObservableField<android.graphics.Bitmap> DrvBeanDriverPicture, int fieldId) {
        // Only notifications carrying BR._all set the picture bit, and other field ids return
        // false. 0x1 lies in 0x7 but not in 0x6, so only the image and its visibility are redone.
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
            // Copying and then zeroing the bits under the lock means a change that arrives
            // mid-pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;
        java.lang.String drvBeanGetDriverBeanName = null;
        boolean drvBeanDriverPictureNotNull = false;
        int drvBeanDriverPictureVisibilityInt = 0;
        androidx.databinding.ObservableField<android.graphics.Bitmap> drvBeanDriverPicture = null;
        java.lang.String drvBeanDriverName = null;
        java.lang.String drvBeanGetDriverBeanTaxiLicenseID = null;
        java.lang.String drvBeanDriverLicense = null;
        boolean drvBeanDriverPictureVisible = false;
        boolean imgDriverImageVisibilityBool = false;
        com.garnovan.easytaxi.services.mappmodel.driver.DriverBean drvBeanGetDriverBean = null;
        android.graphics.Bitmap drvBeanDriverPicture1 = null;
        java.lang.String drvBeanGetDriverBeanTaxiCompanyName = null;
        java.lang.String drvBeanTaxiCompany = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (drvBean != null) {
                    drvBeanDriverPicture = drvBean.driverPicture;
                }
                // Field 0's listener is pointed at the current wrapper's picture field, so the
                // picture of a replaced wrapper no longer drives this binding.
                updateRegistration(0, drvBeanDriverPicture);


                if (drvBeanDriverPicture != null) {
                    // read drvBean.driverPicture.get()
                    drvBeanDriverPicture1 = drvBeanDriverPicture.get();
                }
            // A null wrapper, a null picture field or a null bitmap each end up here as false.
            drvBeanDriverPictureNotNull = (drvBeanDriverPicture1) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(drvBeanDriverPictureNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            if(drvBeanDriverPictureNotNull) {
                    // read R.bool.taximeter_driver_image_visibility
                    imgDriverImageVisibilityBool = imgDriverImage.getResources().getBoolean(R.bool.taximeter_driver_image_visibility);
            }
                // The image shows only if a bitmap exists and the resource flag is true. For
                // example, a bitmap present with the flag false gives INVISIBLE, which keeps the
                // image's space in the layout.
                drvBeanDriverPictureVisible = drvBeanDriverPictureNotNull ? imgDriverImageVisibilityBool : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(drvBeanDriverPictureVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                drvBeanDriverPictureVisibilityInt = drvBeanDriverPictureVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // The text work runs only for 0x2 or 0x4, so a picture-only change (0x1) leaves the three
        // text views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
                if (drvBean != null) {
                    // read drvBean.driverBean
                    drvBeanGetDriverBean = drvBean.getDriverBean();
                }


                // With no wrapper or no driver bean, the three raw strings stay null and reach
                // checkEmptyString as null.
                if (drvBeanGetDriverBean != null) {
                    // read drvBean.driverBean.name
                    drvBeanGetDriverBeanName = drvBeanGetDriverBean.getName();
                    // read drvBean.driverBean.taxiLicenseID
                    drvBeanGetDriverBeanTaxiLicenseID = drvBeanGetDriverBean.getTaxiLicenseID();
                    // read drvBean.driverBean.taxiCompanyName
                    drvBeanGetDriverBeanTaxiCompanyName = drvBeanGetDriverBean.getTaxiCompanyName();
                }


                // The name is passed together with the commonNoData text, while the license and
                // company go through the context-taking overload with 0x0.
                drvBeanDriverName = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(drvBeanGetDriverBeanName, txtDriverName.getResources().getString(R.string.commonNoData));
                drvBeanDriverLicense = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBeanGetDriverBeanTaxiLicenseID, 0x0);
                drvBeanTaxiCompany = com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils.checkEmptyString(getRoot().getContext(), drvBeanGetDriverBeanTaxiCompanyName, 0x0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapter.setImageResource(this.imgDriverImage, drvBeanDriverPicture1);
            this.imgDriverImage.setVisibility(drvBeanDriverPictureVisibilityInt);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverLicense, drvBeanDriverLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverName, drvBeanDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTaxiCompany, drvBeanTaxiCompany);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
