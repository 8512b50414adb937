/*
 * Binds the ban overlay's message and end time to DriverBeanWraper.obsBanData. Three dirty bits
 * record what changed: 0x1 when the observed field fires, 0x2 when drvBean is replaced, and 0x4
 * for a full invalidation. Each change sets a bit under the instance lock and requests a rebind.
 * executeBindings takes and clears the bits, reads the current ban through drvBean, formats its
 * end date, and writes both text views. Observation of obsBanData is attached on every rebind, so
 * the observed field follows the current bean.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public class BanBindingImpl extends BanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings collects only the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views; indices 0, 1 and 2 become the overlay, the message view and the time
        // view, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, id 0, which is used for obsBanData.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        // Clears the binding tags from the layout so the views no longer carry them.
        this.driverBanOverlay.setTag(null);
        this.txtDriverBanMessage.setTag(null);
        this.txtDriverBanTime.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass; until it runs the texts are empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is enough because any set bit makes
                // executeBindings refresh everything.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only drvBean belongs to this layout; any other id returns false and leaves the binding
        // unchanged.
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
        this.mDrvBean = DrvBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners that observe this binding's drvBean property.
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings.
                return onChangeDrvBeanObsBanData((androidx.databinding.ObservableField<BanBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrvBeanObsBanData(androidx.databinding.ObservableField<BanBean> DrvBeanObsBanData, int fieldId) {
        // Only a whole-field notification, which is what ObservableField.set sends, marks the
        // binding dirty; other ids are ignored.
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
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formatedTime = null;

        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;
        com.garnovan.easytaxi.services.mappmodel.driver.BanBean drvBeanObsBanDataGet = null;
        java.lang.Long banTime = null;
        java.lang.String banMessage = null;
        androidx.databinding.ObservableField<com.garnovan.easytaxi.services.mappmodel.driver.BanBean> drvBeanObsBanData = null;

        // Any of the three bits causes every value to be re-read; nothing is recomputed
        // selectively.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read drvBean != null
                    boolean drvBeanJavaLangObjectNull = false;



                    drvBeanJavaLangObjectNull = (drvBean) != (null);
                    if (drvBeanJavaLangObjectNull) {


                        drvBeanObsBanData = drvBean.obsBanData;
                    }
                    // Points slot 0 at the current obsBanData, or at nothing when it is null, so a
                    // replaced bean's field stops triggering rebinds.
                    updateRegistration(0, drvBeanObsBanData);


                    if (drvBeanObsBanData != null) {
                        // read drvBean.obsBanData.get()
                        drvBeanObsBanDataGet = drvBeanObsBanData.get();
                    }


                    // With no ban data, banTime and banMessage both stay null.
                    if (drvBeanObsBanDataGet != null) {
                        // read drvBean.obsBanData.get().endDate
                        banTime = drvBeanObsBanDataGet.getEndDate();
                        // read drvBean.obsBanData.get().reason
                        banMessage = drvBeanObsBanDataGet.getReason();
                    }

                // batch finished

                formatedTime = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatDateTime(banTime);
            }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The ban reason, which may be null, is passed to initText together with the default
            // ban message resource.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initText(this.txtDriverBanMessage, banMessage, this.txtDriverBanMessage.getResources().getString(R.string.dialogBanDefaultMessage));
            // The time text is set on every pass, including when formatedTime is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDriverBanTime, formatedTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drvBean.obsBanData
        flag 1 (0x2L): drvBean
        flag 2 (0x4L): null
    flag mapping end*/
}
