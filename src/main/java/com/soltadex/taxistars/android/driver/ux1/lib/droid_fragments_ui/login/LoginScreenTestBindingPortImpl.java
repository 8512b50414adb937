/*
 * Binds a login screen layout to four variables (system settings, a language manager, driver
 * preferences and click handlers) and keeps seven of its views in step with them. Setters and
 * observable-change callbacks record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * inputs changed: the GPS and internet button icons and enabled states, and the language icon. The
 * first pass also wires the six click listeners. Clicks carry a numeric id into
 * _internalCallbackOnClick, which reads the current handlers and forwards to the matching
 * ClickEvents method.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built below can send its click,
 * tagged with its own source id, back to _internalCallbackOnClick on this object.
 */
public class LoginScreenTestBindingPortImpl extends LoginScreenTestBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array, for views that mapBindings finds by id
     * rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback field is built once in the constructor with a fixed source id (mCallback1 is
     * id 1, and so on), so one shared dispatch method can tell the six clickable views apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    static {
        sIncludes = null;
        // Slots 7 and 8 sit after the tagged views in slots 0 to 6, giving the nine slots that the
        // constructor passes to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }

    /**
     * Holds one bit per input, as listed in the flag mapping at the end of the class, and is read
     * and written only inside synchronized(this). The -1 start value marks everything dirty until
     * the constructor's invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1;

    public LoginScreenTestBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array from the root, one slot per view, and the private
        // constructor picks the typed views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginScreenTestBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable field ids this binding registers, 0 to 3, which
        // are the ids that onFieldChange switches on.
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
        // Clears the binding tags that mapBindings used to find these views, so the tags are free
        // again once the views are bound.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // Each listener is built after super() returns because it holds this binding and its
        // source id; the ids here are the ones matched in _internalCallbackOnClick.
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full bind, so listeners and icons are set even if no variable is
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits pending at this point are replaced by 0x40,
            // which every mask in executeBindings includes; a full pass recomputes everything
            // anyway.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 and 0x20 set by the preference and handler setters,
            // counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown variable id so the caller can tell it was not applied; a
        // known id with an object of the wrong type fails its cast here.
        boolean variableSet = true;
        if (BR.systemSettings == variableId) {
            setSystemSettings((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData) variable);
        } else if (BR.languageManager == variableId) {
            setLanguageManager((com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages) variable);
        } else if (BR.preferencies == variableId) {
            setPreferencies((com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies) variable);
        } else if (BR.handlers == variableId) {
            setHandlers((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSystemSettings(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings) {
        // Registering under local field id 0 moves the change listener from the old settings
        // object to the new one, so later changes to it arrive at onFieldChange case 0.
        updateRegistration(0, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemSettings);
        super.requestRebind();
    }

    @Override
    public void setLanguageManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager) {
        // Registration under id 1 works the same way as for system settings, so replacing the
        // language manager stops updates from the old one.
        updateRegistration(1, LanguageManager);
        this.mLanguageManager = LanguageManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.languageManager);
        super.requestRebind();
    }

    @Override
    public void setPreferencies(@Nullable com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies Preferencies) {
        // No observable registration is made here; the value is read only when the rotate button
        // is clicked, and executeBindings does not test bit 0x10.
        this.mPreferencies = Preferencies;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }

    @Override
    public void setHandlers(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers) {
        // Bit 0x20 is not tested in executeBindings either; handlers are read at click time, so a
        // new value takes effect on the next click without a view update.
        this.mHandlers = Handlers;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 and 1 come from the setters, and 2
        // and 3 come from executeBindings for the nested ObservableBoolean fields. Returning true
        // marks the binding for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSystemSettings((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData) object, fieldId);
            case 1:
                return onChangeLanguageManager((com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages) object, fieldId);
            case 2:
                return onChangeSystemSettingsIsGpsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSystemSettingsIsNetworkAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSystemSettings(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) sets the dirty bit; a change reported
            // with any other property id returns false and triggers no rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLanguageManager(com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSystemSettingsIsGpsEnabled(androidx.databinding.ObservableBoolean SystemSettingsIsGpsEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSystemSettingsIsNetworkAvailable(androidx.databinding.ObservableBoolean SystemSettingsIsNetworkAvailable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable systemSettingsIsGpsEnabledDrawable = null;
        // Fields are copied into locals so the whole pass works on one set of values, even if a
        // setter runs from another thread meanwhile.
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData systemSettings = mSystemSettings;
        int languageManagerCurrentLanguageIcon = 0;
        int languageManagerCurrentLanguageIcon2 = 0;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager = mLanguageManager;
        androidx.databinding.ObservableBoolean systemSettingsIsNetworkAvailable = null;
        com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies preferencies = mPreferencies;
        androidx.databinding.ObservableBoolean systemSettingsIsGpsEnabled = null;
        boolean languageManagerCurrentLanguageNull = false;
        android.graphics.drawable.Drawable systemSettingsIsNetworkAvailableDrawable = null;
        boolean systemSettingsIsNetworkAvailableGet = false;
        boolean systemSettingsIsGpsEnabledGet = false;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.LanguageBean languageManagerCurrentLanguage = null;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;

        // 0x4d combines the initial bit 0x40 with system settings 0x1, GPS 0x4 and network 0x8, so
        // this block runs when either button's state might need recomputing.
        if ((dirtyFlags & 0x4dL) != 0) {


            // For example, a GPS toggle sets only 0x4 through onFieldChange case 2. Then 0x4 &
            // 0x45 is nonzero and this block runs, while 0x4 & 0x49 is zero and the internet
            // button is left alone.
            if (((dirtyFlags & 0x45L) != 0)) {
                if (systemSettings != null) {
                    // read SystemSettings.isGpsEnabled
                    systemSettingsIsGpsEnabled = systemSettings.getIsGpsEnabled();
                }
                // Re-registering on every pass moves the listener to the ObservableBoolean of the
                // current settings object; with null settings it passes null, and no GPS field is
                // observed.
                updateRegistration(2, systemSettingsIsGpsEnabled);


                // With no settings or no observable, the value stays false, so the error icon
                // shows and the button stays enabled.
                if (systemSettingsIsGpsEnabled != null) {
                    // read SystemSettings.isGpsEnabled.get()
                    systemSettingsIsGpsEnabledGet = systemSettingsIsGpsEnabled.get();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    // These branch bits are set only on the local copy and are never read in this
                    // method.
                    if (systemSettingsIsGpsEnabledGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The drawable is resolved with the button's own context so that the theme applied
                // to that view is used.
                systemSettingsIsGpsEnabledDrawable = (systemSettingsIsGpsEnabledGet) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLoginGPS.getContext(), R.drawable.icon_gps_ok) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLoginGPS.getContext(), R.drawable.icon_gps_error);
            }

            // 0x49 is the initial bit, system settings 0x1 and network 0x8, mirroring the GPS
            // block with observable id 3.
            if (((dirtyFlags & 0x49L) != 0)) {
                if (systemSettings != null) {
                    // read SystemSettings.isNetworkAvailable
                    systemSettingsIsNetworkAvailable = systemSettings.getIsNetworkAvailable();
                }
                // Re-registration works as it does for GPS: replacing the settings object moves
                // the observer to its new network flag.
                updateRegistration(3, systemSettingsIsNetworkAvailable);


                if (systemSettingsIsNetworkAvailable != null) {
                    // read SystemSettings.isNetworkAvailable.get()
                    systemSettingsIsNetworkAvailableGet = systemSettingsIsNetworkAvailable.get();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (systemSettingsIsNetworkAvailableGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read SystemSettings.isNetworkAvailable.get() ? icon_internet_ok : icon_internet_error
                systemSettingsIsNetworkAvailableDrawable = (systemSettingsIsNetworkAvailableGet) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLoginInternet.getContext(), R.drawable.icon_internet_ok) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLoginInternet.getContext(), R.drawable.icon_internet_error);
            }
        }

        // 0x42 is the initial bit plus the language manager bit 0x2. A language change is seen
        // only when the manager itself reports BR._all, because currentLanguage is not observed
        // separately.
        if ((dirtyFlags & 0x42L) != 0) {

            if (languageManager != null) {
                // read LanguageManager.currentLanguage
                languageManagerCurrentLanguage = languageManager.getCurrentLanguage();
            }
            // The null test is taken once here and reused below, so getIcon is called only when a
            // current language exists.
            languageManagerCurrentLanguageNull = (languageManagerCurrentLanguage) == (null);
            if ((dirtyFlags & 0x42L) != 0) {
                if (languageManagerCurrentLanguageNull) {

                    dirtyFlags |= 0x1000L;
                } else {

                    dirtyFlags |= 0x800L;
                }
            }
        }

        // 0x800 is set just above, only when currentLanguage is non-null, so this reads the icon
        // only in that case.
        if ((dirtyFlags & 0x800L) != 0) {

            // read LanguageManager.currentLanguage.getIcon()
            languageManagerCurrentLanguageIcon2 = ((languageManagerCurrentLanguage) != null) ? languageManagerCurrentLanguage.getIcon() : 0;
        }
        // For example, a null manager or a null current language gives 0 here; otherwise the value
        // is the bean's getIcon result.
        if ((dirtyFlags & 0x42L) != 0) {

            // read LanguageManager.currentLanguage != null ? LanguageManager.currentLanguage.getIcon() : 0
            languageManagerCurrentLanguageIcon = ((languageManagerCurrentLanguageNull) ? (0) : (languageManagerCurrentLanguageIcon2));
        }
        // Listeners are attached only on the full pass, since the callback objects are final and
        // never need replacing.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnHelp.setOnClickListener(mCallback5);
            this.btnLoginGPS.setOnClickListener(mCallback3);
            this.btnLoginInternet.setOnClickListener(mCallback4);
            this.changeOrientation.setOnClickListener(mCallback1);
            this.imgLanguageSelect.setOnClickListener(mCallback2);
            this.txtLoginJoinUsLabel.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // the button leads to the GPS settings, so it is only enabled while GPS is off
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnLoginGPS, systemSettingsIsGpsEnabledDrawable);
            this.btnLoginGPS.setEnabled(!systemSettingsIsGpsEnabledGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // the button leads to the data connection settings, so it is only enabled while offline
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnLoginInternet, systemSettingsIsNetworkAvailableDrawable);
            this.btnLoginInternet.setEnabled(!systemSettingsIsNetworkAvailableGet);
        }
        // Uses the project's own int-based setDrawableTop adapter rather than the Drawable-based
        // one used for the buttons, passing the icon value computed above.
        if ((dirtyFlags & 0x42L) != 0) {
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setDrawableTop(this.imgLanguageSelect, languageManagerCurrentLanguageIcon);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is orientation, 2
        // is language, 3 is GPS, 4 is internet, 5 is help, and 6 is the join-us label.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // preferencies
                com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies preferencies = mPreferencies;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;


                // A click that arrives before handlers are set, or after they are cleared, does
                // nothing.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    // Preferences are read at click time and passed through even when null, since
                    // only handlers are null-checked.
                    handlers.rotateScreen(getRoot().getContext(), preferencies);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    handlers.joinToUs(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    handlers.help(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // languageManager
                com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager = mLanguageManager;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    // Passes the clicked view itself, rather than a context, along with the
                    // current language manager, which may be null.
                    handlers.selectLanguage(callbackArg_0, languageManager);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    // This is reached only while the internet button is enabled, which
                    // executeBindings allows just when no network is reported.
                    handlers.dataConnectionSettings(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {



                    // Like the internet case, this can fire only while executeBindings leaves the
                    // GPS button enabled, which happens when GPS is reported off or unknown.
                    handlers.gpsSettings(getRoot().getContext());
                }
                break;
            }
        }
    }
    // flag mapping
        // flag 0 (0x1L) SystemSettings
        // flag 1 (0x2L) LanguageManager
        // flag 2 (0x4L) SystemSettings.isGpsEnabled
        // flag 3 (0x8L) SystemSettings.isNetworkAvailable
        // flag 4 (0x10L) preferencies
        // flag 5 (0x20L) handlers
        // flag 6 (0x40L) all bindings (initial)
        // flag 7 (0x80L) SystemSettings.isNetworkAvailable.get() == false
        // flag 8 (0x100L) SystemSettings.isNetworkAvailable.get() == true
        // flag 9 (0x200L) SystemSettings.isGpsEnabled.get() == false
        // flag 10 (0x400L) SystemSettings.isGpsEnabled.get() == true
        // flag 11 (0x800L) LanguageManager.currentLanguage != null
        // flag 12 (0x1000L) LanguageManager.currentLanguage == null
}
