/*
 * Binds the tablet login screen's views to four variables: system settings, language manager,
 * driver preferences and click handlers. Each setter or observable change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then reads and clears those bits and
 * refreshes only the views they touch: the GPS and internet button icons and enabled state, and
 * the language icon. Six click listeners share one dispatcher, which routes each view's click to a
 * handler method by a numeric source id. The handler and preference objects are read at click
 * time.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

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
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.LanguageBean;

public class LoginScreenTestBindingSw600dpImpl extends LoginScreenTestBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to fixed slots 7 and 8 of the
     * bindings array. The constructor casts those slots to the account host frame and the logo
     * image.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }
    /**
     * Each callback wraps this binding with a source id from 1 to 6. A click reaches
     * _internalCallbackOnClick with that id, so the ids here must match the switch cases there.
     */
    private final View.OnClickListener mCallback156;
    private final View.OnClickListener mCallback154;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback155;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback151;

    public LoginScreenTestBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slots 0 to 6 are the tagged views and slots 7 and 8
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenTestBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable field ids (0 to 3) that updateRegistration and
        // onFieldChange use. The array indices here must match the layout's tag numbering.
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
        // Clears the tag that mapBindings used to find each bound view, so the views keep no
        // binding marker.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback156 = new OnClickListener(this, 6);
        mCallback154 = new OnClickListener(this, 4);
        mCallback152 = new OnClickListener(this, 2);
        mCallback155 = new OnClickListener(this, 5);
        mCallback153 = new OnClickListener(this, 3);
        mCallback151 = new OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the listeners and fills every dependent
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is included in every mask executeBindings
                // tests, so this one bit forces all sections to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x10 and 0x20 from the preference and handler setters,
            // even though no view depends on those.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // Registers the object under local id 0 so that its change notifications come back through
        // onFieldChange. Passing null drops the previous registration.
        updateRegistration(0, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized(this) {
            // Bit 0x1 matches both the 0x45 and 0x49 masks, so a new settings object refreshes the
            // GPS and internet buttons but not the language icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemSettings);
        super.requestRebind();
    }
    @Override
    public void setLanguageManager(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages LanguageManager) {
        // Registered under local id 1. Bit 0x2 matches only the 0x42 mask, so just the language
        // icon is rebuilt.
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
        // No observer is registered, and no mask in executeBindings tests 0x10. A new preferences
        // object therefore changes nothing on screen and is only read when the rotate button is
        // clicked.
        this.mPreferencies = Preferencies;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents Handlers) {
        // Like preferences, handlers are read only in _internalCallbackOnClick. Swapping them
        // takes effect on the next click without a visible rebind.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSystemSettings((com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData) object, fieldId);
            case 1 :
                return onChangeLanguageManager((com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages) object, fieldId);
            case 2 :
                return onChangeSystemSettingsIsGpsEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSystemSettingsIsNetworkAvailable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemSettings(com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData SystemSettings, int fieldId) {
        // Only a whole-object change (BR._all) marks the view dirty. A notification for a single
        // property returns false and triggers no rebind.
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
    private boolean onChangeSystemSettingsIsGpsEnabled(ObservableBoolean SystemSettingsIsGpsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 matches 0x45 but not 0x49. A GPS toggle therefore refreshes only the
                    // GPS button, for example 0x4 & 0x49 = 0.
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
        // The flags are copied and zeroed under the lock. A change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData systemSettings = mSystemSettings;
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager = mLanguageManager;
        ObservableBoolean systemSettingsIsGpsEnabled = null;
        boolean systemSettingsIsGpsEnabledGet = false;
        boolean btnLoginGpsEnabled = false;
        ObservableBoolean systemSettingsIsNetworkAvailable = null;
        boolean systemSettingsIsNetworkAvailableGet = false;
        boolean btnLoginInternetEnabled = false;
        Drawable gpsIcon = null;
        Drawable internetIcon = null;
        LanguageBean languageManagerGetCurrentLanguage = null;
        boolean currentLanguageIsNull = false;
        int languageManagerGetCurrentLanguageGetIcon = 0;
        int languageIcon = 0;

        // 0x4d is the union of 0x45 and 0x49. It skips both settings blocks when only the language
        // or listener bits are set, for example 0x2 & 0x4d = 0.
        if ((dirtyFlags & 0x4dL) != 0) {

                if ((dirtyFlags & 0x45L) != 0) {
                        // A missing settings object yields a null observable. The getter then
                        // stays false, and the button shows the error icon and stays enabled.
                        systemSettingsIsGpsEnabled = (systemSettings != null) ? systemSettings.getIsGpsEnabled() : null;
                    // Re-registers under id 2 on every refresh, so a replaced ObservableBoolean is
                    // watched and the old one is dropped.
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
                        // the button leads to the GPS settings, so it is only enabled while GPS is off
                        btnLoginGpsEnabled = !systemSettingsIsGpsEnabledGet;

                        gpsIcon = systemSettingsIsGpsEnabledGet ?
                            AppCompatResources.getDrawable(this.btnLoginGPS.getContext(), R.drawable.icon_gps_ok)
                            : AppCompatResources.getDrawable(this.btnLoginGPS.getContext(), R.drawable.icon_gps_error);
                }

                if ((dirtyFlags & 0x49L) != 0) {
                        systemSettingsIsNetworkAvailable = (systemSettings != null) ? systemSettings.getIsNetworkAvailable() : null;
                    // Local id 3 watches the network flag the same way id 2 watches GPS.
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

                        internetIcon = systemSettingsIsNetworkAvailableGet ?
                            AppCompatResources.getDrawable(this.btnLoginInternet.getContext(), R.drawable.icon_internet_ok)
                            : AppCompatResources.getDrawable(this.btnLoginInternet.getContext(), R.drawable.icon_internet_error);
                        // Mirrors the GPS rule: the internet button is clickable only while the
                        // network is reported unavailable.
                        btnLoginInternetEnabled = !systemSettingsIsNetworkAvailableGet;
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

                if(languageManager != null) {
                    // read languageManager.getCurrentLanguage()
                    languageManagerGetCurrentLanguage = languageManager.getCurrentLanguage();
                }

                // The null check is kept in its own variable, so the icon read below is gated by
                // bit 0x800 and runs only when a language is present.
                currentLanguageIsNull = (languageManagerGetCurrentLanguage) == (null);
            if((dirtyFlags & 0x42L) != 0) {
                if(currentLanguageIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                    if(languageManagerGetCurrentLanguage != null) {
                        // read languageManager.getCurrentLanguage().getIcon()
                        languageManagerGetCurrentLanguageGetIcon = languageManagerGetCurrentLanguage.getIcon();
                    }
        }
        if ((dirtyFlags & 0x42L) != 0) {

                    // read currentLanguage == null ? 0 : currentLanguage.getIcon()
            languageIcon = ((currentLanguageIsNull) ? (0) : (languageManagerGetCurrentLanguageGetIcon));
        }

        // Bit 0x40 comes only from invalidateAll, so listeners are attached on the first pass or a
        // full invalidation, never on ordinary data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnHelp.setOnClickListener(mCallback155);
            this.btnLoginGPS.setOnClickListener(mCallback153);
            this.btnLoginInternet.setOnClickListener(mCallback154);
            this.changeOrientation.setOnClickListener(mCallback151);
            this.imgLanguageSelect.setOnClickListener(mCallback152);
            this.txtLoginJoinUsLabel.setOnClickListener(mCallback156);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // gpsIcon and btnLoginGpsEnabled were computed under the same 0x45 mask, so they are
            // always set together here.
            TextViewBindingAdapter.setDrawableLeft(this.btnLoginGPS, gpsIcon);
            this.btnLoginGPS.setEnabled(btnLoginGpsEnabled);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.btnLoginInternet, internetIcon);
            this.btnLoginInternet.setEnabled(btnLoginInternetEnabled);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The project's own adapter is used here because it takes an int icon value rather
            // than a Drawable.
            BindingAdapter.setDrawableLeft(this.imgLanguageSelect, languageIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // preferencies
        com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies preferencies = mPreferencies;
        // handlers
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents handlers = mHandlers;
        // languageManager
        com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages languageManager = mLanguageManager;

        boolean handlersJavaLangObjectNull = false;
        boolean handlersJavaLangObjectNull1 = false;
        boolean handlersJavaLangObjectNull2 = false;
        boolean handlersJavaLangObjectNull3 = false;
        boolean handlersJavaLangObjectNull4 = false;
        boolean handlersJavaLangObjectNull5 = false;


        switch(sourceId) {
            case 1: {
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    // Passes the current preferences, which may be null. Rotation uses whatever
                    // preferences object was last set, with no rebind needed.
                    handlers.rotateScreen(getRoot().getContext(), preferencies);
                }
                break;
            }
            case 2: {
                handlersJavaLangObjectNull1 = (handlers) != (null);
                if (handlersJavaLangObjectNull1) {


                    // Receives the clicked view itself rather than a context, together with the
                    // language manager, which may be null.
                    handlers.selectLanguage(callbackArg_0, languageManager);
                }
                break;
            }
            case 3: {
                handlersJavaLangObjectNull2 = (handlers) != (null);
                if (handlersJavaLangObjectNull2) {


                    handlers.gpsSettings(getRoot().getContext());
                }
                break;
            }
            case 4: {
                handlersJavaLangObjectNull3 = (handlers) != (null);
                if (handlersJavaLangObjectNull3) {


                    handlers.dataConnectionSettings(getRoot().getContext());
                }
                break;
            }
            case 5: {
                handlersJavaLangObjectNull4 = (handlers) != (null);
                if (handlersJavaLangObjectNull4) {


                    handlers.help(getRoot().getContext());
                }
                break;
            }
            case 6: {
                handlersJavaLangObjectNull5 = (handlers) != (null);
                if (handlersJavaLangObjectNull5) {


                    handlers.joinToUs(getRoot().getContext());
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
        flag 7 (0x80L): systemSettings.isNetworkAvailable.get() is false
        flag 8 (0x100L): systemSettings.isNetworkAvailable.get() is true
        flag 9 (0x200L): systemSettings.isGpsEnabled.get() is false
        flag 10 (0x400L): systemSettings.isGpsEnabled.get() is true
        flag 11 (0x800L): languageManager.getCurrentLanguage() is not null
        flag 12 (0x1000L): languageManager.getCurrentLanguage() is null
    flag mapping end*/
}
