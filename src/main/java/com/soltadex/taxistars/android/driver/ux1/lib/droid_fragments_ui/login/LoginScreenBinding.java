/*
 * Declares the data-binding class for the login layout ux1_activity_login_with_accounts_test. Its
 * views are exposed as final fields, and there are four bindable variables: click handlers,
 * language manager, preferences and system settings. The static inflate and bind methods build an
 * instance either from a layout inflater or from an existing view. Overloads without a binding
 * component fill in DataBindingUtil's default one. The variable setters are abstract, so a
 * concrete subclass decides how each new value reaches the views; the getters only return the
 * stored fields.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public abstract class LoginScreenBinding extends ViewDataBinding {

    public ClickEvents getHandlers() {
        return mHandlers;
    }

    public Languages getLanguageManager() {
        return mLanguageManager;
    }

    public IDriverPreferencies getPreferencies() {
        return mPreferencies;
    }

    public SysEnvData getSystemSettings() {
        return mSystemSettings;
    }

    public final FrameLayout accountHost;
    public final Button btnHelp;
    public final Button btnLoginGPS;
    public final Button btnLoginInternet;
    public final Button changeOrientation;
    public final Button imgLanguageSelect;
    public final ImageView loginImageViewLogo;
    public final FrameLayout loginRootLayout;
    public final Button txtLoginJoinUsLabel;
    @Bindable
    protected ClickEvents mHandlers;
    @Bindable
    protected Languages mLanguageManager;
    @Bindable
    protected IDriverPreferencies mPreferencies;
    @Bindable
    protected SysEnvData mSystemSettings;

    public abstract void setHandlers(ClickEvents handlers);

    public abstract void setLanguageManager(Languages languageManager);

    public abstract void setPreferencies(IDriverPreferencies preferencies);

    public abstract void setSystemSettings(SysEnvData systemSettings);

    /**
     * Stores the view references in the order the caller passes them. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observable fields in the layout.
     */
    protected LoginScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout accountHost, Button btnHelp, Button btnLoginGPS, Button btnLoginInternet, Button changeOrientation, Button imgLanguageSelect, ImageView loginImageViewLogo, FrameLayout loginRootLayout, Button txtLoginJoinUsLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountHost = accountHost;
        this.btnHelp = btnHelp;
        this.btnLoginGPS = btnLoginGPS;
        this.btnLoginInternet = btnLoginInternet;
        this.changeOrientation = changeOrientation;
        this.imgLanguageSelect = imgLanguageSelect;
        this.loginImageViewLogo = loginImageViewLogo;
        this.loginRootLayout = loginRootLayout;
        this.txtLoginJoinUsLabel = txtLoginJoinUsLabel;
    }

    /**
     * Inflates the layout under root, attaching it when attachToRoot is true, and uses the default
     * binding component.
     */
    public static LoginScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast holds because inflateInternal creates the binding class registered for this
        // layout id.
        return (LoginScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ux1_activity_login_with_accounts_test, root, attachToRoot, bindingComponent);
    }

    public static LoginScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginScreenBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the new root view has no parent, so the
        // caller must add it to a hierarchy.
        return (LoginScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ux1_activity_login_with_accounts_test,
                null, false, bindingComponent);
    }

    public static LoginScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginScreenBinding bind(View view, Object bindingComponent) {
        // Binds a view that is already inflated. The layout id is passed for the lookup, so the
        // view must come from this same layout.
        return (LoginScreenBinding)bind(bindingComponent, view, R.layout.ux1_activity_login_with_accounts_test);
    }
}
