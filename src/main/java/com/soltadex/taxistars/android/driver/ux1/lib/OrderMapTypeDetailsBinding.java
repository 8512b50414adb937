/*
 * Declares the abstract binding for the order_map_type_details layout. It holds final references
 * to six of that layout's views and one bindable BaseOrder, and leaves setOrder to a concrete
 * subclass. Each static inflate or bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the binding object produced for the layout is
 * returned cast to this type. Overloads that take no component pass DataBindingUtil's default
 * component.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderMapTypeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout elementsHolder;

  @NonNull
  public final LinearLayout orderPremiumDiscount;

  @NonNull
  public final ImageView orderTypeFixed;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final LinearLayout serviceImageAndName;

  @NonNull
  public final LinearLayout tariffPriceHolder;

  /**
   * Written only through a subclass's setOrder; getOrder returns whatever was last set there,
   * which is null until a non-null order is set.
   */
  @Bindable
  protected BaseOrder mOrder;

  /**
   * A subclass takes these views out of the array built by mapBindings and passes them here. The
   * fields are final, so each view reference is fixed for the life of the binding.
   */
  protected OrderMapTypeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout elementsHolder, LinearLayout orderPremiumDiscount, ImageView orderTypeFixed,
      ImageView serviceIcon, LinearLayout serviceImageAndName, LinearLayout tariffPriceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elementsHolder = elementsHolder;
    this.orderPremiumDiscount = orderPremiumDiscount;
    this.orderTypeFixed = orderTypeFixed;
    this.serviceIcon = serviceIcon;
    this.serviceImageAndName = serviceImageAndName;
    this.tariffPriceHolder = tariffPriceHolder;
  }

  /**
   * A subclass must store the order and schedule a rebind; this class has no rebind logic of its
   * own.
   */
  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters, and the caller must attach the view.
   */
  @NonNull
  public static OrderMapTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderMapTypeDetailsBinding>inflateInternal(inflater, R.layout.order_map_type_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root view to a
   * container.
   */
  @NonNull
  public static OrderMapTypeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapTypeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderMapTypeDetailsBinding>inflateInternal(inflater, R.layout.order_map_type_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from order_map_type_details instead of inflating a new
   * one.
   */
  @NonNull
  public static OrderMapTypeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static OrderMapTypeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from order_map_type_details. A root inflated from another
    // layout yields a binding of a different class.
    return (OrderMapTypeDetailsBinding)bind(component, view, R.layout.order_map_type_details);
  }
}
