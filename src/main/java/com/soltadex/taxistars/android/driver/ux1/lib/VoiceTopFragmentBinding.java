/*
 * Holds the top bar's four views, handed in by a subclass constructor, and the bindable mDrvBean
 * that a subclass's setDrvBean fills in. The static inflate and bind methods all end in
 * inflateInternal or the base bind with R.layout.voice_top_fragment; the forms without a component
 * use DataBindingUtil's default one.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

/**
 * Binding for voice_top_fragment, the top bar of the voice screen: the driver's place in the area
 * queue and the back button.
 */
public abstract class VoiceTopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtPositionInQueue;

  @NonNull
  public final TextView txtQueueCount;

  @NonNull
  public final Button voiceBackButtonId;

  /**
   * Null until setDrvBean runs; getDrvBean returns it as stored.
   */
  @Bindable
  protected DriverBeanWraper mDrvBean;

  /**
   * The local field count tells the base class how many observable slots the subclass registers.
   */
  protected VoiceTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topbar, TextView txtPositionInQueue, TextView txtQueueCount,
      Button voiceBackButtonId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topbar = topbar;
    this.txtPositionInQueue = txtPositionInQueue;
    this.txtQueueCount = txtQueueCount;
    this.voiceBackButtonId = voiceBackButtonId;
  }

  /**
   * The implementing subclass stores the bean, marks it dirty and schedules a rebind of the queue
   * texts.
   */
  public abstract void setDrvBean(@Nullable DriverBeanWraper drvBean);

  @Nullable
  public DriverBeanWraper getDrvBean() {
    return mDrvBean;
  }

  @NonNull
  public static VoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root; root only supplies layout
    // parameters.
    return ViewDataBinding.<VoiceTopFragmentBinding>inflateInternal(inflater, R.layout.voice_top_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<VoiceTopFragmentBinding>inflateInternal(inflater, R.layout.voice_top_fragment, null, false, component);
  }

  public static VoiceTopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from voice_top_fragment; the base result is cast to this
    // type.
    return (VoiceTopFragmentBinding)bind(component, view, R.layout.voice_top_fragment);
  }
}
