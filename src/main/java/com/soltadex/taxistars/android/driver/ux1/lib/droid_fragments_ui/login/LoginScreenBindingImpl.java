/*
 * Binds the login screen's views to four variables (system settings, a language manager,
 * preferences and click handlers) and sends six button clicks back to the handlers. Setters and
 * observable change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock and updates only the views whose bits are set.
 * The GPS and internet buttons get an ok or error left icon and are enabled only while their
 * feature is off, and the language button gets the current language's icon. Click listeners are
 * attached in the pass that the constructor's invalidateAll triggers.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.BR;
import com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents;
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public class LoginScreenBindingImpl extends LoginScreenBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two views that have no binding expressions, by resource id, to slots 7 and 8 of
        // the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }
    private final android.view.View.OnClickListener mCallbackJoinToUs;
    private final android.view.View.OnClickListener mCallbackDataConnection;
    private final android.view.View.OnClickListener mCallbackSelectLanguage;
    private final android.view.View.OnClickListener mCallbackHelp;
    private final android.view.View.OnClickListener mCallbackGpsSettings;
    private final android.view.View.OnClickListener mCallbackRotateScreen;

    public LoginScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views into one array: slot 0 is the root, slots 1 to 6 are the
        // views with expressions, and slots 7 and 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, ids 0 to 3, used by updateRegistration and
        // onFieldChange. The slots are cast in the parent constructor's parameter order, so slot 1
        // becomes changeOrientation and slot 6 becomes txtLoginJoinUsLabel.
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
        // Once the views are captured, their binding tags are cleared, and setRootTag ties the
        // root to this binding instead.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackJoinToUs = new OnClickListener(this, 6);
        // Each listener's number matches its view's slot in the bindings array and the case in
        // _internalCallbackOnClick. For example, 4 is btnLoginInternet (slot 4), which calls
        // dataConnectionSettings.
        mCallbackDataConnection = new OnClickListener(this, 4);
        mCallbackSelectLanguage = new OnClickListener(this, 2);
        mCallbackHelp = new OnClickListener(this, 5);
        mCallbackGpsSettings = new OnClickListener(this, 3);
        mCallbackRotateScreen = new OnClickListener(this, 1);
        // Sets only the invalidate-all bit and requests a rebind, so the first executeBindings
        // fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 on its own selects every block in
                // executeBindings: each mask there (0x4d, 0x45, 0x49, 0x42, 0x40) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including bits set after executeBindings took its
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A known id given a value of the wrong type fails the cast with
        // ClassCastException.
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
        // Registers the new settings under local field 0, so their change notifications reach
        // onFieldChange case 0. Bit 0x1 then makes executeBindings read both nested
        // ObservableBoolean fields again.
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
        // Preferencies and handlers are not registered as observables. The click callbacks read
        // mPreferencies and mHandlers when a click happens, so a new value applies from the next
        // click.
        this.mPreferencies = Preferencies;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is settings, 1 is the language
        // manager, and 2 and 3 are the GPS and network ObservableBooleans. Any other id returns
        // false, so no rebind follows.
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
        // Only a BR._all notification marks the field dirty. A notification for one property id
        // returns false and schedules nothing.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: toggling isGpsEnabled notifies with BR._all, this sets 0x4, and the
                    // next pass runs only the 0x45 GPS blocks, leaving the language button alone.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change that arrives mid-pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a setter on another thread cannot swap them during the
        // pass.
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings = mSystemSettings;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager = mLanguageManager;
        com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies Preferencies = mPreferencies;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers = mHandlers;
        androidx.databinding.ObservableBoolean SystemSettingsIsGpsEnabled = null;
        boolean systemSettingsIsGpsEnabledGet = false;
        boolean notSystemSettingsIsGpsEnabledGet = false;
        android.graphics.drawable.Drawable androidDatabindingViewDataBindingSafeUnboxSystemSettingsIsGpsEnabledViewAndroidSContextBtnLoginGPSIcon_gps_errorIcon_gps_ok = null;
        boolean languageManagerCurrentLanguageNull = false;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.LanguageBean languageBean = null;
        int languageBeanIcon = 0;
        int languageSelectIcon = 0;
        androidx.databinding.ObservableBoolean SystemSettingsIsNetworkAvailable = null;
        boolean systemSettingsIsNetworkAvailableGet = false;
        boolean notSystemSettingsIsNetworkAvailableGet = false;
        android.graphics.drawable.Drawable androidDatabindingViewDataBindingSafeUnboxSystemSettingsIsNetworkAvailableViewAndroidSContextBtnLoginInternetIcon_internet_errorIcon_internet_ok = null;

        // 0x4d is 0x40, 0x8, 0x4 and 0x1 combined: invalidate-all, either flag, or a new settings
        // object enters this section.
        if ((dirtyFlags & 0x4dL) != 0) {


                if ((dirtyFlags & 0x45L) != 0) {

                    if (SystemSettings != null) {
                        // read SystemSettings.isGpsEnabled
                        SystemSettingsIsGpsEnabled = SystemSettings.getIsGpsEnabled();
                    }
                    // Registered again on every pass, so slot 2 follows whichever
                    // ObservableBoolean the current settings return. If settings or the flag is
                    // null, the value stays false, which means the error icon and an enabled
                    // button.
                    updateRegistration(2, SystemSettingsIsGpsEnabled);

                    if (SystemSettingsIsGpsEnabled != null) {
                        // read SystemSettings.isGpsEnabled.get()
                        systemSettingsIsGpsEnabledGet = SystemSettingsIsGpsEnabled.get();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(systemSettingsIsGpsEnabledGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // the GPS button is only usable while GPS is off
                    notSystemSettingsIsGpsEnabledGet = !systemSettingsIsGpsEnabledGet;

                    // Example: isGpsEnabled true gives icon_gps_ok and setEnabled(false), while
                    // false gives icon_gps_error and an enabled button.
                    androidDatabindingViewDataBindingSafeUnboxSystemSettingsIsGpsEnabledViewAndroidSContextBtnLoginGPSIcon_gps_errorIcon_gps_ok = systemSettingsIsGpsEnabledGet ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginGPS.getContext(), R.drawable.icon_gps_ok) :
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginGPS.getContext(), R.drawable.icon_gps_error);
                }


                // 0x49 is 0x40, 0x8 and 0x1 combined. This block mirrors the GPS block for network
                // availability on local field 3.
                if ((dirtyFlags & 0x49L) != 0) {


                    if (SystemSettings != null) {
                        // read SystemSettings.isNetworkAvailable
                        SystemSettingsIsNetworkAvailable = SystemSettings.getIsNetworkAvailable();
                    }
                    updateRegistration(3, SystemSettingsIsNetworkAvailable);


                    if ((dirtyFlags & 0x49L) != 0) {
                        if (SystemSettingsIsNetworkAvailable != null) {
                            // read SystemSettings.isNetworkAvailable.get()
                            systemSettingsIsNetworkAvailableGet = SystemSettingsIsNetworkAvailable.get();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(systemSettingsIsNetworkAvailableGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // the internet button is only usable while the network is unavailable
                    notSystemSettingsIsNetworkAvailableGet = !systemSettingsIsNetworkAvailableGet;

                    // Available gives icon_internet_ok and a disabled button. Unavailable, or a
                    // null settings object or flag, gives icon_internet_error and an enabled
                    // button.
                    androidDatabindingViewDataBindingSafeUnboxSystemSettingsIsNetworkAvailableViewAndroidSContextBtnLoginInternetIcon_internet_errorIcon_internet_ok = systemSettingsIsNetworkAvailableGet ?
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginInternet.getContext(), R.drawable.icon_internet_ok) :
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLoginInternet.getContext(), R.drawable.icon_internet_error);
                }

            }
        }
        // 0x42 is 0x40 and 0x2: a new language manager, a change notified by it, or
        // invalidate-all.
        if ((dirtyFlags & 0x42L) != 0) {

            if (LanguageManager != null) {
                // read languageManager.currentLanguage
                languageBean = LanguageManager.getCurrentLanguage();
            }

                // read languageManager.currentLanguage == null
                languageManagerCurrentLanguageNull = (languageBean) == (null);
            if((dirtyFlags & 0x42L) != 0) {
                if(languageManagerCurrentLanguageNull) {
                        // The local bits 0x1000 and 0x800 record within this pass whether a
                        // current language exists. 0x800 gates the icon read below.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Reads the icon only when this pass found a non-null language bean.
        if ((dirtyFlags & 0x800L) != 0) {

            if (languageBean != null) {
                // read languageManager.currentLanguage.icon
                languageBeanIcon = languageBean.getIcon();
            }
        }

        // Example: with currentLanguage null, 0x1000 is set, the icon read is skipped,
        // languageBeanIcon stays 0, and 0 is what reaches BindingAdapter.setDrawableLeft.
        if ((dirtyFlags & 0x42L) != 0) {

                // read languageManager.currentLanguage == null ? 0 : languageManager.currentLanguage.icon
                languageSelectIcon = ((languageManagerCurrentLanguageNull) ? (0) : (languageBeanIcon));
        }

        // View writes come after every value is computed, each gated by the same mask as its
        // computation.
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.btnLoginGPS, androidDatabindingViewDataBindingSafeUnboxSystemSettingsIsGpsEnabledViewAndroidSContextBtnLoginGPSIcon_gps_errorIcon_gps_ok);
            this.btnLoginGPS.setEnabled(notSystemSettingsIsGpsEnabledGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.btnLoginInternet, androidDatabindingViewDataBindingSafeUnboxSystemSettingsIsNetworkAvailableViewAndroidSContextBtnLoginInternetIcon_internet_errorIcon_internet_ok);
            this.btnLoginInternet.setEnabled(notSystemSettingsIsNetworkAvailableGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are set only on the invalidate-all bit. Later partial passes leave them in
            // place.
            this.btnHelp.setOnClickListener(mCallbackHelp);
            this.btnLoginGPS.setOnClickListener(mCallbackGpsSettings);
            this.btnLoginInternet.setOnClickListener(mCallbackDataConnection);
            this.changeOrientation.setOnClickListener(mCallbackRotateScreen);
            this.imgLanguageSelect.setOnClickListener(mCallbackSelectLanguage);
            this.txtLoginJoinUsLabel.setOnClickListener(mCallbackJoinToUs);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Unlike the two buttons above, which get a Drawable, this adapter receives a drawable
            // resource id.
            BindingAdapter.setDrawableLeft(this.imgLanguageSelect, languageSelectIcon);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was created with. Each case copies the fields it
        // needs to locals and does nothing while mHandlers is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // preferencies
                IDriverPreferencies Preferencies = mPreferencies;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                ClickEvents Handlers = mHandlers;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    // Preferencies is passed as it is, null included.
                    Handlers.rotateScreen(getRoot().getContext(), Preferencies);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                ClickEvents Handlers = mHandlers;
                // languageManager
                Languages LanguageManager = mLanguageManager;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    // This case receives the clicked view itself instead of a Context, plus the
                    // language manager, which may be null.
                    Handlers.selectLanguage(callbackArg_0, LanguageManager);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers
                ClickEvents Handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    // The GPS, data, help and join cases pass only the root view's Context.
                    Handlers.gpsSettings(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                ClickEvents Handlers = mHandlers;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    Handlers.dataConnectionSettings(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                ClickEvents Handlers = mHandlers;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    Handlers.help(getRoot().getContext());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                ClickEvents Handlers = mHandlers;



                handlersJavaLangObjectNull = (Handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    Handlers.joinToUs(getRoot().getContext());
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
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): systemSettings.isNetworkAvailable.get() is false
        flag 8 (0x100L): systemSettings.isNetworkAvailable.get() is true
        flag 9 (0x200L): systemSettings.isGpsEnabled.get() is false
        flag 10 (0x400L): systemSettings.isGpsEnabled.get() is true
        flag 11 (0x800L): languageManager.currentLanguage != null
        flag 12 (0x1000L): languageManager.currentLanguage == null
    flag mapping end*/
}
