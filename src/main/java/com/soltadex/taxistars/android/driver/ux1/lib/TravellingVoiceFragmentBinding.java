/*
 * Declares the view fields and bindable variables of the travelling-order screen with voice
 * controls; a concrete subclass fills in the views and implements the setters. The static inflate
 * and bind factories create a binding for layout order_travelling_voice_fragment, or attach one to
 * an existing view, using DataBindingUtil's default component unless a component is passed. Each
 * getter returns the last value stored by the matching setter. The setters are abstract so the
 * subclass can mark its dirty state and request a rebind.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.IVoiceBack;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.ICurrentOrderCommands;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

public abstract class TravellingVoiceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEndTrip;

  @NonNull
  public final LinearLayout orderButtonsHolder;

  @NonNull
  public final TextView txtTripTimer;

  /**
   * The binding of the included layout; its variables are set through this object rather than on
   * individual views.
   */
  @NonNull
  public final OrderVoiceTopFragmentBinding voiceFragment;

  @Bindable
  protected Long mTimer;

  @Bindable
  protected ICurrentOrderCommands.ICurrentOrderTravellingCommands mCommands;

  @Bindable
  protected CurrentOrder mOrder;

  @Bindable
  protected IVoiceBack mVoiceBack;

  @Bindable
  protected Boolean mIsEndTripEnabled;

  /**
   * Receives the views the subclass has already resolved. _localFieldCount is the number of
   * observables the subclass watches.
   */
  protected TravellingVoiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEndTrip, LinearLayout orderButtonsHolder, TextView txtTripTimer,
      OrderVoiceTopFragmentBinding voiceFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEndTrip = btnEndTrip;
    this.orderButtonsHolder = orderButtonsHolder;
    this.txtTripTimer = txtTripTimer;
    this.voiceFragment = voiceFragment;
  }

  public abstract void setTimer(@Nullable Long timer);

  @Nullable
  public Long getTimer() {
    return mTimer;
  }

  public abstract void setCommands(
      @Nullable ICurrentOrderCommands.ICurrentOrderTravellingCommands commands);

  @Nullable
  public ICurrentOrderCommands.ICurrentOrderTravellingCommands getCommands() {
    return mCommands;
  }

  public abstract void setOrder(@Nullable CurrentOrder order);

  @Nullable
  public CurrentOrder getOrder() {
    return mOrder;
  }

  public abstract void setVoiceBack(@Nullable IVoiceBack voiceBack);

  @Nullable
  public IVoiceBack getVoiceBack() {
    return mVoiceBack;
  }

  public abstract void setIsEndTripEnabled(@Nullable Boolean isEndTripEnabled);

  @Nullable
  public Boolean getIsEndTripEnabled() {
    return mIsEndTripEnabled;
  }

  @NonNull
  public static TravellingVoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravellingVoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: true adds the inflated view to root, while false
    // only uses root to build layout parameters.
    return ViewDataBinding.<TravellingVoiceFragmentBinding>inflateInternal(inflater, R.layout.order_travelling_voice_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TravellingVoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravellingVoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and carries no layout
    // parameters from a parent.
    return ViewDataBinding.<TravellingVoiceFragmentBinding>inflateInternal(inflater, R.layout.order_travelling_voice_fragment, null, false, component);
  }

  public static TravellingVoiceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravellingVoiceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that was already inflated from
    // order_travelling_voice_fragment.
    return (TravellingVoiceFragmentBinding)bind(component, view, R.layout.order_travelling_voice_fragment);
  }
}
