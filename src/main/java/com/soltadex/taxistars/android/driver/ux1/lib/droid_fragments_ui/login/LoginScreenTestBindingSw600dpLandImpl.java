/*
 * Keeps a login layout's buttons in step with system state held in SysEnvData and Languages
 * objects, and forwards their clicks to a ClickEvents handler. Setters store a variable, register
 * observation where needed, set a bit in mDirtyFlags and request a rebind; observable changes
 * reported through onFieldChange set the same bits. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. The GPS and network buttons get an ok or
 * error icon and are enabled only while their state is false, and the language view gets the
 * current language's icon. Each clickable view gets a numbered listener that calls back into
 * _internalCallbackOnClick, which reads the current handlers and dispatches by that number.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents;
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.LanguageBean;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

/**
 * Acts as the target of its own click listeners: each OnClickListener made in the constructor
 * carries a number that _internalCallbackOnClick switches on.
 */
public class LoginScreenTestBindingSw600dpLandImpl extends LoginScreenTestBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding array slots 7 and 8 so mapBindings can place the account host and
     * logo; the other slots, 0 to 6, hold the root and the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until invalidateAll in the constructor
     * replaces it with only the full-refresh bit 0x40; bit meanings are listed in the flag table
     * at the end of the file.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }

    public LoginScreenTestBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots, matching the highest index, 8, read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenTestBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable listener slots, ids 0 to 3, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[7]
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[0]
            , (Button) bindings[6]
            );
        // The views' tags are cleared after mapBindings has used them to fill the array.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new OnClickListener(this, 5);
        mCallback112 = new OnClickListener(this, 3);
        mCallback110 = new OnClickListener(this, 1);
        mCallback115 = new OnClickListener(this, 6);
        mCallback113 = new OnClickListener(this, 4);
        mCallback111 = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings pass, which is what
        // attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone selects every branch in executeBindings,
                // because each mask tested there contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not use, telling the caller the value
        // was ignored.
        boolean variableSet = true;
        if (BR.systemSettings == variableId) {
            setSystemSettings((SysEnvData) variable);
        }
        else if (BR.languageManager == variableId) {
            setLanguageManager((Languages) variable);
        }
        else if (BR.preferencies == variableId) {
            setPreferencies((IDriverPreferencies) variable);
        }
        else if (BR.handlers == variableId) {
            setHandlers((ClickEvents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemSettings(@Nullable SysEnvData SystemSettings) {
        // Observes the settings object itself as slot 0; a notification for all its properties
        // then sets 0x1 through onChangeSystemSettings.
        updateRegistration(0, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules executeBindings to apply the
        // new value.
        notifyPropertyChanged(BR.systemSettings);
        super.requestRebind();
    }
    @Override
    public void setLanguageManager(@Nullable Languages LanguageManager) {
        // Observes the language manager as slot 1, so its all-property notifications set 0x2
        // through onChangeLanguageManager.
        updateRegistration(1, LanguageManager);
        this.mLanguageManager = LanguageManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.languageManager);
        super.requestRebind();
    }
    @Override
    public void setPreferencies(@Nullable IDriverPreferencies Preferencies) {
        // Preferences and handlers are not observed and no view is bound to them; their bits 0x10
        // and 0x20 match no mask in executeBindings, and the click callbacks read the fields when
        // a click happens.
        this.mPreferencies = Preferencies;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable ClickEvents Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateRegistration; an unknown slot returns false,
        // meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSystemSettings((SysEnvData) object, fieldId);
            case 1 :
                return onChangeLanguageManager((Languages) object, fieldId);
            case 2 :
                return onChangeSystemSettingsIsGpsEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSystemSettingsIsNetworkAvailable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemSettings(SysEnvData SystemSettings, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all marks bit 0x1; notifications for a single property
            // id fall through and return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLanguageManager(Languages LanguageManager, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSystemSettingsIsGpsEnabled(ObservableBoolean SystemSettingsIsGpsEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSystemSettingsIsNetworkAvailable(ObservableBoolean SystemSettingsIsNetworkAvailable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so a change arriving while the views are
        // updated sets fresh bits for a later pass instead of being wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable SystemSettingsIsGpsEnabledDrawable = null;
        Drawable SystemSettingsIsNetworkAvailableDrawable = null;
        LanguageBean LanguageManagerGetCurrentLanguage = null;
        ObservableBoolean SystemSettingsIsNetworkAvailable = null;
        boolean SystemSettingsIsNetworkAvailableBoolean0 = false;
        boolean SystemSettingsIsNetworkAvailableBoolean0NotSystemSettingsIsNetworkAvailableBoolean0 = false;
        SysEnvData SystemSettings = mSystemSettings;
        ObservableBoolean SystemSettingsIsGpsEnabled = null;
        boolean SystemSettingsIsGpsEnabledBoolean0NotSystemSettingsIsGpsEnabledBoolean0 = false;
        boolean SystemSettingsIsGpsEnabledBoolean0 = false;
        boolean currentLanguageNull = false;
        Languages LanguageManager = mLanguageManager;
        int LanguageManagerIcon = 0;

        // 0x4d combines full refresh 0x40, settings 0x1, GPS 0x4 and network 0x8; the two inner
        // masks split it, so a GPS toggle (0x4) redoes only the GPS branch, since 0x4 & 0x49 is 0.
        if ((dirtyFlags & 0x4dL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {

                if (SystemSettings != null) {
                    // read SystemSettings.isGpsEnabled
                    SystemSettingsIsGpsEnabled = SystemSettings.getIsGpsEnabled();
                }
                // Points listener slot 2 at the observable just read, so after the settings object
                // is replaced, toggles come from the new observable and arrive as slot 2 in
                // onFieldChange.
                updateRegistration(2, SystemSettingsIsGpsEnabled);

                if (SystemSettingsIsGpsEnabled != null) {
                    // read SystemSettings.isGpsEnabled.get()
                    SystemSettingsIsGpsEnabledBoolean0 = SystemSettingsIsGpsEnabled.get();
                }
                // With a null settings object or observable the value stays false, so the error
                // icon is chosen and the button is enabled.
                if(SystemSettingsIsGpsEnabledBoolean0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read !SystemSettings.isGpsEnabled.get()
                SystemSettingsIsGpsEnabledBoolean0NotSystemSettingsIsGpsEnabledBoolean0 = !SystemSettingsIsGpsEnabledBoolean0;
                // read SystemSettings.isGpsEnabled.get() ? @drawable/icon_gps_ok : @drawable/icon_gps_error
                SystemSettingsIsGpsEnabledDrawable = SystemSettingsIsGpsEnabledBoolean0 ? AppCompatResources.getDrawable(btnLoginGPS.getContext(), R.drawable.icon_gps_ok) : AppCompatResources.getDrawable(btnLoginGPS.getContext(), R.drawable.icon_gps_error);
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (SystemSettings != null) {
                    // read SystemSettings.isNetworkAvailable
                    SystemSettingsIsNetworkAvailable = SystemSettings.getIsNetworkAvailable();
                }
                // Points listener slot 3 at the current network observable, in the same way slot 2
                // follows the GPS one.
                updateRegistration(3, SystemSettingsIsNetworkAvailable);

                if (SystemSettingsIsNetworkAvailable != null) {
                    // read SystemSettings.isNetworkAvailable.get()
                    SystemSettingsIsNetworkAvailableBoolean0 = SystemSettingsIsNetworkAvailable.get();
                }
                // Example: isNetworkAvailable true gives icon_internet_ok and setEnabled(false) at
                // the end, so the button is clickable only while the network is reported down.
                if(SystemSettingsIsNetworkAvailableBoolean0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read !SystemSettings.isNetworkAvailable.get()
                SystemSettingsIsNetworkAvailableBoolean0NotSystemSettingsIsNetworkAvailableBoolean0 = !SystemSettingsIsNetworkAvailableBoolean0;
                // read SystemSettings.isNetworkAvailable.get() ? @drawable/icon_internet_ok : @drawable/icon_internet_error
                SystemSettingsIsNetworkAvailableDrawable = SystemSettingsIsNetworkAvailableBoolean0 ? AppCompatResources.getDrawable(btnLoginInternet.getContext(), R.drawable.icon_internet_ok) : AppCompatResources.getDrawable(btnLoginInternet.getContext(), R.drawable.icon_internet_error);
            }
        }
        // Runs on full refresh or a language manager change (0x2); a null manager leaves the
        // current language null, which selects the 0 icon.
        if ((dirtyFlags & 0x42L) != 0) {

                if (LanguageManager != null) {
                    // read LanguageManager.getCurrentLanguage()
                    LanguageManagerGetCurrentLanguage = LanguageManager.getCurrentLanguage();
                }

                // read LanguageManager.currentLanguage == null
                currentLanguageNull = (LanguageManagerGetCurrentLanguage) == (null);
            // Bit 0x800 marks a non-null current language so the next block reads its icon; for a
            // null language the icon stays 0.
            if(currentLanguageNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // This bit is set only by the block above, so the icon is read in the same pass that
        // fetched the language.
        if ((dirtyFlags & 0x800L) != 0) {

                if (LanguageManagerGetCurrentLanguage != null) {
                    // read LanguageManager.currentLanguage.icon
                    LanguageManagerIcon = LanguageManagerGetCurrentLanguage.getIcon();
                }
        }

        // Listeners are attached only on full refresh, because the callback objects are fixed in
        // the constructor and never replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnHelp.setOnClickListener(mCallback114);
            this.btnLoginGPS.setOnClickListener(mCallback112);
            this.btnLoginInternet.setOnClickListener(mCallback113);
            this.changeOrientation.setOnClickListener(mCallback110);
            this.imgLanguageSelect.setOnClickListener(mCallback111);
            this.txtLoginJoinUsLabel.setOnClickListener(mCallback115);
        }
        // These masks repeat those used to compute the values, so views are written only when
        // fresh values were computed; otherwise the locals still hold their null or false
        // defaults.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.btnLoginGPS, SystemSettingsIsGpsEnabledDrawable);
            this.btnLoginGPS.setEnabled(SystemSettingsIsGpsEnabledBoolean0NotSystemSettingsIsGpsEnabledBoolean0);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.btnLoginInternet, SystemSettingsIsNetworkAvailableDrawable);
            this.btnLoginInternet.setEnabled(SystemSettingsIsNetworkAvailableBoolean0NotSystemSettingsIsNetworkAvailableBoolean0);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // A null current language passes 0 instead of an icon id.
            BindingAdapter.setDrawableLeft(this.imgLanguageSelect, currentLanguageNull ? 0 : LanguageManagerIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies the fields into locals first, so the null check and the call see the
        // same objects even if a setter runs meanwhile; a null handlers object makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                IDriverPreferencies callbackPreferencies = mPreferencies;
                ClickEvents callbackHandlers = mHandlers;

                if(callbackHandlers != null) {
                    // Passes the root view's context together with the preferences, which may be
                    // null.
                    callbackHandlers.rotateScreen(getRoot().getContext(), callbackPreferencies);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ClickEvents callbackHandlers = mHandlers;
                Languages callbackLanguageManager = mLanguageManager;

                if(callbackHandlers != null) {
                    // Hands the clicked view itself to the handler, along with the language
                    // manager, which may be null.
                    callbackHandlers.selectLanguage(callbackArg_0, callbackLanguageManager);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ClickEvents callbackHandlers = mHandlers;

                if(callbackHandlers != null) {
                    callbackHandlers.gpsSettings(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ClickEvents handlers = mHandlers;

                if(handlers != null) {
                    handlers.dataConnectionSettings(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ClickEvents handlers2 = mHandlers;

                if(handlers2 != null) {
                    handlers2.help(getRoot().getContext());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ClickEvents handlers3 = mHandlers;

                if(handlers3 != null) {
                    handlers3.joinToUs(getRoot().getContext());
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): systemSettings
//   flag 1 (0x2L): languageManager
//   flag 2 (0x4L): systemSettings.isGpsEnabled
//   flag 3 (0x8L): systemSettings.isNetworkAvailable
//   flag 4 (0x10L): preferencies
//   flag 5 (0x20L): handlers
//   flag 6 (0x40L): null
//   flag 7 (0x80L): systemSettings.isNetworkAvailable.get() ? @drawable/icon_internet_ok : @drawable/icon_internet_error
//   flag 8 (0x100L): systemSettings.isNetworkAvailable.get() ? @drawable/icon_internet_ok : @drawable/icon_internet_error
//   flag 9 (0x200L): systemSettings.isGpsEnabled.get() ? @drawable/icon_gps_ok : @drawable/icon_gps_error
//   flag 10 (0x400L): systemSettings.isGpsEnabled.get() ? @drawable/icon_gps_ok : @drawable/icon_gps_error
//   flag 11 (0x800L): languageManager.currentLanguage == null ? 0 : languageManager.currentLanguage.icon
//   flag 12 (0x1000L): languageManager.currentLanguage == null ? 0 : languageManager.currentLanguage.icon
// flag mapping end
