/*
 * Declares the typed view holder for the order_info_client_details layout. It exposes seventeen
 * views of that layout as final fields, among them client name, image, rating and preference
 * icons, and holds one bindable variable, the order. Its setter is left to a concrete subclass,
 * which must store the order and schedule a rebind. Instances come from inflate, which builds the
 * views from the layout, or from bind, which wraps a tree already inflated from it. Both paths go
 * through the data binding library, which selects the subclass registered for the layout id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class OrderCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView callClient;

  @NonNull
  public final ImageView clientImage;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final RatingBar clientRatingBar;

  @NonNull
  public final TextView clientRatingTitle;

  @NonNull
  public final ImageView clientWithFavIcon;

  @NonNull
  public final ConstraintLayout driverInfoHolder;

  @NonNull
  public final LinearLayout layoutClientInfo;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView newOrderCorporateClient;

  @NonNull
  public final ImageView prefsElPayment;

  @NonNull
  public final ImageView prefsExtraseats;

  @NonNull
  public final ImageView prefsLugage;

  @NonNull
  public final TextView ratingAsNumber;

  /**
   * Holds the order last passed to setOrder and is null until one is stored; getOrder returns it
   * as is.
   */
  @Bindable
  protected BaseOrder mOrder;

  /**
   * The views arrive already located in the inflated tree, and each is kept in the matching final
   * field. _localFieldCount is the number of observable slots the subclass may register.
   */
  protected OrderCustomerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier2, ImageView callClient, ImageView clientImage,
      TextView clientName, RatingBar clientRatingBar, TextView clientRatingTitle,
      ImageView clientWithFavIcon, ConstraintLayout driverInfoHolder,
      LinearLayout layoutClientInfo, LinearLayout linearLayout1, LinearLayout linearLayout4,
      TextView messageTextView, TextView newOrderCorporateClient, ImageView prefsElPayment,
      ImageView prefsExtraseats, ImageView prefsLugage, TextView ratingAsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.callClient = callClient;
    this.clientImage = clientImage;
    this.clientName = clientName;
    this.clientRatingBar = clientRatingBar;
    this.clientRatingTitle = clientRatingTitle;
    this.clientWithFavIcon = clientWithFavIcon;
    this.driverInfoHolder = driverInfoHolder;
    this.layoutClientInfo = layoutClientInfo;
    this.linearLayout1 = linearLayout1;
    this.linearLayout4 = linearLayout4;
    this.messageTextView = messageTextView;
    this.newOrderCorporateClient = newOrderCorporateClient;
    this.prefsElPayment = prefsElPayment;
    this.prefsExtraseats = prefsExtraseats;
    this.prefsLugage = prefsLugage;
    this.ratingAsNumber = ratingAsNumber;
  }

  /**
   * Accepts null; how null is rendered depends on the subclass's binding code.
   */
  public abstract void setOrder(@Nullable BaseOrder order);

  @Nullable
  public BaseOrder getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so adapters set through
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the class name, decides which views are built. If attachToRoot is true
    // the result is added to root; if false, root only supplies layout parameters.
    return ViewDataBinding.<OrderCustomerInfoBinding>inflateInternal(inflater, R.layout.order_info_client_details, root, attachToRoot, component);
  }

  @NonNull
  public static OrderCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<OrderCustomerInfoBinding>inflateInternal(inflater, R.layout.order_info_client_details, null, false, component);
  }

  public static OrderCustomerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an order_info_client_details layout.
    return (OrderCustomerInfoBinding)bind(component, view, R.layout.order_info_client_details);
  }
}
