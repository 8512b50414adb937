/*
 * Binds the landscape login screen's views to four variables: system settings, a language manager,
 * driver preferences and a click-handler object. Setters and change callbacks record what changed
 * as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. The GPS and internet buttons take
 * an icon and an enabled state from two observable booleans inside the system settings, and the
 * language view takes the current language's icon. Six click listeners all route to
 * _internalCallbackOnClick, which forwards each source id to a handler method.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.R;

/**
 * Implements Listener so that each OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick with its own id.
 */
public class LoginScreenTestBindingLandImpl extends LoginScreenTestBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression; the values 7 and 8 are their slots in
        // the bindings array that the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The id given to each listener in the constructor, not the digit in its field name, selects
     * the case in _internalCallbackOnClick; mCallback17, for example, carries id 3 and so opens
     * GPS settings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginScreenTestBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views from the root: slots 0 to 6 come from tagged views, and
        // slots 7 and 8 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenTestBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed fields, matching registration slots 0 to 3 used by
        // updateRegistration and onFieldChange; the casts fix which bindings slot becomes which
        // view.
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
        // The tags used to locate views while mapping are cleared here, so they do not stay on the
        // views afterwards.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 6);
        mCallback1 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback15 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before this call, because the first binding pass, driven by bit
        // 0x40, attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x40 alone reaches every block in executeBindings,
                // because each mask there (0x4d, 0x45, 0x49, 0x42, 0x40) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 or 0x20 on their own from
            // setPreferencies or setHandlers, even though those bits update no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id; an unknown id returns false, and a value of
     * the wrong type fails the cast with ClassCastException.
     */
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

    public void setSystemSettings(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings) {
        // Slot 0 moves observation to the new object, so whole-object change notifications from it
        // reach onChangeSystemSettings; bit 0x1 then reruns both button blocks.
        updateRegistration(0, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemSettings);
        super.requestRebind();
    }
    public void setLanguageManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager) {
        // Slot 1 observes the language manager; bit 0x2 reruns only the language icon block.
        updateRegistration(1, LanguageManager);
        this.mLanguageManager = LanguageManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.languageManager);
        super.requestRebind();
    }
    public void setPreferencies(@Nullable com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies Preferencies) {
        // Preferencies is not registered for observation: it is only read when the rotate button
        // is clicked, and its bit 0x10 drives no view update.
        this.mPreferencies = Preferencies;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }
    public void setHandlers(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers) {
        // Like preferencies, handlers is read at click time; bit 0x20 changes no view, and the
        // listeners are not reattached.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration slot; an id outside 0 to 3 returns false, so no
        // rebind is requested.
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
        // Only a notification for BR._all marks bit 0x1; a change reported for a single property
        // id returns false and leaves the buttons as they are.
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
     * Bit 0x4 reruns only the GPS button block through masks 0x4d and 0x45; the network button is
     * left alone.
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
     * Bit 0x8 selects only the network button block through masks 0x4d and 0x49.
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
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a change that arrives during this
        // pass sets its bit again and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so this whole pass works on one consistent set
        // even if a setter runs meanwhile.
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData systemSettings = mSystemSettings;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager = mLanguageManager;
        com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies preferencies = mPreferencies;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;
        boolean systemSettingsIsGpsEnabledGet = false;
        boolean notSystemSettingsIsGpsEnabledGet = false;
        androidx.databinding.ObservableBoolean systemSettingsIsGpsEnabled = null;
        android.graphics.drawable.Drawable systemSettingsIsGpsEnabledAppCompatResourcesGetDrawableBtnLoginGPSContextR_drawable_icon_gps_okR_drawable_icon_gps_error = null;
        boolean systemSettingsIsNetworkAvailableGet = false;
        boolean notSystemSettingsIsNetworkAvailableGet = false;
        android.graphics.drawable.Drawable systemSettingsIsNetworkAvailableAppCompatResourcesGetDrawableBtnLoginInternetContextR_drawable_icon_internet_okR_drawable_icon_internet_error = null;
        int languageManagerCurrentLanguageValue0 = 0;
        int languageManagerCurrentLanguageIcon = 0;
        boolean languageManagerCurrentLanguageJavaLangObjectNull = false;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.LanguageBean languageManagerCurrentLanguage = null;
        androidx.databinding.ObservableBoolean systemSettingsIsNetworkAvailable = null;

        // 0x4d is the union of 0x45 and 0x49, so this outer test skips the button work only when
        // neither button's inputs changed.
        if ((dirtyFlags & 0x4dL) != 0) {

            if ((dirtyFlags & 0x45L) != 0) {

                    if (systemSettings != null) {
                        // read systemSettings.isGpsEnabled
                        systemSettingsIsGpsEnabled = systemSettings.getIsGpsEnabled();
                    }
                    // Registering slot 2 even with null drops observation of a previous settings
                    // object's GPS flag; with null settings the flag reads false, which gives the
                    // error icon and an enabled button.
                    updateRegistration(2, systemSettingsIsGpsEnabled);

                    if (systemSettingsIsGpsEnabled != null) {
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

                    // the button is only enabled while GPS is off
                    notSystemSettingsIsGpsEnabledGet = !systemSettingsIsGpsEnabledGet;
                    // For example, isGpsEnabled true gives icon_gps_ok and a disabled button,
                    // while false or a missing flag gives icon_gps_error and an enabled button.
                    systemSettingsIsGpsEnabledAppCompatResourcesGetDrawableBtnLoginGPSContextR_drawable_icon_gps_okR_drawable_icon_gps_error = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLoginGPS.getContext(), systemSettingsIsGpsEnabledGet ? R.drawable.icon_gps_ok : R.drawable.icon_gps_error);
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (systemSettings != null) {
                        // read systemSettings.isNetworkAvailable
                        systemSettingsIsNetworkAvailable = systemSettings.getIsNetworkAvailable();
                    }
                    // Slot 3 follows the network flag the same way slot 2 follows GPS; null
                    // settings read as unavailable, which gives icon_internet_error and an enabled
                    // button.
                    updateRegistration(3, systemSettingsIsNetworkAvailable);

                    if (systemSettingsIsNetworkAvailable != null) {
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

                    systemSettingsIsNetworkAvailableAppCompatResourcesGetDrawableBtnLoginInternetContextR_drawable_icon_internet_okR_drawable_icon_internet_error = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnLoginInternet.getContext(), systemSettingsIsNetworkAvailableGet ? R.drawable.icon_internet_ok : R.drawable.icon_internet_error);
                    // the button is only enabled while the network is unavailable
                    notSystemSettingsIsNetworkAvailableGet = !systemSettingsIsNetworkAvailableGet;
            }
        }
        // Runs when the language manager changed or on a full rebind; a null manager leaves the
        // current language null.
        if ((dirtyFlags & 0x42L) != 0) {

                if (languageManager != null) {
                    // read languageManager.currentLanguage
                    languageManagerCurrentLanguage = languageManager.getCurrentLanguage();
                }

                // The result is recorded as bit 0x1000 or 0x800, so the icon read below happens
                // only when a current language exists.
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
        // Bit 0x800 is set only during this pass, by the block above, and never by a setter.
        if ((dirtyFlags & 0x800L) != 0) {

                if (languageManagerCurrentLanguage != null) {
                    // read languageManager.currentLanguage.icon
                    languageManagerCurrentLanguageIcon = languageManagerCurrentLanguage.getIcon();
                }
        }
        // For example, a manager with no current language gives 0, while a current language passes
        // its getIcon value through.
        if ((dirtyFlags & 0x42L) != 0) {

                // no icon while no language is selected
                languageManagerCurrentLanguageValue0 = ((languageManagerCurrentLanguageJavaLangObjectNull) ? (0) : (languageManagerCurrentLanguageIcon));
        }
        // Listeners are attached only on a full rebind (0x40), since they never change after the
        // constructor.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnHelp.setOnClickListener(mCallback3);
            this.btnLoginGPS.setOnClickListener(mCallback17);
            this.btnLoginInternet.setOnClickListener(mCallback1);
            this.changeOrientation.setOnClickListener(mCallback2);
            this.imgLanguageSelect.setOnClickListener(mCallback15);
            this.txtLoginJoinUsLabel.setOnClickListener(mCallback16);
        }
        // This uses the same mask as the block that computed the values, so the drawable and
        // enabled state are written only when computed in this pass; otherwise the defaults of
        // null and false would overwrite the views.
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.btnLoginGPS, systemSettingsIsGpsEnabledAppCompatResourcesGetDrawableBtnLoginGPSContextR_drawable_icon_gps_okR_drawable_icon_gps_error);
            this.btnLoginGPS.setEnabled(notSystemSettingsIsGpsEnabledGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.btnLoginInternet, systemSettingsIsNetworkAvailableAppCompatResourcesGetDrawableBtnLoginInternetContextR_drawable_icon_internet_okR_drawable_icon_internet_error);
            this.btnLoginInternet.setEnabled(notSystemSettingsIsNetworkAvailableGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Uses the project's own BindingAdapter with a resource id, unlike the two buttons,
            // which receive a Drawable.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setDrawableLeft(this.imgLanguageSelect, languageManagerCurrentLanguageValue0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // languageManager
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager = mLanguageManager;
        // preferencies
        com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies preferencies = mPreferencies;
        // handlers
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;
        // sourceId is the id given to each OnClickListener in the constructor: 1 rotate, 2
        // language, 3 GPS settings, 4 data connection settings, 5 help, 6 join.
        switch(sourceId) {
            case 1: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                // A click while no handlers are set does nothing.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    // Passes preferencies as it stood when the click arrived; it is null if
                    // setPreferencies was never called.
                    handlers.rotateScreen(getRoot().getContext(), preferencies);
                }
                break;
            }
            case 2: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    // Only this case passes the clicked view itself; every other case passes the
                    // root view's context.
                    handlers.selectLanguage(callbackArg_0, languageManager);
                }
                break;
            }
            case 3: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    handlers.gpsSettings(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    handlers.dataConnectionSettings(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    handlers.help(getRoot().getContext());
                }
                break;
            }
            case 6: {
                // handlers != null
                boolean handlersJavaLangObjectNull = false;

                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {

                    handlers.joinToUs(getRoot().getContext());
                }
                break;
            }
        }
    }
}
