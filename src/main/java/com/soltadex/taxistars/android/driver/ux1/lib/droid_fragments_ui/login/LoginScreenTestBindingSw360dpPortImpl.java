/*
 * Binds the login screen's views to four variables: system status, a language manager, preferences
 * and click handlers. Setters and observable-change callbacks OR bits into mDirtyFlags and call
 * requestRebind. executeBindings later takes those bits and refreshes only the views whose inputs
 * changed: the GPS and internet buttons' top icons and enabled state, and the language button's
 * top icon. The six click listeners built in the constructor all call back into
 * _internalCallbackOnClick, which reads the current handlers and calls one ClickEvents method per
 * button. No view refresh depends on the preferences or handlers, which are only read when a
 * button is clicked.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;

/**
 * Implements the callback Listener so that each OnClickListener created in the constructor reports
 * back to this instance with its own source id, letting one switch serve all six buttons.
 */
@SuppressWarnings("unchecked")
public class LoginScreenTestBindingSw360dpPortImpl extends LoginScreenTestBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped from resource id to their slot in
     * the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // accountHost lands in slot 7 and the logo in slot 8, matching the casts of bindings[7]
        // and bindings[8] in the private constructor.
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }

    public LoginScreenTestBindingSw360dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, slots 0 through 8. Each slot is cast to a
        // concrete view type below, so the count and the casts must change together with the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenTestBindingSw360dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, 0 to 3, which must match the cases
        // handled in onFieldChange.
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
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are stored in fields.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback104 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback108 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback107 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback105 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback109 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones initial value of mDirtyFlags with just 0x40. Every block mask in
        // executeBindings includes 0x40, so the first pass still runs every block and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a bit for preferences or handlers that no block reads, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails on the cast.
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

    public void setSystemSettings(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings) {
        // Slot 0 makes a whole-object change notification from the new settings object reach
        // onChangeSystemSettings. Registering before storing the field keeps the listener on the
        // same object the next pass reads.
        updateRegistration(0, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemSettings);
        super.requestRebind();
    }
    public void setLanguageManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager) {
        updateRegistration(1, LanguageManager);
        this.mLanguageManager = LanguageManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.languageManager);
        super.requestRebind();
    }
    public void setPreferencies(@Nullable com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies Preferencies) {
        // Not registered as an observable, so changes inside the preferences object cause no
        // rebind. Bit 0x10 is also not tested by any block in executeBindings.
        this.mPreferencies = Preferencies;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }
    public void setHandlers(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers) {
        // Like preferences, this is unobserved, and bit 0x20 selects no binding block. Clicks read
        // mHandlers live, so a new value takes effect on the next click without a rebind.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration: 0 settings, 1 language
        // manager, 2 GPS flag, 3 network flag. Returning true marks the binding dirty.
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
        // Only a whole-object notification, BR._all, marks the bit. A notification for a single
        // property id returns false and refreshes nothing.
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
     * Slot 2 is the GPS flag observable, registered during executeBindings. Its bit 0x4 is part of
     * mask 0x45.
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
    /**
     * Slot 3 is the network flag observable, registered during executeBindings. Its bit 0x8 is
     * part of mask 0x49.
     */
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
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean systemSettingsIsGpsEnabledGet = false;
        androidx.databinding.ObservableBoolean systemSettingsIsGpsEnabled = null;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData systemSettings = mSystemSettings;
        android.graphics.drawable.Drawable systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableDrawableIcErrorBtnLoginGPSAndroidDrawableDrawableIcOk = null;
        boolean systemSettingsIsNetworkAvailableGet = false;
        int languageManagerCurrentLanguageIcon = 0;
        androidx.databinding.ObservableBoolean systemSettingsIsNetworkAvailable = null;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.LanguageBean languageManagerCurrentLanguage = null;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager = mLanguageManager;
        com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies preferencies = mPreferencies;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;
        android.graphics.drawable.Drawable systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableDrawableIcErrorBtnLoginInternetAndroidDrawableDrawableIcOk = null;
        boolean languageManagerCurrentLanguageJavaLangObjectNull = false;
        boolean systemSettingsIsGpsEnabledGetBooleanTrueSystemSettingsIsGpsEnabledGetBooleanFalse = false;
        boolean systemSettingsIsNetworkAvailableGetBooleanTrueSystemSettingsIsNetworkAvailableGetBooleanFalse = false;

        // Mask 0x45 is full refresh, settings replaced, or the GPS flag changed. For example, a
        // flag flip sets 0x4, and 0x4 & 0x45 is nonzero.
        if ((dirtyFlags & 0x45L) != 0) {


                // With null settings the observable stays null and the value stays false, which
                // gives the error icon and an enabled button.
                if (systemSettings != null) {
                    // read systemSettings.isGpsEnabled
                    systemSettingsIsGpsEnabled = systemSettings.getIsGpsEnabled();
                }
                // Registration is repeated on each pass, so the listener follows whatever
                // observable the current settings return. Passing null drops the slot-2 listener.
                updateRegistration(2, systemSettingsIsGpsEnabled);


                if (systemSettingsIsGpsEnabled != null) {
                    // read systemSettings.isGpsEnabled.get()
                    systemSettingsIsGpsEnabledGet = systemSettingsIsGpsEnabled.get();
                }
            if((dirtyFlags & 0x45L) != 0) {
                if(systemSettingsIsGpsEnabledGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read systemSettings.isGpsEnabled.get() ? true : false
                systemSettingsIsGpsEnabledGetBooleanTrueSystemSettingsIsGpsEnabledGetBooleanFalse = ((systemSettingsIsGpsEnabledGet) ? (true) : (false));
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginGPS.getContext(), systemSettings.isGpsEnabled.get() ? true : false ? R.drawable.icon_gps_ok : R.drawable.icon_gps_error)
                systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableDrawableIcErrorBtnLoginGPSAndroidDrawableDrawableIcOk = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginGPS.getContext(), ((systemSettingsIsGpsEnabledGetBooleanTrueSystemSettingsIsGpsEnabledGetBooleanFalse) ? (R.drawable.icon_gps_ok) : (R.drawable.icon_gps_error)));
        }
        // Mask 0x49 is full refresh, settings replaced, or the network flag changed. It mirrors
        // the GPS block, using slot 3.
        if ((dirtyFlags & 0x49L) != 0) {


                if (systemSettings != null) {
                    // read systemSettings.isNetworkAvailable
                    systemSettingsIsNetworkAvailable = systemSettings.getIsNetworkAvailable();
                }
                // Keeps slot 3 attached to the network observable of the current settings object,
                // or clears it when there is none.
                updateRegistration(3, systemSettingsIsNetworkAvailable);


                if (systemSettingsIsNetworkAvailable != null) {
                    // read systemSettings.isNetworkAvailable.get()
                    systemSettingsIsNetworkAvailableGet = systemSettingsIsNetworkAvailable.get();
                }
            if((dirtyFlags & 0x49L) != 0) {
                if(systemSettingsIsNetworkAvailableGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read systemSettings.isNetworkAvailable.get() ? true : false
                systemSettingsIsNetworkAvailableGetBooleanTrueSystemSettingsIsNetworkAvailableGetBooleanFalse = ((systemSettingsIsNetworkAvailableGet) ? (true) : (false));
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginInternet.getContext(), systemSettings.isNetworkAvailable.get() ? true : false ? R.drawable.icon_internet_ok : R.drawable.icon_internet_error)
                systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableDrawableIcErrorBtnLoginInternetAndroidDrawableDrawableIcOk = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginInternet.getContext(), ((systemSettingsIsNetworkAvailableGetBooleanTrueSystemSettingsIsNetworkAvailableGetBooleanFalse) ? (R.drawable.icon_internet_ok) : (R.drawable.icon_internet_error)));
        }
        // Mask 0x42 is full refresh or a new language manager. Inner changes to the manager arrive
        // only through slot 1 as BR._all.
        if ((dirtyFlags & 0x42L) != 0) {


                if (languageManager != null) {
                    // read languageManager.currentLanguage
                    languageManagerCurrentLanguage = languageManager.getCurrentLanguage();
                }


                // read (languageManager.currentLanguage) == (null)
                languageManagerCurrentLanguageJavaLangObjectNull = (languageManagerCurrentLanguage) == (null);
            // 0x1000 records a null current language and 0x800 a non-null one. Only 0x800 is
            // tested afterwards, to decide whether to read the icon.
            if((dirtyFlags & 0x42L) != 0) {
                if(languageManagerCurrentLanguageJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Entered only when the current language is non-null, so the icon is read only for an
        // existing language. Otherwise it stays 0.
        if ((dirtyFlags & 0x800L) != 0) {


                if (languageManagerCurrentLanguage != null) {
                    // read languageManager.currentLanguage.icon
                    languageManagerCurrentLanguageIcon = languageManagerCurrentLanguage.getIcon();
                }
        }
        // Listeners are attached only when 0x40 is set, which happens through invalidateAll. The
        // listener objects are final, so re-attaching reuses the same instances.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnHelp.setOnClickListener(mCallback108);
            this.btnLoginGPS.setOnClickListener(mCallback106);
            this.btnLoginInternet.setOnClickListener(mCallback107);
            this.changeOrientation.setOnClickListener(mCallback104);
            this.imgLanguageSelect.setOnClickListener(mCallback105);
            this.txtLoginJoinUsLabel.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Example: if isGpsEnabled is true, icon_gps_ok is shown and the button is disabled.
            // If it is false or unavailable, icon_gps_error is shown and the button is enabled.
            TextViewBindingAdapter.setDrawableTop(this.btnLoginGPS, systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableDrawableIcErrorBtnLoginGPSAndroidDrawableDrawableIcOk);
            // the button leads to the GPS settings, so it is only active while GPS is off
            this.btnLoginGPS.setEnabled(!systemSettingsIsGpsEnabledGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Same pattern for connectivity: icon_internet_ok with a disabled button when the
            // network flag is true, otherwise icon_internet_error with an enabled button.
            TextViewBindingAdapter.setDrawableTop(this.btnLoginInternet, systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableDrawableIcErrorBtnLoginInternetAndroidDrawableDrawableIcOk);
            // the button leads to the data connection settings, so it is only active while offline
            this.btnLoginInternet.setEnabled(!systemSettingsIsNetworkAvailableGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Passes 0 when there is no current language, otherwise that language's icon value, to
            // the project's own setDrawableTop adapter.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setDrawableTop(this.imgLanguageSelect, ((languageManagerCurrentLanguageJavaLangObjectNull) ? (0) : (languageManagerCurrentLanguageIcon)));
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandlers into a local once, so a concurrent setHandlers cannot change
        // it between the null check and the call. A null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;
                boolean handlersJavaLangObjectNull = false;
                // preferencies
                com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies preferencies = mPreferencies;



                // Despite its name, this flag is true when handlers is non-null.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    // Rotation is the only action that also gets the preferences. They are passed
                    // as they are, possibly null, with the root view's context.
                    handlers.rotateScreen(((android.view.View) getRoot()).getContext(), preferencies);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;



                // Help receives only the root view's context.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.help(((android.view.View) getRoot()).getContext());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull1 = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers1 = mHandlers;



                // The join action, wired to txtLoginJoinUsLabel, receives only the root view's
                // context.
                handlersJavaLangObjectNull1 = (handlers1) != (null);
                if (handlersJavaLangObjectNull1) {




                    handlers1.joinToUs(((android.view.View) getRoot()).getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull2 = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers2 = mHandlers;



                // Wired to btnLoginInternet with id 4. It receives only the root view's context.
                handlersJavaLangObjectNull2 = (handlers2) != (null);
                if (handlersJavaLangObjectNull2) {




                    handlers2.dataConnectionSettings(((android.view.View) getRoot()).getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // languageManager
                com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager1 = mLanguageManager;
                // handlers != null
                boolean handlersJavaLangObjectNull3 = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers3 = mHandlers;




                // The language case reads mLanguageManager at click time as well, so it uses the
                // current manager even if no rebind has happened since it was set.
                handlersJavaLangObjectNull3 = (handlers3) != (null);
                if (handlersJavaLangObjectNull3) {




                    // Unlike the other actions, this passes the clicked view itself rather than a
                    // context, together with the language manager, which may be null.
                    handlers3.selectLanguage(callbackArg_0, languageManager1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull4 = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers4 = mHandlers;



                // Wired to btnLoginGPS with id 3. It runs only while that button is enabled, which
                // executeBindings ties to the GPS flag being false.
                handlersJavaLangObjectNull4 = (handlers4) != (null);
                if (handlersJavaLangObjectNull4) {




                    handlers4.gpsSettings(((android.view.View) getRoot()).getContext());
                }
                break;
            }
        }
    }

    /**
     * Bits: 0x1 settings, 0x2 language manager, 0x4 GPS flag, 0x8 network flag, 0x10 preferences,
     * 0x20 handlers, 0x40 full refresh. The bits above 0x40 are per-pass branch marks. The
     * all-ones start is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The numeric suffixes map to source ids: 104 to 1, 105 to 2, 106 to 3, 107 to 4, 108 to 5,
     * 109 to 6.
     */
    private final View.OnClickListener mCallback106;
    private final View.OnClickListener mCallback104;
    private final View.OnClickListener mCallback108;
    private final View.OnClickListener mCallback107;
    private final View.OnClickListener mCallback105;
    private final View.OnClickListener mCallback109;
}
