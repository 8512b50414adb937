/*
 * Binds a login screen's views to four variables (system settings, language manager, preferencies
 * and click handlers) and tracks what needs refreshing with bits in mDirtyFlags. Setters and
 * observable-change callbacks set bits under synchronized(this) and request a rebind.
 * executeBindings then takes and clears those bits, recomputes only the values whose bits are set,
 * and writes them into the views. Six click listeners each carry a numeric id and route through
 * _internalCallbackOnClick to the matching ClickEvents method, which is read at click time and
 * skipped when handlers is null.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.R;

public class LoginScreenTestBindingImpl extends LoginScreenTestBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * A null value means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression are listed here so mapBindings can still put
     * them in fixed slots of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 and 8 follow the tagged slots 0 to 6, which is why the constructor asks
        // mapBindings for 9 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }
    /**
     * Each listener is built with a source id in the constructor: 1 rotates the screen, 2 selects
     * a language, 3 opens GPS settings, 4 opens data connection settings, 5 opens help, 6 is
     * join-us.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public LoginScreenTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns an array of 9 views, indexed by tag
        // number or by the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observable slots (0 to 3) used by updateRegistration and
        // onFieldChange. The order of the casts must match the base constructor's parameter order,
        // or views would be bound to the wrong fields.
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
        // Once mapBindings has located each view, the tag that marked it for lookup is cleared.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        // Links the root view to this binding object.
        this.setRootTag(root);
        // listeners
        mCallback5 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // Marks the full-bind bit so the first executeBindings pass wires the listeners and
        // computes every view value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 6 (0x40). Every mask tested in executeBindings
                // (0x4d, 0x45, 0x49, 0x42, 0x40) includes 0x40, so this one bit forces every
                // branch to run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked; a pending state means a setter or observable
        // change has not yet been applied to the views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the four variables, so a caller can tell that the
        // variable does not belong to this layout.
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
        // Observes the new SysEnvData as slot 0 and replaces any earlier registration, so its
        // change notifications reach onFieldChange case 0.
        updateRegistration(0, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemSettings);
        // Schedules executeBindings, which picks up bit 0x1 and recomputes the GPS and network
        // buttons.
        super.requestRebind();
    }
    @Override
    public void setLanguageManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager) {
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
        // Preferencies is not registered as an observable; it is only read when the rotate button
        // is clicked.
        this.mPreferencies = Preferencies;
        synchronized(this) {
            // Bit 0x10 is not part of any mask in executeBindings, so this rebind changes no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x20 likewise touches no view; listeners read mHandlers only when a click
            // happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. A true result tells the
        // base class the change was recorded and a rebind is needed.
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
        // Only whole-object notifications (BR._all) mark the variable dirty. A notification for
        // one specific property returns false and causes no rebind.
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
    private boolean onChangeSystemSettingsIsGpsEnabled(androidx.databinding.ObservableBoolean SystemSettingsIsGpsEnabled, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so every toggle of the GPS flag sets bit
        // 0x4.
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
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean systemSettingsIsGpsEnabled = null;
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData systemSettings = mSystemSettings;
        boolean systemSettingsIsGpsEnabledGet = false;
        boolean systemSettingsIsGpsEnabledGetNot = false;
        boolean systemSettingsIsNetworkAvailableGet = false;
        boolean systemSettingsIsNetworkAvailableGetNot = false;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager = mLanguageManager;
        com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies preferencies = mPreferencies;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;
        android.graphics.drawable.Drawable systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableGetDrawableBtnLoginGPUGpsEnabledContextIcon = null;
        androidx.databinding.ObservableBoolean systemSettingsIsNetworkAvailable = null;
        android.graphics.drawable.Drawable systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableGetDrawableBtnLoginInternetInternetEnabledContextIcon = null;
        boolean languageManagerGetCurrentLanguageJavaLangObjectNull = false;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.LanguageBean languageManagerCurrentLanguage = null;
        int languageManagerCurrentLanguageIcon = 0;

        // 0x4d covers systemSettings (0x1), GPS (0x4), network (0x8) and full bind (0x40), the
        // only bits that affect the two status buttons.
        if ((dirtyFlags & 0x4dL) != 0) {


            // The GPS values are recomputed when systemSettings is replaced, when its GPS flag
            // changes, or on a full bind; a change to only the network flag skips this block.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (systemSettings != null) {
                        // read systemSettings.isGpsEnabled
                        systemSettingsIsGpsEnabled = systemSettings.getIsGpsEnabled();
                    }
                    // Moves slot 2 onto the current GPS ObservableBoolean. When systemSettings is
                    // null, null is registered and the GPS value stays false.
                    updateRegistration(2, systemSettingsIsGpsEnabled);


                    if (systemSettingsIsGpsEnabled != null) {
                        // read systemSettings.isGpsEnabled.get()
                        systemSettingsIsGpsEnabledGet = systemSettingsIsGpsEnabled.get();
                    }
                // Records which drawable branch was chosen: 0x400 when GPS is on, 0x200 when it is
                // off.
                if((dirtyFlags & 0x45L) != 0) {
                    if(systemSettingsIsGpsEnabledGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read AppCompatResources.getDrawable(btnLoginGPS.getContext(), systemSettings.isGpsEnabled.get() ? @drawable/icon_gps_ok : @drawable/icon_gps_error)
                    systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableGetDrawableBtnLoginGPUGpsEnabledContextIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginGPS.getContext(), systemSettingsIsGpsEnabledGet ? R.drawable.icon_gps_ok : R.drawable.icon_gps_error);

                    // read !systemSettings.isGpsEnabled.get()
                    systemSettingsIsGpsEnabledGetNot = !systemSettingsIsGpsEnabledGet;
            }
            // 0x49 is the network counterpart of the GPS block: systemSettings (0x1), network
            // (0x8) or full bind (0x40).
            if ((dirtyFlags & 0x49L) != 0) {



                    if (systemSettings != null) {
                        // read systemSettings.isNetworkAvailable
                        systemSettingsIsNetworkAvailable = systemSettings.getIsNetworkAvailable();
                    }
                    // Slot 3 follows the current network ObservableBoolean, so replacing
                    // systemSettings moves the observer to the new object's flag.
                    updateRegistration(3, systemSettingsIsNetworkAvailable);


                    if (systemSettingsIsNetworkAvailable != null) {
                        // read systemSettings.isNetworkAvailable.get()
                        systemSettingsIsNetworkAvailableGet = systemSettingsIsNetworkAvailable.get();
                    }
                // Records the drawable branch: 0x100 when the network is available, 0x80 when it
                // is not.
                if((dirtyFlags & 0x49L) != 0) {
                    if(systemSettingsIsNetworkAvailableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read AppCompatResources.getDrawable(btnLoginInternet.getContext(), systemSettings.isNetworkAvailable.get() ? @drawable/icon_internet_ok : @drawable/icon_internet_error)
                    systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableGetDrawableBtnLoginInternetInternetEnabledContextIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginInternet.getContext(), systemSettingsIsNetworkAvailableGet ? R.drawable.icon_internet_ok : R.drawable.icon_internet_error);

                    // read !systemSettings.isNetworkAvailable.get()
                    systemSettingsIsNetworkAvailableGetNot = !systemSettingsIsNetworkAvailableGet;
            }
        }
        // 0x42 covers languageManager replacement (0x2) and full bind. Changes inside the current
        // language are seen only through a whole-object notification on languageManager.
        if ((dirtyFlags & 0x42L) != 0) {

                    if (languageManager != null) {
                        // read languageManager.getCurrentLanguage()
                        languageManagerCurrentLanguage = languageManager.getCurrentLanguage();
                    }

                    // read languageManager.getCurrentLanguage() != null
                    languageManagerGetCurrentLanguageJavaLangObjectNull = (languageManagerCurrentLanguage) != (null);
                // Flag 11 (0x800) gates the getIcon read below. Flag 12 (0x1000) means there is no
                // current language, and the icon falls back to 0.
                if((dirtyFlags & 0x42L) != 0) {
                    if(languageManagerGetCurrentLanguageJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // batch finished
        if (((dirtyFlags & 0x800L) != 0) && (languageManagerCurrentLanguage != null)) {
                // read languageManager.getCurrentLanguage().getIcon()
                languageManagerCurrentLanguageIcon = languageManagerCurrentLanguage.getIcon();
        }

        // Listeners are attached only on a full bind. Because each click reads mHandlers at that
        // moment, a later setHandlers needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnHelp.setOnClickListener(mCallback5);
            this.btnLoginGPS.setOnClickListener(mCallback3);
            this.btnLoginInternet.setOnClickListener(mCallback4);
            this.changeOrientation.setOnClickListener(mCallback1);
            this.imgLanguageSelect.setOnClickListener(mCallback2);
            this.txtLoginJoinUsLabel.setOnClickListener(mCallback6);
        }
        // Worked example: GPS off gives icon_gps_error and an enabled button; GPS on gives
        // icon_gps_ok and a disabled button. A null systemSettings is treated as off.
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.btnLoginGPS, systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableGetDrawableBtnLoginGPUGpsEnabledContextIcon);
            // The enabled state is the inverse of the GPS flag, so the button can be tapped only
            // while GPS is off.
            this.btnLoginGPS.setEnabled(systemSettingsIsGpsEnabledGetNot);
        }
        // The network button follows the same pattern: icon_internet_error and enabled while
        // offline, icon_internet_ok and disabled while online.
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.btnLoginInternet, systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableGetDrawableBtnLoginInternetInternetEnabledContextIcon);
            this.btnLoginInternet.setEnabled(systemSettingsIsNetworkAvailableGetNot);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Passes 0 when languageManager is null or has no current language; otherwise passes
            // that language's icon resource.
            BindingAdapter.setDrawableTop(this.imgLanguageSelect, languageManagerGetCurrentLanguageJavaLangObjectNull ? languageManagerCurrentLanguageIcon : 0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; an unknown id matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // preferencies
                com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies preferencies = mPreferencies;
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;

                boolean handlersJavaLangObjectNull = false;


                // A click made before handlers is set is silently dropped.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Uses the root view's context; preferencies is passed as it stands, possibly
                    // null.
                    handlers.rotateScreen(this.getRoot().getContext(),
                        preferencies);
                }
                break;
            }
            case 2: {
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;
                // languageManager
                com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager = mLanguageManager;

                boolean handlersJavaLangObjectNull = false;


                handlersJavaLangObjectNull = (handlers) != (null);
                // The language click is likewise ignored while handlers is null.
                if (handlersJavaLangObjectNull) {




                    // The clicked view itself is passed along with the current languageManager,
                    // which may be null.
                    handlers.selectLanguage(callbackArg_0, languageManager);
                }
                break;
            }
            case 3: {
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;

                boolean handlersJavaLangObjectNull = false;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Uses the root view's context, not the clicked button's.
                    handlers.gpsSettings(this.getRoot().getContext());
                }
                break;
            }
            case 4: {
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;

                boolean handlersJavaLangObjectNull = false;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Only the context is passed; the current network state is not forwarded.
                    handlers.dataConnectionSettings(this.getRoot().getContext());
                }
                break;
            }
            case 5: {
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;

                boolean handlersJavaLangObjectNull = false;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Help receives only the root view's context.
                    handlers.help(this.getRoot().getContext());
                }
                break;
            }
            case 6: {
                // handlers
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;

                boolean handlersJavaLangObjectNull = false;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // The join-us label acts as a button through the listener with id 6.
                    handlers.joinToUs(this.getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemSettings
        flag 1 (0x2L): languageManager
        flag 2 (0x4L): systemSettings.isGpsEnabled
        flag 3 (0x8L): systemSettings.isNetworkAvailable
        flag 4 (0x10L): preferencies
        flag 5 (0x20L): handlers
        flag 6 (0x40L): null
        flag 7 (0x80L): systemSettings.isNetworkAvailable.get() ? @drawable/icon_internet_ok : @drawable/icon_internet_error
        flag 8 (0x100L): systemSettings.isNetworkAvailable.get() ? @drawable/icon_internet_ok : @drawable/icon_internet_error
        flag 9 (0x200L): systemSettings.isGpsEnabled.get() ? @drawable/icon_gps_ok : @drawable/icon_gps_error
        flag 10 (0x400L): systemSettings.isGpsEnabled.get() ? @drawable/icon_gps_ok : @drawable/icon_gps_error
        flag 11 (0x800L): languageManager.getCurrentLanguage() != null ? languageManager.getCurrentLanguage().getIcon() : 0
        flag 12 (0x1000L): languageManager.getCurrentLanguage() != null ? languageManager.getCurrentLanguage().getIcon() : 0
    flag mapping end*/
}
