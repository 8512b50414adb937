/*
 * Binds the sw720dp portrait login screen's views to four variables: system settings, a language
 * manager, driver preferences and click handlers. Setters and observable change callbacks only
 * record bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits, then updates only the views whose inputs changed. The GPS and internet buttons show
 * an ok or error icon and are enabled only when their service is off; the language button shows
 * the current language's icon. Six click listeners, attached on a full rebind, route by source id
 * into _internalCallbackOnClick, which forwards to the handlers.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public class LoginScreenTestBindingSw720dpPortImpl extends LoginScreenTestBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps the two views that have ids but no
     * bindings, accountHost and the logo, to slots 7 and 8 of the array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }
    /**
     * Bit set of pending work: 0x1 system settings, 0x2 language manager, 0x4 GPS flag, 0x8
     * network flag, 0x10 preferences, 0x20 handlers, 0x40 full rebind. Bits 0x80 to 0x1000 are
     * only set on the local copy inside executeBindings. Every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener carries a source id from 1 to 6 that _internalCallbackOnClick switches on. The
     * number in the field name does not match that id; for example, mCallback148 has id 4.
     */
    private final View.OnClickListener mCallback148;
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback147;
    private final View.OnClickListener mCallback145;

    /**
     * mapBindings walks the inflated root and fills a 9-slot array. Slots 0 to 6 hold the bound
     * views, with the root layout in slot 0, and slots 7 and 8 hold the id-only views from
     * sViewsWithIds.
     */
    public LoginScreenTestBindingSw720dpPortImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenTestBindingSw720dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local field ids, 0 to 3, that updateRegistration and
        // onFieldChange use. Each cast must match the view type found at that slot.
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
        // Clears the tags that mapBindings used to locate these views; setRootTag then ties the
        // root view to this binding.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 4);
        mCallback146 = new OnClickListener(this, 2);
        mCallback150 = new OnClickListener(this, 6);
        mCallback149 = new OnClickListener(this, 5);
        mCallback147 = new OnClickListener(this, 3);
        mCallback145 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with just 0x40 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because 0x40 alone already enters every branch in
        // executeBindings: each of the masks 0x4d, 0x45, 0x49 and 0x42 includes it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 or 0x20 from preferences or handlers,
            // even though executeBindings does no view work for those two.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes by BR id. For an id this layout does not declare it returns false, so the caller
        // can tell the variable was ignored.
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
    public void setSystemSettings(SysEnvData SystemSettings) {
        // Registering under local id 0 makes change callbacks from the settings object arrive in
        // onFieldChange as case 0. Passing a new object replaces the previous observation.
        updateRegistration(0, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemSettings);
        super.requestRebind();
    }
    @Override
    public void setLanguageManager(Languages LanguageManager) {
        updateRegistration(1, LanguageManager);
        this.mLanguageManager = LanguageManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.languageManager);
        super.requestRebind();
    }
    @Override
    public void setPreferencies(IDriverPreferencies Preferencies) {
        // Preferences are not registered for observation, and no binding branch reads bit 0x10.
        // The value is only read when the orientation button is clicked.
        this.mPreferencies = Preferencies;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }
    @Override
    public void setHandlers(ClickEvents Handlers) {
        // Handlers are likewise read only at click time, so swapping them takes effect on the next
        // click without any view update.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 2 and 3 are registered inside executeBindings for the GPS and network
        // ObservableBooleans. Any other id returns false.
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
        // Only a whole-object change notification marks the binding dirty. A notification for one
        // specific property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageManager(Languages LanguageManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set notifies with BR._all. A GPS toggle therefore sets bit 0x4, and the
     * next pass rebinds only the GPS button.
     */
    private boolean onChangeSystemSettingsIsGpsEnabled(ObservableBoolean SystemSettingsIsGpsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemSettingsIsNetworkAvailable(ObservableBoolean SystemSettingsIsNetworkAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. Changes that arrive while the views are being
        // updated then set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean btnLoginGPSEnabled = false;
        Drawable networkDrawable = null;
        ObservableBoolean SystemSettingsIsGpsEnabled = null;
        LanguageBean languageManagerCurrentLanguage = null;
        ObservableBoolean SystemSettingsIsNetworkAvailable = null;
        SysEnvData systemSettings = mSystemSettings;
        boolean systemSettingsIsGpsEnabledIsGpsEnabledI = false;
        boolean systemSettingsIsNetworkAvailableGet = false;
        boolean btnLoginInternetEnabled = false;
        Drawable gpsDrawable = null;
        Languages languageManager = mLanguageManager;
        IDriverPreferencies preferencies = mPreferencies;
        ClickEvents handlers = mHandlers;

        // 0x4d combines the full-rebind, settings, GPS-flag and network-flag bits. The inner masks
        // 0x45 and 0x49 narrow this to the GPS side and the network side.
        if ((dirtyFlags & 0x4dL) != 0) {

            if ((dirtyFlags & 0x45L) != 0) {

                    // When settings are null, the observable stays null and updateRegistration(2,
                    // null) drops any earlier GPS observation. The flag then reads as false, so
                    // the button shows the error icon and is enabled.
                    if (systemSettings != null) {
                        // read systemSettings.isGpsEnabled
                        SystemSettingsIsGpsEnabled = systemSettings.getIsGpsEnabled();
                    }
                    updateRegistration(2, SystemSettingsIsGpsEnabled);


                    if (SystemSettingsIsGpsEnabled != null) {
                        // read systemSettings.isGpsEnabled.get()
                        systemSettingsIsGpsEnabledIsGpsEnabledI = SystemSettingsIsGpsEnabled.get();
                    }
                // Example: with GPS on, get() returns true, which gives bit 0x400, icon_gps_ok and
                // a disabled button. With GPS off, the button gets icon_gps_error and is enabled,
                // and its click reaches handlers.gpsSettings.
                if((dirtyFlags & 0x45L) != 0) {
                    if(systemSettingsIsGpsEnabledIsGpsEnabledI) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            // read !systemSettings.isGpsEnabled.get()
            btnLoginGPSEnabled = !systemSettingsIsGpsEnabledIsGpsEnabledI;
            // read systemSettings.isGpsEnabled.get() ? @drawable/icon_gps_ok : @drawable/icon_gps_error
            gpsDrawable = systemSettingsIsGpsEnabledIsGpsEnabledI ? AppCompatResources.getDrawable(btnLoginGPS.getContext(), R.drawable.icon_gps_ok) : AppCompatResources.getDrawable(btnLoginGPS.getContext(), R.drawable.icon_gps_error);
            }

            if ((dirtyFlags & 0x49L) != 0) {

                    if (systemSettings != null) {
                        // read systemSettings.isNetworkAvailable
                        SystemSettingsIsNetworkAvailable = systemSettings.getIsNetworkAvailable();
                    }
                    // Registered under local id 3, so network flag changes arrive as onFieldChange
                    // case 3 and set bit 0x8.
                    updateRegistration(3, SystemSettingsIsNetworkAvailable);


                    if (SystemSettingsIsNetworkAvailable != null) {
                        // read systemSettings.isNetworkAvailable.get()
                        systemSettingsIsNetworkAvailableGet = SystemSettingsIsNetworkAvailable.get();
                    }
                // Same rule as GPS: an available network gives icon_internet_ok and a disabled
                // button. An unavailable one gives icon_internet_error and an enabled button whose
                // click reaches dataConnectionSettings.
                if((dirtyFlags & 0x49L) != 0) {
                    if(systemSettingsIsNetworkAvailableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // read systemSettings.isNetworkAvailable.get() ? @drawable/icon_internet_ok : @drawable/icon_internet_error
            networkDrawable = systemSettingsIsNetworkAvailableGet ? AppCompatResources.getDrawable(btnLoginInternet.getContext(), R.drawable.icon_internet_ok) : AppCompatResources.getDrawable(btnLoginInternet.getContext(), R.drawable.icon_internet_error);
            btnLoginInternetEnabled = !systemSettingsIsNetworkAvailableGet;
            }
        }

        boolean languageManagerCurrentLanguageJavaLangObjectNull = false;

        // 0x42 is the language manager bit plus full rebind. A null manager and a manager with no
        // current language both end in the null branch.
        if ((dirtyFlags & 0x42L) != 0) {

                    if (languageManager != null) {
                        // read languageManager.currentLanguage
                        languageManagerCurrentLanguage = languageManager.getCurrentLanguage();
                    }


                    // read languageManager.currentLanguage == null
                    languageManagerCurrentLanguageJavaLangObjectNull = (languageManagerCurrentLanguage) == (null);
                if((dirtyFlags & 0x42L) != 0) {
                    if(languageManagerCurrentLanguageJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        int languageManagerCurrentLanguageIcon = 0;

        // Bit 0x800 was set just above only when currentLanguage is non-null, so getIcon is never
        // called on null.
        if ((dirtyFlags & 0x800L) != 0) {
                if (languageManagerCurrentLanguage != null) {
                    // read languageManager.currentLanguage.icon
                    languageManagerCurrentLanguageIcon = languageManagerCurrentLanguage.getIcon();
                }
        }
        int languageIconOrZero = 0;

        // Example: no current language gives 0. A language whose getIcon returns a resource id
        // passes that id on to BindingAdapter.setDrawableTop.
        if ((dirtyFlags & 0x42L) != 0) {
                    // read languageManager.currentLanguage == null ? 0 : languageManager.currentLanguage.icon
                    languageIconOrZero = languageManagerCurrentLanguageJavaLangObjectNull ? 0 : languageManagerCurrentLanguageIcon;
        }

        // Only invalidateAll sets 0x40. Listeners are therefore attached on the first pass and
        // after any later full invalidation, never on ordinary variable changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnHelp.setOnClickListener(this.mCallback149);
            this.btnLoginGPS.setOnClickListener(this.mCallback147);
            this.btnLoginInternet.setOnClickListener(this.mCallback148);
            this.changeOrientation.setOnClickListener(this.mCallback145);
            this.imgLanguageSelect.setOnClickListener(this.mCallback146);
            this.txtLoginJoinUsLabel.setOnClickListener(this.mCallback150);
        }
        // Icon and enabled state are written in the same branch, so they always come from one flag
        // value. A change to only the network or language inputs leaves this button untouched.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.btnLoginGPS, gpsDrawable);
            this.btnLoginGPS.setEnabled(btnLoginGPSEnabled);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.btnLoginInternet, networkDrawable);
            this.btnLoginInternet.setEnabled(btnLoginInternetEnabled);
        }
        // The language icon goes through the project's own adapter, which takes a resource id. The
        // two buttons above instead take a Drawable through TextViewBindingAdapter.
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapter.setDrawableTop(this.imgLanguageSelect, languageIconOrZero);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match the listener construction: 1 orientation, 2 language, 3 GPS, 4
        // internet, 5 help, 6 join label.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handlers
                ClickEvents handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // preferencies
                IDriverPreferencies preferencies = mPreferencies;

                // handlers is read into a local before the null test, so a concurrent setHandlers
                // cannot swap in null between the check and the call. With no handlers, the click
                // does nothing. preferencies may be null and is passed through as is.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.rotateScreen(getRoot().getContext(), preferencies);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handlers
                ClickEvents handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // languageManager
                Languages languageManager = mLanguageManager;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // Passes the clicked view itself, not a context, together with the current
                    // language manager, which may be null.
                    handlers.selectLanguage(callbackArg_0, languageManager);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers
                ClickEvents handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // This case and the remaining ones pass the root view's context rather than
                    // the clicked view.
                    handlers.gpsSettings(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                ClickEvents handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.dataConnectionSettings(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                ClickEvents handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.help(getRoot().getContext());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                ClickEvents handlers = mHandlers;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.joinToUs(getRoot().getContext());
                }
                break;
            }
        }
    }
}
