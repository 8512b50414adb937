/*
 * Declares the typed binding for layout ux1_activity_login_with_accounts: final references to nine
 * views, four @Bindable variable fields with getters, and abstract setters. A subclass passes the
 * views into the constructor and implements the setters, deciding how a new value leads to a
 * rebind. The static inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * while bind wraps a view that is already inflated. Both use DataBindingUtil's default component
 * when none is given.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.ClickEvents;
import com.soltadex.taxistars.android.driver.ux1.lib.ui.languages.Languages;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

public abstract class LoginScreenTestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountHost;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnLoginGPS;

  @NonNull
  public final Button btnLoginInternet;

  @NonNull
  public final Button changeOrientation;

  @NonNull
  public final Button imgLanguageSelect;

  @NonNull
  public final ImageView loginImageViewLogo;

  @NonNull
  public final FrameLayout loginRootLayout;

  @NonNull
  public final Button txtLoginJoinUsLabel;

  /**
   * These fields are protected so subclass setters write them directly. Each getter returns the
   * stored reference, which is null until its setter runs.
   */
  @Bindable
  protected SysEnvData mSystemSettings;

  @Bindable
  protected Languages mLanguageManager;

  @Bindable
  protected IDriverPreferencies mPreferencies;

  @Bindable
  protected ClickEvents mHandlers;

  protected LoginScreenTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountHost, Button btnHelp, Button btnLoginGPS, Button btnLoginInternet,
      Button changeOrientation, Button imgLanguageSelect, ImageView loginImageViewLogo,
      FrameLayout loginRootLayout, Button txtLoginJoinUsLabel) {
    // _localFieldCount sizes the observable field slots kept by ViewDataBinding. The views are
    // plain assignments, so a subclass must pass them in exactly this parameter order.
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

  public abstract void setSystemSettings(@Nullable SysEnvData systemSettings);

  @Nullable
  public SysEnvData getSystemSettings() {
    return mSystemSettings;
  }

  public abstract void setLanguageManager(@Nullable Languages languageManager);

  @Nullable
  public Languages getLanguageManager() {
    return mLanguageManager;
  }

  public abstract void setPreferencies(@Nullable IDriverPreferencies preferencies);

  @Nullable
  public IDriverPreferencies getPreferencies() {
    return mPreferencies;
  }

  public abstract void setHandlers(@Nullable ClickEvents handlers);

  @Nullable
  public ClickEvents getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static LoginScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root when attachToRoot is true. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LoginScreenTestBinding>inflateInternal(inflater, R.layout.ux1_activity_login_with_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static LoginScreenTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the layout root gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginScreenTestBinding>inflateInternal(inflater, R.layout.ux1_activity_login_with_accounts, null, false, component);
  }

  @NonNull
  public static LoginScreenTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginScreenTestBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding made for this layout id, and the cast throws ClassCastException if
    // that binding is of another class.
    return (LoginScreenTestBinding)bind(component, view, R.layout.ux1_activity_login_with_accounts);
  }
}
