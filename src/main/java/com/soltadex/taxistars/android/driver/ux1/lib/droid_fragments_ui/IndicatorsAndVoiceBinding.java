/*
 * Holds the views of the ux1_top_indicators_fragment layout: a date/time text, four indicator
 * images, a guideline and their holder. It also carries three bindable variables: system settings,
 * driver model and driver. Subclasses implement the setters, and the getters return the protected
 * fields, which are null until assigned. The static inflate and bind methods produce instances for
 * this layout; the short forms pass DataBindingUtil's default component.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.SysEnvData;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public abstract class IndicatorsAndVoiceBinding extends ViewDataBinding {
  public final TextView dateTimeTextView;

  public final Guideline guideline;

  public final ImageView imgBalanceIndicator;

  public final ImageView imgGpsIndicator;

  public final ImageView imgNetworkIndicator;

  public final ImageView imgS2dmIndicator;

  public final ConstraintLayout indicatorsHolder;

  @Bindable
  protected SysEnvData mSystemSettings;

  @Bindable
  protected DriverModel mModel;

  @Bindable
  protected DriverBeanWraper mDriver;

  /**
   * _root is the layout's root view and the remaining views are its children, kept in final fields
   * so callers reach them directly.
   */
  protected IndicatorsAndVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTimeTextView, Guideline guideline, ImageView imgBalanceIndicator,
      ImageView imgGpsIndicator, ImageView imgNetworkIndicator, ImageView imgS2dmIndicator,
      ConstraintLayout indicatorsHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeTextView = dateTimeTextView;
    this.guideline = guideline;
    this.imgBalanceIndicator = imgBalanceIndicator;
    this.imgGpsIndicator = imgGpsIndicator;
    this.imgNetworkIndicator = imgNetworkIndicator;
    this.imgS2dmIndicator = imgS2dmIndicator;
    this.indicatorsHolder = indicatorsHolder;
  }

  public abstract void setSystemSettings(SysEnvData systemSettings);

  public SysEnvData getSystemSettings() {
    return mSystemSettings;
  }

  public abstract void setModel(DriverModel model);

  public DriverModel getModel() {
    return mModel;
  }

  public abstract void setDriver(DriverBeanWraper driver);

  public DriverBeanWraper getDriver() {
    return mDriver;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  public static IndicatorsAndVoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorsAndVoiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<IndicatorsAndVoiceBinding>inflateInternal(inflater, R.layout.ux1_top_indicators_fragment, root, attachToRoot, bindingComponent);
  }

  public static IndicatorsAndVoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorsAndVoiceBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null root and false inflate the view detached, with no layout parameters from a container.
    return ViewDataBinding.<IndicatorsAndVoiceBinding>inflateInternal(inflater, R.layout.ux1_top_indicators_fragment, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated instead of creating a new one.
   */
  public static IndicatorsAndVoiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorsAndVoiceBinding bind(View view, Object bindingComponent) {
    // The layout id selects the binding for view, so the cast holds only for views inflated from
    // ux1_top_indicators_fragment.
    return (IndicatorsAndVoiceBinding)bind(bindingComponent, view, R.layout.ux1_top_indicators_fragment);
  }
}
