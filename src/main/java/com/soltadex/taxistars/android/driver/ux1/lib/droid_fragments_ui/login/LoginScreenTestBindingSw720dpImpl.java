/*
 * Binds a login screen layout to four variables (system settings, a language manager, driver
 * preferences and a click-handler object) and keeps its buttons in step with them. Setters and
 * change callbacks set bits in a shared dirty mask and request a rebind. executeBindings later
 * takes and clears that mask, recomputes only the values whose bits are set, and pushes them into
 * the views. The GPS and internet buttons take their top icon and enabled state from two
 * observable booleans, and the language button shows the current language's icon. Six click
 * listeners, numbered 1 to 6, route back into one dispatch method, which forwards to the handler
 * object when it is set.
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
 * Implements OnClickListener.Listener so that every button click comes back through
 * _internalCallbackOnClick with the listener's numeric id.
 */
public class LoginScreenTestBindingSw720dpImpl extends LoginScreenTestBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the two views looked up by resource id are listed here, at binding slots 7
        // (accountHost) and 8 (the logo). Slots 0 to 6 are the bound views, which are resolved
        // without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountHost, 7);
        sViewsWithIds.put(R.id.loginImageViewLogo, 8);
    }

    // listeners
    private final View.OnClickListener mCallback228;
    /**
     * Each listener is created once in the constructor with a fixed id from 1 to 6. The id, not
     * the field name, decides which branch of _internalCallbackOnClick runs.
     */
    private final View.OnClickListener mCallback233;
    private final View.OnClickListener mCallback231;
    private final View.OnClickListener mCallback229;
    private final View.OnClickListener mCallback232;
    private final View.OnClickListener mCallback230;

    /**
     * Dirty mask bits: 0x1 systemSettings, 0x2 languageManager, 0x4 isGpsEnabled, 0x8
     * isNetworkAvailable, 0x10 preferencies, 0x20 handlers, 0x40 full rebind. The initial -1 sets
     * every bit until the constructor's invalidateAll narrows the mask to 0x40.
     */
    private long mDirtyFlags = -1L;
    public LoginScreenTestBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned into a nine-slot array, indices 0 to 8, which the private
        // constructor then casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginScreenTestBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable fields this binding can watch. It matches local field
        // ids 0 to 3 in onFieldChange.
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
        // Each bound view's tag is reset to null once its slot has been resolved.
        this.btnHelp.setTag(null);
        this.btnLoginGPS.setTag(null);
        this.btnLoginInternet.setTag(null);
        this.changeOrientation.setTag(null);
        this.imgLanguageSelect.setTag(null);
        this.loginRootLayout.setTag(null);
        this.txtLoginJoinUsLabel.setTag(null);
        setRootTag(root);
        // Listener ids map to views as follows: 1 changeOrientation, 2 imgLanguageSelect, 3
        // btnLoginGPS, 4 btnLoginInternet, 5 btnHelp, 6 txtLoginJoinUsLabel. These pairings are
        // attached in executeBindings under the 0x40 bit.
        this.mCallback233 = new OnClickListener(this, 6);
        this.mCallback231 = new OnClickListener(this, 4);
        this.mCallback229 = new OnClickListener(this, 2);
        this.mCallback228 = new OnClickListener(this, 1);
        this.mCallback232 = new OnClickListener(this, 5);
        this.mCallback230 = new OnClickListener(this, 3);
        // Must come after the listeners are assigned, because the first executeBindings attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask. 0x40 alone is enough because every recompute
                // mask in executeBindings (0x4d, 0x45, 0x49, 0x42, 0x40) includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts, including 0x10 and 0x20, which no block in executeBindings
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. For a known id, a value of the
        // wrong type fails the cast with ClassCastException.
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
        // Registers systemSettings as observed field 0 so that its change notifications reach
        // onFieldChange. preferencies and handlers are stored without registration.
        updateRegistration(0, SystemSettings);
        this.mSystemSettings = SystemSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemSettings);
        super.requestRebind();
    }
    @Override
    public void setLanguageManager(@Nullable Languages LanguageManager) {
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
        // Bit 0x10 is set, but no executeBindings mask tests it, so a new preferencies value
        // changes no view. It is read only when listener 1 fires.
        this.mPreferencies = Preferencies;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.preferencies);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable ClickEvents Handlers) {
        // handlers is read only inside _internalCallbackOnClick. While it is null, every click
        // does nothing.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 systemSettings, 1
        // languageManager, 2 the GPS ObservableBoolean, 3 the network ObservableBoolean. Returning
        // true asks for a rebind.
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
        // Only a whole-object notification (BR._all) is acted on. A notification naming a single
        // property returns false and leaves the mask unchanged.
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
    private boolean onChangeSystemSettingsIsGpsEnabled(ObservableBoolean SystemSettingsIsGpsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ObservableBoolean.set reports its change as BR._all, so each toggle of
                    // isGpsEnabled lands here and sets 0x4.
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
        synchronized(this) {
            // The mask is copied and zeroed under the lock. Bits that a setter on another thread
            // adds during the recompute are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SysEnvData systemSettings = mSystemSettings;
        Languages languageManager = mLanguageManager;
        IDriverPreferencies preferencies = mPreferencies;
        ClickEvents handlers = mHandlers;
        ObservableBoolean systemSettingsIsGpsEnabled = null;
        boolean isGpsEnableBoolean0 = false;
        Drawable systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableIconGpsOkBtnLoginGPSAndroidDrawableIconGpsError = null;
        boolean isGpsEnable = false;
        ObservableBoolean systemSettingsIsNetworkAvailable = null;
        boolean systemSettingsIsNetworkAvailableBoolean0 = false;
        Drawable systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableIconInternetOkBtnLoginInternetAndroidDrawableIconInternetError = null;
        boolean isNetworkAvailable = false;
        LanguageBean languageManagerCurrentLanguage = null;
        boolean languageManagerCurrentLanguage1 = false;
        int languageManagerCurrentLanguageIcon = 0;
        int languageManagerCurrentLanguageIcon0 = 0;

        // 0x4d is 0x40|0x8|0x4|0x1. For example, a GPS toggle leaves only 0x4, which passes this
        // test and 0x45 but not 0x49, so only the GPS button is refreshed.
        if ((dirtyFlags & 0x4dL) != 0) {


                if ((dirtyFlags & 0x45L) != 0) {
                    if (systemSettings != null) {
                        // read systemSettings.isGpsEnabled
                        systemSettingsIsGpsEnabled = systemSettings.getIsGpsEnabled();
                    }
                    // Re-registers field 2 on every pass because systemSettings may now return a
                    // different ObservableBoolean, or null when systemSettings itself is null.
                    updateRegistration(2, systemSettingsIsGpsEnabled);


                    // When systemSettings or its boolean is null, the value stays false. The
                    // button then gets the error icon and is enabled.
                    if(systemSettingsIsGpsEnabled != null) {
                        // read systemSettings.isGpsEnabled.get()
                        isGpsEnableBoolean0 = systemSettingsIsGpsEnabled.get();
                    }
                    // Bits 0x200 and 0x400 are set only on the local copy to record the branch
                    // taken. Nothing later in this method tests them.
                    if((dirtyFlags & 0x45L) != 0) {
                        if(isGpsEnableBoolean0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read !systemSettings.isGpsEnabled.get()
                    isGpsEnable = !isGpsEnableBoolean0;
                    // read systemSettings.isGpsEnabled.get() ? @drawable/icon_gps_ok : @drawable/icon_gps_error
                    systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableIconGpsOkBtnLoginGPSAndroidDrawableIconGpsError = AppCompatResources.getDrawable(this.btnLoginGPS.getContext(), (isGpsEnableBoolean0) ? (R.drawable.icon_gps_ok) : (R.drawable.icon_gps_error));
                }


                // 0x49 is 0x40|0x8|0x1. The network button is recomputed on a full rebind, a new
                // systemSettings, or a network toggle.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (systemSettings != null) {
                        // read systemSettings.isNetworkAvailable
                        systemSettingsIsNetworkAvailable = systemSettings.getIsNetworkAvailable();
                    }
                    // Same re-registration as field 2, for the network ObservableBoolean as field
                    // 3.
                    updateRegistration(3, systemSettingsIsNetworkAvailable);


                    if(systemSettingsIsNetworkAvailable != null) {
                        // read systemSettings.isNetworkAvailable.get()
                        systemSettingsIsNetworkAvailableBoolean0 = systemSettingsIsNetworkAvailable.get();
                    }
                    // Bits 0x80 and 0x100 mirror 0x200 and 0x400 for the network branch and are
                    // likewise never tested afterwards.
                    if((dirtyFlags & 0x49L) != 0) {
                        if(systemSettingsIsNetworkAvailableBoolean0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read systemSettings.isNetworkAvailable.get() ? @drawable/icon_internet_ok : @drawable/icon_internet_error
                    systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableIconInternetOkBtnLoginInternetAndroidDrawableIconInternetError = AppCompatResources.getDrawable(this.btnLoginInternet.getContext(), (systemSettingsIsNetworkAvailableBoolean0) ? (R.drawable.icon_internet_ok) : (R.drawable.icon_internet_error));
                    // read !systemSettings.isNetworkAvailable.get()
                    isNetworkAvailable = !systemSettingsIsNetworkAvailableBoolean0;
                }
        }

        // 0x42 is 0x40|0x2, so the language icon is recomputed only on a full rebind or a
        // languageManager change.
        if ((dirtyFlags & 0x42L) != 0) {

                    if (languageManager != null) {
                        // read languageManager.currentLanguage
                        languageManagerCurrentLanguage = languageManager.getCurrentLanguage();
                    }


                    // read languageManager.currentLanguage == null
                    languageManagerCurrentLanguage1 = (languageManagerCurrentLanguage) == (null);
                    // 0x1000 marks a null current language and 0x800 a present one. The 0x800 bit
                    // gates the icon read just below, so getIcon is never called on null.
                    if((dirtyFlags & 0x42L) != 0) {
                        if(languageManagerCurrentLanguage1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
        }

        if ((dirtyFlags & 0x800L) != 0) {

                if (languageManagerCurrentLanguage != null) {
                    // read languageManager.currentLanguage.icon
                    languageManagerCurrentLanguageIcon = languageManagerCurrentLanguage.getIcon();
                }
        }

        // Example: with no current language the icon id is 0; with a language present, its getIcon
        // value is passed on unchanged.
        if ((dirtyFlags & 0x42L) != 0) {

                // read languageManager.currentLanguage == null ? 0 : languageManager.currentLanguage.icon
                languageManagerCurrentLanguageIcon0 = ((languageManagerCurrentLanguage1) ? (0) : (languageManagerCurrentLanguageIcon));
        }

        // Listeners are attached only on a full rebind, not on every variable change, because they
        // read the fields themselves when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnHelp.setOnClickListener(mCallback232);
            this.btnLoginGPS.setOnClickListener(mCallback230);
            this.btnLoginInternet.setOnClickListener(mCallback231);
            this.changeOrientation.setOnClickListener(mCallback228);
            this.imgLanguageSelect.setOnClickListener(mCallback229);
            this.txtLoginJoinUsLabel.setOnClickListener(mCallback233);
        }



        if ((dirtyFlags & 0x45L) != 0) {

                TextViewBindingAdapter.setDrawableTop(this.btnLoginGPS, systemSettingsIsGpsEnabledBtnLoginGPSAndroidDrawableIconGpsOkBtnLoginGPSAndroidDrawableIconGpsError);
                // The button is enabled while GPS is off and disabled while GPS is on. Its icon
                // follows the same boolean.
                this.btnLoginGPS.setEnabled(isGpsEnable);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                TextViewBindingAdapter.setDrawableTop(this.btnLoginInternet, systemSettingsIsNetworkAvailableBtnLoginInternetAndroidDrawableIconInternetOkBtnLoginInternetAndroidDrawableIconInternetError);
                // The enabled state is likewise inverted: the button is enabled only while the
                // network is unavailable.
                this.btnLoginInternet.setEnabled(isNetworkAvailable);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                // This overload from the project's BindingAdapter takes a resource id rather than
                // a Drawable. The 0 for a missing language is passed through as is.
                BindingAdapter.setDrawableTop(this.imgLanguageSelect, languageManagerCurrentLanguageIcon0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies the needed fields into locals and calls the handler only when handlers
        // is non-null. An unknown sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables
                // preferencies
                IDriverPreferencies preferencies = mPreferencies;
                // handlers
                ClickEvents handlers = mHandlers;
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Passes the root view's Context together with preferencies, which may be
                    // null.
                    handlers.rotateScreen(getRoot().getContext(), preferencies);
                }
                break;
            }
            case 2: {
                // localize variables
                // handlers
                ClickEvents handlers = mHandlers;
                // languageManager
                Languages languageManager = mLanguageManager;
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Passes the clicked view itself, not a Context, together with
                    // languageManager, which may be null.
                    handlers.selectLanguage(callbackArg_0, languageManager);
                }
                break;
            }
            case 3: {
                // localize variables
                // handlers
                ClickEvents handlers = mHandlers;
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Cases 3 to 6 differ only in which ClickEvents method is called with the root
                    // view's Context.
                    handlers.gpsSettings(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables
                // handlers
                ClickEvents handlers = mHandlers;
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.dataConnectionSettings(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // localize variables
                // handlers
                ClickEvents handlers = mHandlers;
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.help(getRoot().getContext());
                }
                break;
            }
            case 6: {
                // localize variables
                // handlers
                ClickEvents handlers = mHandlers;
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
