/*
 * Binds the tablet-portrait login screen's views to four variables: system settings, a language
 * manager, driver preferences and click handlers. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed: the GPS and internet button icons and enabled
 * states, and the language button's icon. Six click listeners built once in the constructor all
 * route to _internalCallbackOnClick with an id from 1 to 6, which forwards to the current handlers
 * object. Preferences and handlers are read only at click time, so changing either of them alone
 * redraws nothing.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;

/**
 * Implementing the listener interface lets every button click arrive here as a numeric id instead
 * of through six separate listener classes.
 */
public class LoginScreenTestBindingSw600dpPortImpl extends LoginScreenTestBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry no binding expression but still need a field; the number is the slot
        // each gets in the array that mapBindings fills (accountHost 7, logo 8).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback259;
    @Nullable
    private final android.view.View.OnClickListener mCallback263;
    @Nullable
    private final android.view.View.OnClickListener mCallback261;
    @Nullable
    private final android.view.View.OnClickListener mCallback258;
    @Nullable
    private final android.view.View.OnClickListener mCallback262;
    @Nullable
    private final android.view.View.OnClickListener mCallback260;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginScreenTestBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, one for each view the layout exposes; the private
        // constructor casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenTestBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 settings, 1 language manager, 2 GPS flag and
        // 3 network flag, matching the ids used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so they do
        // not stay on the widgets.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        // Storing the binding on the root view lets it be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback259 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // These ids are the cases of _internalCallbackOnClick; executeBindings attaches 258 (id 1)
        // to the orientation button, 259 (2) to the language button, 260 (3) to GPS, 261 (4) to
        // internet, 262 (5) to help and 263 (6) to the join-us label.
        mCallback263 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 6);
        mCallback261 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback258 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback262 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback260 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        // The all-ones starting value of mDirtyFlags is replaced by 0x40 here; every mask in
        // executeBindings includes 0x40, so the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 settings, 0x2 language manager, 0x4 GPS flag, 0x8 network flag, 0x10
     * preferences, 0x20 handlers, 0x40 full refresh. Assigning exactly 0x40 instead of OR-ing is
     * enough because that bit alone opens every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings, which zeroes the flags.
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
     * Dispatches on the BR id; an id this layout does not use returns false and changes nothing,
     * while a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.systemSettings == variableId) {
            setSystemSettings((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData) variable);
        }
        else if (BR.languageManager == variableId) {
            setLanguageManager((com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages) variable);
        }
        else if (BR.preferencies == variableId) {
            setPreferencies((com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies) variable);
        }
        else if (BR.handlers == variableId) {
            setHandlers((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemSettings(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings) {
        // Registering slot 0 makes onFieldChange hear change notifications from the settings
        // object; the field is stored before the dirty bit is set so the next pass reads the new
        // value.
        updateRegistration(0, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemSettings);
        super.requestRebind();
    }
    @Override
    public void setLanguageManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager) {
        // Slot 1 and bit 0x2 do the same for the language manager.
        updateRegistration(1, LanguageManager);
        this.mLanguageManager = LanguageManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.languageManager);
        super.requestRebind();
    }
    @Override
    public void setPreferencies(@Nullable com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies Preferencies) {
        // No registration here: preferences are only handed to rotateScreen on click, and bit 0x10
        // appears in no mask in executeBindings.
        this.mPreferencies = Preferencies;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers) {
        // Likewise handlers are only read at click time; bit 0x20 opens no branch in
        // executeBindings.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls; returning true asks the base class to schedule
        // a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSystemSettings((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData) object, fieldId);
            case 1 :
                return onChangeLanguageManager((com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages) object, fieldId);
            case 2 :
                return onChangeSystemSettingsIsGpsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSystemSettingsIsNetworkAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemSettings(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings, int fieldId) {
        // Only a BR._all notification marks the settings dirty; a change reported for a single
        // named property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageManager(com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableBoolean reports a new value with BR._all, so each flip of the GPS flag lands
     * here and sets 0x4.
     */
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int languageManagerCurrentLanguageIcon = 0;
        androidx.databinding.ObservableBoolean systemSettingsIsGpsEnabledObservable = null;
        boolean systemSettingsIsGpsEnabled = false;
        android.graphics.drawable.Drawable systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableIconGpsErrorAndroidDrawableIconGpsOk = null;
        androidx.databinding.ObservableBoolean systemSettingsIsNetworkAvailableObservable = null;
        boolean systemSettingsIsNetworkAvailable = false;
        // Fields are copied to locals so a setter on another thread cannot swap a value partway
        // through the pass.
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings = mSystemSettings;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager = mLanguageManager;
        com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies Preferencies = mPreferencies;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers = mHandlers;
        boolean languageManagerCurrentLanguageEqualsNull = false;
        android.graphics.drawable.Drawable systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableIconInternetErrorAndroidDrawableIconInternetOkJavaLangObjectNull = null;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.LanguageBean languageManagerCurrentLanguage = null;

        // 0x4d is 0x40 | 0x8 | 0x4 | 0x1: a new settings object, either flag, or a full refresh
        // enters. The inner masks split GPS (0x45) from network (0x49), so a GPS-only change (0x4)
        // skips the network work.
        if ((dirtyFlags & 0x4dL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    if (SystemSettings != null) {
                        // read systemSettings.isGpsEnabled
                        systemSettingsIsGpsEnabledObservable = SystemSettings.getIsGpsEnabled();
                    }
                    // Registration is redone each pass because a new settings object may return a
                    // different observable; with null settings, null is passed and slot 2 stops
                    // tracking the old one.
                    updateRegistration(2, systemSettingsIsGpsEnabledObservable);

                    // Example: with null settings the observable stays null, the flag stays false,
                    // and the button gets the error icon and stays enabled.
                    if (systemSettingsIsGpsEnabledObservable != null) {
                        // read systemSettings.isGpsEnabled.get()
                        systemSettingsIsGpsEnabled = systemSettingsIsGpsEnabledObservable.get();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(systemSettingsIsGpsEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // pick the GPS status icon
                    systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableIconGpsErrorAndroidDrawableIconGpsOk = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginGPS.getContext(), systemSettingsIsGpsEnabled ? R.drawable.icon_gps_ok : R.drawable.icon_gps_error);
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (SystemSettings != null) {
                        // read systemSettings.isNetworkAvailable
                        systemSettingsIsNetworkAvailableObservable = SystemSettings.getIsNetworkAvailable();
                    }
                    // Same re-registration for the network flag on slot 3.
                    updateRegistration(3, systemSettingsIsNetworkAvailableObservable);

                    if (systemSettingsIsNetworkAvailableObservable != null) {
                        // read systemSettings.isNetworkAvailable.get()
                        systemSettingsIsNetworkAvailable = systemSettingsIsNetworkAvailableObservable.get();
                    }
                if((dirtyFlags & 0x49L) != 0) {
                    if(systemSettingsIsNetworkAvailable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // pick the network status icon
                    systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableIconInternetErrorAndroidDrawableIconInternetOkJavaLangObjectNull = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginInternet.getContext(), systemSettingsIsNetworkAvailable ? R.drawable.icon_internet_ok : R.drawable.icon_internet_error);
            }
        }
        // 0x42 is 0x40 | 0x2: the language manager was replaced or notified, or a full refresh is
        // running.
        if ((dirtyFlags & 0x42L) != 0) {



                if (LanguageManager != null) {
                    // read languageManager.currentLanguage
                    languageManagerCurrentLanguage = LanguageManager.getCurrentLanguage();
                }


                if((dirtyFlags & 0x42L) != 0) {
                    if(languageManagerCurrentLanguage != null) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read languageManager.currentLanguage != null
                languageManagerCurrentLanguageEqualsNull = (languageManagerCurrentLanguage) != (null);
            // read languageManager.currentLanguage.icon
            languageManagerCurrentLanguageIcon = ((languageManagerCurrentLanguageEqualsNull) ? (languageManagerCurrentLanguage.getIcon()) : 0);
        }
        // The top drawable becomes the current language's icon resource id, or 0 when the manager
        // or its current language is null; the flag named ...EqualsNull holds true when a language
        // is present.
        if ((dirtyFlags & 0x42L) != 0) {

                com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setDrawableTop(this.imgLanguageSelect, languageManagerCurrentLanguageEqualsNull ? languageManagerCurrentLanguageIcon : 0);
        }
        // The GPS button is enabled only while GPS is off: flag true gives the ok icon and a
        // disabled button, flag false gives the error icon and an enabled button whose tap reaches
        // gpsSettings through id 3.
        if ((dirtyFlags & 0x45L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnLoginGPS, systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableIconGpsErrorAndroidDrawableIconGpsOk);
                this.btnLoginGPS.setEnabled(!systemSettingsIsGpsEnabled);
        }
        // The listeners are final and never change, so they are attached only on a full refresh,
        // which includes the first pass after construction.
        if ((dirtyFlags & 0x40L) != 0) {

                this.btnHelp.setOnClickListener(mCallback262);
                this.btnLoginGPS.setOnClickListener(mCallback260);
                this.btnLoginInternet.setOnClickListener(mCallback261);
                this.changeOrientation.setOnClickListener(mCallback258);
                this.imgLanguageSelect.setOnClickListener(mCallback259);
                this.txtLoginJoinUsLabel.setOnClickListener(mCallback263);
        }
        // Same pattern for internet: the button is disabled while the network is available, and a
        // tap while it is not reaches dataConnectionSettings through id 4.
        if ((dirtyFlags & 0x49L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnLoginInternet, systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableIconInternetErrorAndroidDrawableIconInternetOkJavaLangObjectNull);
                this.btnLoginInternet.setEnabled(!systemSettingsIsNetworkAvailable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case copies mHandlers to a local and does nothing when it is null, so clicks before
        // setHandlers are dropped. Ids: 1 orientation, 2 language, 3 GPS, 4 internet, 5 help, 6
        // join-us.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // preferencies
                com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies Preferencies = mPreferencies;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers = mHandlers;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    // Preferences are passed as they stand and are null if setPreferencies was
                    // never called.
                    Handlers.rotateScreen(getRoot().getContext(), Preferencies);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers = mHandlers;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    Handlers.joinToUs(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers = mHandlers;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    Handlers.dataConnectionSettings(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers = mHandlers;
                // languageManager
                com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager = mLanguageManager;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Unlike the other cases, this passes the clicked view itself rather than the
                    // root's context, together with the language manager, which may be null.
                    Handlers.selectLanguage(callbackArg_0, LanguageManager);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers = mHandlers;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    // Help and the other context-only actions receive the root view's context, not
                    // the clicked button.
                    Handlers.help(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers = mHandlers;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    Handlers.gpsSettings(getRoot().getContext());
                }
                break;
            }
        }
    }
}
