package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps the queue position and the queue size of the voice top bar in step with drvBean.
 * Flag bits: 0x1 drvBean.obsPositionInArea, 0x2 drvBean.obsTotalInArea, 0x4 drvBean, 0x8 full
 * rebind.
 */
public class VoiceTopFragmentBindingImpl extends VoiceTopFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The back button has an id but no expression, so it gets slot 3 through this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voiceBackButtonId, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VoiceTopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VoiceTopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the position at local id 0 and the queue size at 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.topbar.setTag(null);
        this.txtPositionInQueue.setTag(null);
        this.txtQueueCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.drvBean == variableId) {
            setDrvBean((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrvBeanObs(fieldId, 0x1L);
            case 1 :
                return onChangeDrvBeanObs(fieldId, 0x2L);
        }
        return false;
    }
    private boolean onChangeDrvBeanObs(int fieldId, long flag) {
        // Only a set of the whole field (BR._all) marks it dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;
        androidx.databinding.ObservableField<java.lang.String> drvBeanObsPositionInArea = null;
        java.lang.String drvBeanObsPositionInAreaGet = null;
        androidx.databinding.ObservableField<java.lang.String> drvBeanObsTotalInArea = null;
        java.lang.String drvBeanObsTotalInAreaGet = null;

        // 0xd is the position field, the bean or a full rebind; a new bean moves the registration.
        if ((dirtyFlags & 0xdL) != 0) {

                if (drvBean != null) {
                    // read drvBean.obsPositionInArea
                    drvBeanObsPositionInArea = drvBean.obsPositionInArea;
                }
                updateRegistration(0, drvBeanObsPositionInArea);

                if (drvBeanObsPositionInArea != null) {
                    // read drvBean.obsPositionInArea.get()
                    drvBeanObsPositionInAreaGet = drvBeanObsPositionInArea.get();
                }
        }
        // 0xe is the queue size field, the bean or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {

                if (drvBean != null) {
                    // read drvBean.obsTotalInArea
                    drvBeanObsTotalInArea = drvBean.obsTotalInArea;
                }
                updateRegistration(1, drvBeanObsTotalInArea);

                if (drvBeanObsTotalInArea != null) {
                    // read drvBean.obsTotalInArea.get()
                    drvBeanObsTotalInAreaGet = drvBeanObsTotalInArea.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPositionInQueue, drvBeanObsPositionInAreaGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtQueueCount, drvBeanObsTotalInAreaGet);
        }
    }
}
