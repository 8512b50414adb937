/*
 * Typed handle for the voice_screen_fragment layout, exposing two FrameLayout areas, the binding
 * of a nested voice top section and one nullable bindable DriverBeanWraper. The static inflate and
 * bind factories pass the layout id to ViewDataBinding, while a subclass implements setDrvBean.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public abstract class VoiceScreenFragmentBinding extends ViewDataBinding {
  /**
   * Null until setDrvBean runs, and getDrvBean returns it unchanged, so readers must handle null.
   */
  @Nullable
  @Bindable
  protected DriverBeanWraper mDrvBean;

  @NonNull
  public final FrameLayout dashboardBottom;

  @NonNull
  public final FrameLayout dashboardTop;

  /**
   * A binding object of its own, so the views inside that section are reached through it rather
   * than through fields of this class.
   */
  @NonNull
  public final VoiceTopFragmentBinding voiceTopFragment;

  /**
   * Both FrameLayout parameters share a type, so a caller that passes them in the wrong order
   * still compiles but binds the wrong areas.
   */
  protected VoiceScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dashboardBottom, FrameLayout dashboardTop,
      VoiceTopFragmentBinding voiceTopFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardBottom = dashboardBottom;
    this.dashboardTop = dashboardTop;
    this.voiceTopFragment = voiceTopFragment;
  }

  public abstract void setDrvBean(@Nullable DriverBeanWraper drvBean);

  @Nullable
  public DriverBeanWraper getDrvBean() {
    return mDrvBean;
  }

  @NonNull
  public static VoiceScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout parameters and attachToRoot decides
    // whether the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceScreenFragmentBinding>inflateInternal(inflater, R.layout.voice_screen_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent using the default component, so the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static VoiceScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VoiceScreenFragmentBinding>inflateInternal(inflater, R.layout.voice_screen_fragment, null, false, component);
  }

  /**
   * Expects the root view of voice_screen_fragment; the overload below casts the result to this
   * type.
   */
  public static VoiceScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (VoiceScreenFragmentBinding)bind(component, view, R.layout.voice_screen_fragment);
  }
}
