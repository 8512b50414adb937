/*
 * Holds typed handles to the QR code image and five text views of the
 * order_traveling_qr_code_fragment layout, plus two bindable driver values, and offers the static
 * inflate and bind entry points. inflate builds a new view tree from that layout, bind attaches to
 * an existing one, and the overloads without a component use DataBindingUtil's default. The
 * setters for drvBean and drvBeanWraper are abstract, so a subclass decides how each value reaches
 * the views. The getters return the stored fields.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

public abstract class OrderTravelingQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgQrCode;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtDriverLicense;
    @NonNull
    public final TextView txtDriverName;
    @NonNull
    public final TextView txtRefferalCode;
    @NonNull
    public final TextView txtTaxiCompany;
    /**
     * Both fields start as null, and the getters below return them unchanged.
     */
    @Bindable
    protected DriverBean mDrvBean;
    @Bindable
    protected DriverBeanWraper mDrvBeanWraper;
    /**
     * Only assigns the six view handles; the local field count goes to ViewDataBinding.
     */
    protected OrderTravelingQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgQrCode, TextView txtDescription, TextView txtDriverLicense, TextView txtDriverName, TextView txtRefferalCode, TextView txtTaxiCompany) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgQrCode = imgQrCode;
        this.txtDescription = txtDescription;
        this.txtDriverLicense = txtDriverLicense;
        this.txtDriverName = txtDriverName;
        this.txtRefferalCode = txtRefferalCode;
        this.txtTaxiCompany = txtTaxiCompany;
    }
    public abstract void setDrvBean(@Nullable DriverBean DrvBean);
    @Nullable
    public DriverBean getDrvBean() {
        return mDrvBean;
    }
    public abstract void setDrvBeanWraper(@Nullable DriverBeanWraper DrvBeanWraper);
    @Nullable
    public DriverBeanWraper getDrvBeanWraper() {
        return mDrvBeanWraper;
    }
    @NonNull
    public static OrderTravelingQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTravelingQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root.
        return ViewDataBinding.<OrderTravelingQrCodeBinding>inflateInternal(inflater, R.layout.order_traveling_qr_code_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static OrderTravelingQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderTravelingQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root to a container.
        return ViewDataBinding.<OrderTravelingQrCodeBinding>inflateInternal(inflater, R.layout.order_traveling_qr_code_fragment, null, false, component);
    }
    public static OrderTravelingQrCodeBinding bind(@NonNull View view) {
        // view must be the root of an already inflated order_traveling_qr_code_fragment tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderTravelingQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this binding type.
        return (OrderTravelingQrCodeBinding)bind(component, view, R.layout.order_traveling_qr_code_fragment);
    }
}
