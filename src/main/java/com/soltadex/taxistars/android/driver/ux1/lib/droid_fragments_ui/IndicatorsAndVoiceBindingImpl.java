/*
 * Drives a top bar of status indicators: a driver balance dot, GPS, network and S2dm connection
 * icons, and a date/time text taken from a server time value. The setters and the callbacks on the
 * observable fields OR bits into mDirtyFlags while holding the lock, then request a rebind.
 * executeBindings takes a snapshot of those bits and clears them. It then recomputes only the
 * groups whose masks overlap the snapshot, and re-registers a listener on each observable field it
 * reads. Each of the six listener slots (0 to 5) maps to one onChange handler through
 * onFieldChange.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class IndicatorsAndVoiceBindingImpl extends IndicatorsAndVoiceBinding  {

    /**
     * No included layouts exist in this layout, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are located by id and not by a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers 6 and 7 must match the indexes cast for indicatorsHolder and guideline
        // in the private constructor.
        sViewsWithIds.put(R.id.indicatorsHolder, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree under root into an array of 8 slots: 0 to 5 are tagged
     * views, and 6 and 7 are the id-mapped views above.
     */
    public IndicatorsAndVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IndicatorsAndVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of observable listener slots, matching slots 0 to 5 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the binding tags from the views once they have been mapped into fields.
        this.dateTimeTextView.setTag(null);
        this.imgBalanceIndicator.setTag(null);
        this.imgGpsIndicator.setTag(null);
        this.imgNetworkIndicator.setTag(null);
        this.imgS2dmIndicator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because 0x100 is part of every group mask
        // (0x13e, 0x122, 0x112, 0x10a, 0x106 and 0x181), so every view recomputes.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is still waiting to be flushed. Because mDirtyFlags starts
     * at all ones, this also holds before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable set by its BR id. It returns false for ids this layout does
     * not declare, so callers can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel) variable);
        }
        else if (BR.systemSettings == variableId) {
            setSystemSettings((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData) variable);
        }
        else if (BR.driver == variableId) {
            setDriver((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and executeBindings never reads mModel, so no
     * rebind follows.
     */
    public void setModel(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel Model) {
        this.mModel = Model;
    }
    public void setSystemSettings(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings) {
        // Moves the slot-1 listener from the previous SysEnvData to this one, so its change
        // notifications reach onChangeSystemSettings.
        updateRegistration(1, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized(this) {
            // Bit 0x2 is in all four system-settings masks (0x122, 0x112, 0x10a and 0x106) but not
            // in 0x181. Replacing the settings therefore refreshes every indicator except the
            // balance dot.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.systemSettings);
        super.requestRebind();
    }
    /**
     * The driver itself gets no listener slot. Only its obsBalance field is registered, in slot 0,
     * during executeBindings.
     */
    public void setDriver(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper Driver) {
        this.mDriver = Driver;
        synchronized(this) {
            // Bit 0x80 appears only in the balance mask 0x181, so a new driver recomputes just the
            // balance dot.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.driver);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. A true result tells the base class
     * that the change matters and a rebind should be requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDriverObsBalance((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeSystemSettings((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData) object, fieldId);
            case 2 :
                return onChangeSystemSettingsIsGpsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSystemSettingsIsNetworkAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 : 
                return onChangeSystemSettingsServerTime((androidx.databinding.ObservableLong) object, fieldId);
            case 5 : 
                return onChangeSystemSettingsIsS2dmConnected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriverObsBalance(androidx.databinding.ObservableLong DriverObsBalance, int fieldId) {
        // ObservableLong and ObservableBoolean report a value change with BR._all, so only that id
        // sets the bit. Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemSettings(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings, int fieldId) {
        // Only a whole-object notification (BR._all) on SysEnvData marks it dirty. Changes to its
        // individual observable fields arrive through slots 2 to 5 instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemSettingsIsGpsEnabled(androidx.databinding.ObservableBoolean SystemSettingsIsGpsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemSettingsIsNetworkAvailable(androidx.databinding.ObservableBoolean SystemSettingsIsNetworkAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemSettingsServerTime(androidx.databinding.ObservableLong SystemSettingsServerTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemSettingsIsS2dmConnected(androidx.databinding.ObservableBoolean SystemSettingsIsS2dmConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData systemSettings = mSystemSettings;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper driver = mDriver;
        java.lang.String systemSettingsServerTimeToString = null;
        // Each local below holds one computed view value. It stays null or false unless its group
        // runs, and the apply step at the end reads it only under the same mask.
        android.graphics.drawable.Drawable systemSettingsIsNetworkAvailableInt0MiscDrawableUx1WifiUpJavaLangObjectNullImgNetworkIndicatorGetContextR_drawableUx1_wifi_upAndroidGraphicsDrawableDrawableImgNetworkIndicatorGetContextR_drawableUx1_wifi_down = null;
        long androidxDatabindingObservableFieldsGetValueDriverObsBalance = 0;
        long systemSettingsServerTimeJavaLangLongLongValue = 0;
        boolean driverObsBalanceInt0 = false;
        androidx.databinding.ObservableLong driverObsBalance = null;
        android.graphics.drawable.Drawable systemSettingsIsGpsEnabledInt0MiscDrawableUx1GpsUpJavaLangObjectNullImgGpsIndicatorGetContextR_drawableUx1_gps_upAndroidGraphicsDrawableDrawableImgGpsIndicatorGetContextR_drawableUx1_gps_down = null;
        boolean driverObsBalanceIntMinus1 = false;
        boolean systemSettingsIsNetworkAvailableInt0 = false;
        androidx.databinding.ObservableLong systemSettingsServerTime = null;
        android.graphics.drawable.Drawable systemSettingsIsS2dmConnectedInt0MiscDrawableUx1ServerGreenJavaLangObjectNullImgS2dmIndicatorGetContextR_drawableUx1_server_greenAndroidGraphicsDrawableDrawableImgS2dmIndicatorGetContextR_drawableUx1_server_red = null;
        androidx.databinding.ObservableBoolean systemSettingsIsNetworkAvailable = null;
        android.graphics.drawable.Drawable driverObsBalanceInt0MiscDrawableYellowDotDriverObsBalanceInt0MiscDrawableRedDotMiscDrawableGreenDot = null;
        boolean systemSettingsIsS2dmConnectedInt0 = false;
        boolean systemSettingsIsGpsEnabledInt0 = false;
        androidx.databinding.ObservableBoolean systemSettingsIsS2dmConnected = null;
        androidx.databinding.ObservableBoolean systemSettingsIsGpsEnabled = null;

        // 0x13e combines invalidateAll (0x100), systemSettings (0x2) and the four settings fields
        // (0x4 to 0x20). For example, a GPS change sets 0x4: this test passes, but inside it only
        // 0x106 matches, so only the GPS icon is recomputed.
        if ((dirtyFlags & 0x13eL) != 0) {


                // 0x122 covers invalidateAll, systemSettings and isS2dmConnected. The icon comes
                // from AppCompatResources using the image view's own context.
                if ((dirtyFlags & 0x122L) != 0) {

                        if (systemSettings != null) {
                            // read systemSettings.isS2dmConnected
                            systemSettingsIsS2dmConnected = systemSettings.getIsS2dmConnected();
                        }
                        // Re-points slot 5 at the current field, dropping the listener on any
                        // earlier one. With null settings, null is passed here and the slot is
                        // left unregistered.
                        updateRegistration(5, systemSettingsIsS2dmConnected);


                        // A missing settings object or field leaves the value false, which selects
                        // ux1_server_red.
                        if(systemSettingsIsS2dmConnected != null) {
                            // read systemSettings.isS2dmConnected.get()
                            systemSettingsIsS2dmConnectedInt0 = systemSettingsIsS2dmConnected.get();
                        }
                        if((dirtyFlags & 0x122L) != 0) {
                            if(systemSettingsIsS2dmConnectedInt0) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }


                        // read systemSettings.isS2dmConnected.get() ? @drawable/ux1_server_green : @drawable/ux1_server_red
                        systemSettingsIsS2dmConnectedInt0MiscDrawableUx1ServerGreenJavaLangObjectNullImgS2dmIndicatorGetContextR_drawableUx1_server_greenAndroidGraphicsDrawableDrawableImgS2dmIndicatorGetContextR_drawableUx1_server_red = ((systemSettingsIsS2dmConnectedInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgS2dmIndicator.getContext(), R.drawable.ux1_server_green)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgS2dmIndicator.getContext(), R.drawable.ux1_server_red)));
                }
                // 0x112 covers invalidateAll, systemSettings and serverTime.
                if ((dirtyFlags & 0x112L) != 0) {

                        if (systemSettings != null) {
                            // read systemSettings.serverTime
                            systemSettingsServerTime = systemSettings.getServerTime();
                        }
                        updateRegistration(4, systemSettingsServerTime);


                        // Without a field the time stays 0, and that 0 is still passed to the
                        // formatter.
                        if(systemSettingsServerTime != null) {
                            // read systemSettings.serverTime.get()
                            systemSettingsServerTimeJavaLangLongLongValue = systemSettingsServerTime.get();
                        }
                    // The formatted string is kept for dateTimeTextView and is only applied under
                    // the same 0x112 mask.
                    systemSettingsServerTimeToString = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTopBarDateTime(systemSettingsServerTimeJavaLangLongLongValue);
                }
                // 0x10a covers invalidateAll, systemSettings and isNetworkAvailable.
                if ((dirtyFlags & 0x10aL) != 0) {



                        if (systemSettings != null) {
                            // read systemSettings.isNetworkAvailable
                            systemSettingsIsNetworkAvailable = systemSettings.getIsNetworkAvailable();
                        }
                        // Slot 3 follows the current isNetworkAvailable field, and
                        // onChangeSystemSettingsIsNetworkAvailable handles it.
                        updateRegistration(3, systemSettingsIsNetworkAvailable);


                        // A missing field leaves the value false, which selects ux1_wifi_down.
                        if(systemSettingsIsNetworkAvailable != null) {
                            // read systemSettings.isNetworkAvailable.get()
                            systemSettingsIsNetworkAvailableInt0 = systemSettingsIsNetworkAvailable.get();
                        }
                        if((dirtyFlags & 0x10aL) != 0) {
                            if(systemSettingsIsNetworkAvailableInt0) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read systemSettings.isNetworkAvailable.get() ? @drawable/ux1_wifi_up : @drawable/ux1_wifi_down
                        systemSettingsIsNetworkAvailableInt0MiscDrawableUx1WifiUpJavaLangObjectNullImgNetworkIndicatorGetContextR_drawableUx1_wifi_upAndroidGraphicsDrawableDrawableImgNetworkIndicatorGetContextR_drawableUx1_wifi_down = ((systemSettingsIsNetworkAvailableInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgNetworkIndicator.getContext(), R.drawable.ux1_wifi_up)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgNetworkIndicator.getContext(), R.drawable.ux1_wifi_down)));
                }
                // 0x106 covers invalidateAll, systemSettings and isGpsEnabled.
                if ((dirtyFlags & 0x106L) != 0) {

                        if (systemSettings != null) {
                            // read systemSettings.isGpsEnabled
                            systemSettingsIsGpsEnabled = systemSettings.getIsGpsEnabled();
                        }
                        // Slot 2 follows the current isGpsEnabled field.
                        updateRegistration(2, systemSettingsIsGpsEnabled);


                        // A missing field leaves the value false, which selects ux1_gps_down.
                        if(systemSettingsIsGpsEnabled != null) {
                            // read systemSettings.isGpsEnabled.get()
                            systemSettingsIsGpsEnabledInt0 = systemSettingsIsGpsEnabled.get();
                        }
                        if((dirtyFlags & 0x106L) != 0) {
                            if(systemSettingsIsGpsEnabledInt0) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read systemSettings.isGpsEnabled.get() ? @drawable/ux1_gps_up : @drawable/ux1_gps_down
                        systemSettingsIsGpsEnabledInt0MiscDrawableUx1GpsUpJavaLangObjectNullImgGpsIndicatorGetContextR_drawableUx1_gps_upAndroidGraphicsDrawableDrawableImgGpsIndicatorGetContextR_drawableUx1_gps_down = ((systemSettingsIsGpsEnabledInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgGpsIndicator.getContext(), R.drawable.ux1_gps_up)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgGpsIndicator.getContext(), R.drawable.ux1_gps_down)));
                }
        }
        // 0x181 covers invalidateAll (0x100), driver (0x80) and obsBalance (0x1).
        if ((dirtyFlags & 0x181L) != 0) {



                // obsBalance is read as a public field of the driver wrapper, not through a
                // getter.
                if (driver != null) {
                    // read driver.obsBalance
                    driverObsBalance = driver.obsBalance;
                }
                // Slot 0 moves its listener to the current obsBalance, so a change to the balance
                // value sets bit 0x1.
                updateRegistration(0, driverObsBalance);


                // A null driver or field leaves the balance at 0, which leads to the yellow dot.
                if(driverObsBalance != null) {
                    // read driver.obsBalance.get()
                    androidxDatabindingObservableFieldsGetValueDriverObsBalance = driverObsBalance.get();
                }
            // read driver.obsBalance.get() == 0
            driverObsBalanceInt0 = androidxDatabindingObservableFieldsGetValueDriverObsBalance == 0;
                // The two branch bits picked here decide which of the next two blocks runs. They
                // exist only in the local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x181L) != 0) {
                    if(driverObsBalanceInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // A balance of exactly 0 shows yellow_dot.
        if ((dirtyFlags & 0x400L) != 0) {

                // read driver.obsBalance.get() == 0 ? @drawable/yellow_dot
                driverObsBalanceInt0MiscDrawableYellowDotDriverObsBalanceInt0MiscDrawableRedDotMiscDrawableGreenDot = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBalanceIndicator.getContext(), R.drawable.yellow_dot);
        }
        // Any non-zero balance lands here. For example, -1 gives red_dot, while 250 or -5 fails
        // the -1 test and gives green_dot.
        if ((dirtyFlags & 0x200L) != 0) {

            // read driver.obsBalance.get() == -1
            driverObsBalanceIntMinus1 = androidxDatabindingObservableFieldsGetValueDriverObsBalance == -1;
            if(driverObsBalanceIntMinus1) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
                // read driver.obsBalance.get() == -1 ? @drawable/red_dot : @drawable/green_dot
                driverObsBalanceInt0MiscDrawableYellowDotDriverObsBalanceInt0MiscDrawableRedDotMiscDrawableGreenDot = ((driverObsBalanceIntMinus1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBalanceIndicator.getContext(), R.drawable.red_dot)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBalanceIndicator.getContext(), R.drawable.green_dot)));
        }
        // Views are only written when their group is dirty. Unchanged indicators keep their
        // current content.
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeTextView, systemSettingsServerTimeToString);
        }
        // The drawable is set here because 0x400 or 0x200 can only have been set inside the 0x181
        // block above.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBalanceIndicator, driverObsBalanceInt0MiscDrawableYellowDotDriverObsBalanceInt0MiscDrawableRedDotMiscDrawableGreenDot);
        }
        // Applies the GPS icon chosen in the 0x106 block, and only when that same mask is dirty.
        if ((dirtyFlags & 0x106L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgGpsIndicator, systemSettingsIsGpsEnabledInt0MiscDrawableUx1GpsUpJavaLangObjectNullImgGpsIndicatorGetContextR_drawableUx1_gps_upAndroidGraphicsDrawableDrawableImgGpsIndicatorGetContextR_drawableUx1_gps_down);
        }
        // Applies the network icon chosen in the 0x10a block.
        if ((dirtyFlags & 0x10aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgNetworkIndicator, systemSettingsIsNetworkAvailableInt0MiscDrawableUx1WifiUpJavaLangObjectNullImgNetworkIndicatorGetContextR_drawableUx1_wifi_upAndroidGraphicsDrawableDrawableImgNetworkIndicatorGetContextR_drawableUx1_wifi_down);
        }
        // Applies the S2dm icon chosen in the 0x122 block.
        if ((dirtyFlags & 0x122L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgS2dmIndicator, systemSettingsIsS2dmConnectedInt0MiscDrawableUx1ServerGreenJavaLangObjectNullImgS2dmIndicatorGetContextR_drawableUx1_server_greenAndroidGraphicsDrawableDrawableImgS2dmIndicatorGetContextR_drawableUx1_server_red);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): driver.obsBalance
        flag 1 (0x2L): systemSettings
        flag 2 (0x4L): systemSettings.isGpsEnabled
        flag 3 (0x8L): systemSettings.isNetworkAvailable
        flag 4 (0x10L): systemSettings.serverTime
        flag 5 (0x20L): systemSettings.isS2dmConnected
        flag 7 (0x80L): driver
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): driver.obsBalance.get() != 0
        flag 10 (0x400L): driver.obsBalance.get() == 0
        flag 11 (0x800L): !systemSettings.isNetworkAvailable.get()
        flag 12 (0x1000L): systemSettings.isNetworkAvailable.get()
        flag 13 (0x2000L): !systemSettings.isGpsEnabled.get()
        flag 14 (0x4000L): systemSettings.isGpsEnabled.get()
        flag 15 (0x8000L): driver.obsBalance.get() != -1
        flag 16 (0x10000L): driver.obsBalance.get() == -1
        flag 17 (0x20000L): !systemSettings.isS2dmConnected.get()
        flag 18 (0x40000L): systemSettings.isS2dmConnected.get()
    flag mapping end*/
}
