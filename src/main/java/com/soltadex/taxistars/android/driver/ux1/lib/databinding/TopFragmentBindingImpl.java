/*
 * Binds the queue data of a DriverBeanWraper to the top bar views and forwards clicks on the queue
 * area to the zone-load callback. Setters and observable-change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose inputs changed. Three observables of the bean are registered as
 * local fields 0 to 2, so their changes come back through onFieldChange. Bit 0x20 marks a full
 * rebind, which also reads two boolean resources for logo and state visibility and attaches the
 * click listener.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IMenuRequestCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public class TopFragmentBindingImpl extends TopFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only voiceButtonHolder is located by id, and it fills slot 6. The other views fill slots
        // 0 to 5 from their layout tags, which matches the indices cast in the private
        // constructor.
        sViewsWithIds.put(R.id.voiceButtonHolder, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public TopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array, one slot per view
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: the visibility, position and total
        // observables registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.hostPosition.setTag(null);
        this.logo.setTag(null);
        this.stateChange.setTag(null);
        this.topbar.setTag(null);
        this.txtPositionInQueue.setTag(null);
        this.txtQueueCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Marks everything for a full pass, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, leaving only bit 0x20. Every mask tested in
                // executeBindings (0x2f, 0x29, 0x2a, 0x2c) contains 0x20, so every view is
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was not taken. Known ids go through the setters, so their dirty bits get set.
        boolean variableSet = true;
        if (BR.drvBean == variableId) {
            setDrvBean((DriverBeanWraper) variable);
        }
        else if (BR.onRequestZoneLoad == variableId) {
            setOnRequestZoneLoad((IMenuRequestCommands.IReqestZoneLoad) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDrvBean(@Nullable DriverBeanWraper DrvBean) {
        this.mDrvBean = DrvBean;
        synchronized(this) {
            // Bit 0x8 is contained in masks 0x29, 0x2a and 0x2c. A new bean therefore makes
            // executeBindings re-read and re-register all three of its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.drvBean);
        // requestRebind schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }
    public void setOnRequestZoneLoad(@Nullable IMenuRequestCommands.IReqestZoneLoad OnRequestZoneLoad) {
        this.mOnRequestZoneLoad = OnRequestZoneLoad;
        synchronized(this) {
            // Bit 0x10 is in none of the masks executeBindings tests, so replacing the callback
            // redraws nothing. The click handler reads mOnRequestZoneLoad at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onRequestZoneLoad);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 for visibility, 1 for
        // position, 2 for total. Returning true tells the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDrvBeanObsIsQueueVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDrvBeanObsPositionInArea((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDrvBeanObsTotalInArea((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrvBeanObsIsQueueVisible(androidx.databinding.ObservableBoolean DrvBeanObsIsQueueVisible, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1. Any other field id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrvBeanObsPositionInArea(androidx.databinding.ObservableField<java.lang.String> DrvBeanObsPositionInArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrvBeanObsTotalInArea(androidx.databinding.ObservableField<java.lang.String> DrvBeanObsTotalInArea, int fieldId) {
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
        // Copies and clears under the lock. A change arriving during this pass sets fresh bits and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String drvBeanObsPositionInAreaGet = null;
        androidx.databinding.ObservableBoolean drvBeanObsIsQueueVisible = null;
        boolean drvBeanObsIsQueueVisibleGet = false;
        int drvBeanObsIsQueueVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> drvBeanObsPositionInArea = null;
        androidx.databinding.ObservableField<java.lang.String> drvBeanObsTotalInArea = null;
        java.lang.String drvBeanObsTotalInAreaGet = null;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper drvBean = mDrvBean;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IMenuRequestCommands.IReqestZoneLoad onRequestZoneLoad = mOnRequestZoneLoad;
        boolean stateChangeIsTopBarDesktopShow = false;
        boolean logoIsTopBarDesktopLogo = false;

        if ((dirtyFlags & 0x20L) != 0) {

                // read R.bool.is_top_bar_desktop_show
                stateChangeIsTopBarDesktopShow = stateChange.getResources().getBoolean(R.bool.is_top_bar_desktop_show);
                // read R.bool.is_top_bar_desktop_logo
                logoIsTopBarDesktopLogo = logo.getResources().getBoolean(R.bool.is_top_bar_desktop_logo);
            if((dirtyFlags & 0x20L) != 0) {
                if (stateChangeIsTopBarDesktopShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {
                if (logoIsTopBarDesktopLogo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // 0x2f covers bits 0x1 to 0x8 and 0x20: any observable change, a new bean, or a full
        // rebind.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 combines the visibility observable (0x1), a new bean (0x8) and a full rebind
            // (0x20).
            if ((dirtyFlags & 0x29L) != 0) {

                    // With a null bean the observable stays null and updateRegistration(0, null)
                    // drops the old registration. The get() result then defaults to false, so
                    // hostPosition becomes GONE.
                    if (drvBean != null) {
                        // read drvBean.obsIsQueueVisible
                        drvBeanObsIsQueueVisible = drvBean.obsIsQueueVisible;
                    }
                    // Registering under local field 0 is what routes later visibility changes to
                    // onChangeDrvBeanObsIsQueueVisible.
                    updateRegistration(0, drvBeanObsIsQueueVisible);

                    if (drvBeanObsIsQueueVisible != null) {
                        // read drvBean.obsIsQueueVisible.get()
                        drvBeanObsIsQueueVisibleGet = drvBeanObsIsQueueVisible.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if (drvBeanObsIsQueueVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read drvBean.obsIsQueueVisible.get() ? View.VISIBLE : View.GONE
                    drvBeanObsIsQueueVisibleViewGONEViewVISIBLE = ((drvBeanObsIsQueueVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2a combines the position observable (0x2), a new bean and a full rebind. A null
            // bean or a null value leaves the text null.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (drvBean != null) {
                        // read drvBean.obsPositionInArea
                        drvBeanObsPositionInArea = drvBean.obsPositionInArea;
                    }
                    updateRegistration(1, drvBeanObsPositionInArea);

                    if (drvBeanObsPositionInArea != null) {
                        // read drvBean.obsPositionInArea.get()
                        drvBeanObsPositionInAreaGet = drvBeanObsPositionInArea.get();
                    }
            }
            // 0x2c combines the total observable (0x4), a new bean and a full rebind, with the
            // same null handling as the position.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (drvBean != null) {
                        // read drvBean.obsTotalInArea
                        drvBeanObsTotalInArea = drvBean.obsTotalInArea;
                    }
                    updateRegistration(2, drvBeanObsTotalInArea);

                    if (drvBeanObsTotalInArea != null) {
                        // read drvBean.obsTotalInArea.get()
                        drvBeanObsTotalInAreaGet = drvBeanObsTotalInArea.get();
                    }
            }
        }

        // The view writes reuse the masks of the reads above, so a view is touched only when its
        // value was just recomputed.
        if ((dirtyFlags & 0x29L) != 0) {

            this.hostPosition.setVisibility(drvBeanObsIsQueueVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPositionInQueue, drvBeanObsPositionInAreaGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtQueueCount, drvBeanObsTotalInAreaGet);
        }
        // Runs only on a full rebind. It attaches the queue-area click listener and sets the logo
        // and state-change visibility from their boolean resources, which can differ per resource
        // configuration.
        if ((dirtyFlags & 0x20L) != 0) {

            this.hostPosition.setOnClickListener(mCallback1);
            logoIsTopBarDesktopLogo = logo.getResources().getBoolean(R.bool.is_top_bar_desktop_logo);
            this.logo.setVisibility(((logoIsTopBarDesktopLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            stateChangeIsTopBarDesktopShow = stateChange.getResources().getBoolean(R.bool.is_top_bar_desktop_show);
            this.stateChange.setVisibility(((stateChangeIsTopBarDesktopShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IMenuRequestCommands.IReqestZoneLoad onRequestZoneLoad = mOnRequestZoneLoad;
        // onRequestZoneLoad != null
        boolean onRequestZoneLoadJavaLangObjectNull = false;

        // A null callback makes the click do nothing. sourceId is not checked because mCallback1
        // is the only listener routed here.
        onRequestZoneLoadJavaLangObjectNull = (onRequestZoneLoad) != (null);
        if (onRequestZoneLoadJavaLangObjectNull) {



            onRequestZoneLoad.onRequestZoneLoad();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): drvBean.obsIsQueueVisible
        flag 1 (0x2L): drvBean.obsPositionInArea
        flag 2 (0x4L): drvBean.obsTotalInArea
        flag 3 (0x8L): drvBean
        flag 4 (0x10L): onRequestZoneLoad
        flag 5 (0x20L): null
        flag 6 (0x40L): drvBean.obsIsQueueVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): drvBean.obsIsQueueVisible.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): logo.getResources().getBoolean(R.bool.is_top_bar_desktop_logo) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): logo.getResources().getBoolean(R.bool.is_top_bar_desktop_logo) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): stateChange.getResources().getBoolean(R.bool.is_top_bar_desktop_show) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): stateChange.getResources().getBoolean(R.bool.is_top_bar_desktop_show) ? View.VISIBLE : View.GONE
      flag mapping end*/
}
