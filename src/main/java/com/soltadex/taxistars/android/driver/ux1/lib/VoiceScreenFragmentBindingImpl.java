/*
 * Forwards drvBean to the included voice_top_fragment binding and runs that binding's bindings
 * within its own pass. setDrvBean stores the bean, sets 0x2 and schedules a rebind;
 * executeBindings takes and clears the flags under the lock and forwards the bean when 0x2 or 0x4
 * is set. A whole-object change of the included binding arrives on local id 0 and sets 0x1, and
 * its pending state counts in hasPendingBindings. invalidateAll resets the flags to 0x4 and
 * invalidates the included binding too.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds voice_screen_fragment and hands drvBean on to the included voice_top_fragment.
 * Flag bits: 0x1 included binding changed, 0x2 drvBean, 0x4 full rebind.
 */
public class VoiceScreenFragmentBindingImpl extends VoiceScreenFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The top bar is included under the root (slot 0) and bound in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"voice_top_fragment"},
            new int[] {1},
            new int[] {R.layout.voice_top_fragment});
        // The two dashboard containers have ids but no expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dashboardTop, 2);
        // Slots 2 and 3 reach the private constructor as bindings[2] and bindings[3], cast to
        // FrameLayout.
        sViewsWithIds.put(R.id.dashboardBottom, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VoiceScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and fills four slots as laid out by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VoiceScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included top bar, local id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.soltadex.taxistars.android.driver.ux1.lib.VoiceTopFragmentBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark the root view for mapBindings.
        this.mboundView0.setTag(null);
        // Links the included binding so its rebind requests are routed through this binding.
        setContainedBinding(this.voiceTopFragment);
        setRootTag(root);
        // The first executeBindings then forwards drvBean, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; 0x4 alone is enough, as it is in the forwarding mask 0x6.
                mDirtyFlags = 0x4L;
        }
        voiceTopFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included top bar counts as pending here.
        if (voiceTopFragment.hasPendingBindings()) {
            return true;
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
            // Any id other than drvBean is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrvBean(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, so the next pass forwards the new bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.drvBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        voiceTopFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoiceTopFragment((com.soltadex.taxistars.android.driver.ux1.lib.VoiceTopFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoiceTopFragment(com.soltadex.taxistars.android.driver.ux1.lib.VoiceTopFragmentBinding VoiceTopFragment, int fieldId) {
        // Only a whole-object notification marks it dirty; bit 0x1 is in no mask of
        // executeBindings, so the pass it triggers only reruns the included binding.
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
            // Read and cleared under one lock so a setter racing with the pass sets bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;

        // 0x6 is drvBean or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            this.voiceTopFragment.setDrvBean(drvBean);
        }
        // Runs the top bar's pending bindings now, so the bean forwarded above shows in this pass.
        executeBindingsOn(voiceTopFragment);
    }
}
