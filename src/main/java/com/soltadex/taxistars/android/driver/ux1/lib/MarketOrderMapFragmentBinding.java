/*
 * Declares the view references and bindable variables for the market order map screen, along with
 * static helpers that inflate or bind the market_order_map_fragment layout and return it typed as
 * this class. Because the class is abstract, every object those helpers return is a concrete
 * subclass built from this constructor. Each view field is assigned once in the constructor and
 * never reassigned. The order, driver model, map objects, ETA values and the accept, reject and
 * error commands sit in protected fields. Plain getters read these fields, while writing goes
 * through abstract setters, which leaves the choice of which views to refresh to the subclass.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.EtaManager;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IMarketOrderCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.components.ScrollTextView;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public abstract class MarketOrderMapFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backButtonHolder;
    @NonNull
    public final Button btnAcceptOrder;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnEta;
    @NonNull
    public final Button btnManualOrderAcceptErrorOK;
    @NonNull
    public final ImageButton btnRejectOrder;
    @NonNull
    public final FrameLayout frmOrderMapTypeDetails;
    @NonNull
    public final LinearLayout hostActionButtons;
    @NonNull
    public final LinearLayout hostManualOrderAcceptError;
    @NonNull
    public final FrameLayout hostMapNav;
    @NonNull
    public final LinearLayout hostStartAddress;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final FrameLayout mapHolder;
    @NonNull
    public final ImageView messageImageView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final LinearLayout orderNoteHolder;
    @NonNull
    public final LinearLayout topLeftThings;
    @NonNull
    public final TextView txtManualOrderAcceptErrorMessage;
    @NonNull
    public final ScrollTextView txtStartAddress;
    @NonNull
    public final TextView txtTimer;
    /**
     * These bindable fields stay null until a setter assigns them, so every getter below can
     * return null.
     */
    @Bindable
    protected EtaManager mEtaManager;
    @Bindable
    protected Integer mDefaultEta;
    @Bindable
    protected Long mRemainingTime;
    @Bindable
    protected IMarketOrderCommands.IMarkerOrderAccept mAccept;
    @Bindable
    protected IMarketOrderCommands.IMarkerOrderReject mReject;
    @Bindable
    protected IMarketOrderCommands.IMarkerOrderErrorAction mOnError;
    @Bindable
    protected IMapPresentation mMapPresentation;
    @Bindable
    protected IMapCommands mMapCommands;
    @Bindable
    protected BaseOrder mOrder;
    @Bindable
    protected DriverModel mModel;

    /**
     * _localFieldCount is passed straight to the superclass as the number of observable fields a
     * subclass may register. The view arguments are stored without null checks, so they must match
     * the views in the layout.
     */
    protected MarketOrderMapFragmentBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, LinearLayout backButtonHolder,
                                            Button btnAcceptOrder, Button btnBack, Button btnEta,
                                            Button btnManualOrderAcceptErrorOK,
                                            ImageButton btnRejectOrder,
                                            FrameLayout frmOrderMapTypeDetails,
                                            LinearLayout hostActionButtons,
                                            LinearLayout hostManualOrderAcceptError,
                                            FrameLayout hostMapNav, LinearLayout hostStartAddress,
                                            LinearLayout linearLayout1, FrameLayout mapHolder,
                                            ImageView messageImageView,
                                            TextView messageTextView, LinearLayout orderNoteHolder,
                                            LinearLayout topLeftThings,
                                            TextView txtManualOrderAcceptErrorMessage,
                                            ScrollTextView txtStartAddress, TextView txtTimer) {
        // The superclass must be initialised before any field assignment, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButtonHolder = backButtonHolder;
        this.btnAcceptOrder = btnAcceptOrder;
        this.btnBack = btnBack;
        this.btnEta = btnEta;
        this.btnManualOrderAcceptErrorOK = btnManualOrderAcceptErrorOK;
        this.btnRejectOrder = btnRejectOrder;
        this.frmOrderMapTypeDetails = frmOrderMapTypeDetails;
        this.hostActionButtons = hostActionButtons;
        this.hostManualOrderAcceptError = hostManualOrderAcceptError;
        this.hostMapNav = hostMapNav;
        this.hostStartAddress = hostStartAddress;
        this.linearLayout1 = linearLayout1;
        this.mapHolder = mapHolder;
        this.messageImageView = messageImageView;
        this.messageTextView = messageTextView;
        this.orderNoteHolder = orderNoteHolder;
        this.topLeftThings = topLeftThings;
        this.txtManualOrderAcceptErrorMessage = txtManualOrderAcceptErrorMessage;
        this.txtStartAddress = txtStartAddress;
        this.txtTimer = txtTimer;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the new view is added to
     * root, while a non-null root still supplies layout parameters.
     */
    public static MarketOrderMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketOrderMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id,
        // and that binding extends this class.
        return (MarketOrderMapFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.market_order_map_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    public static MarketOrderMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketOrderMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MarketOrderMapFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.market_order_map_fragment, null, false, component);
    }

    /**
     * Binds a view that was already inflated; the view must come from market_order_map_fragment,
     * because the layout id passed below selects the binding class.
     */
    public static MarketOrderMapFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketOrderMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (MarketOrderMapFragmentBinding) bind(component, view, R.layout.market_order_map_fragment);
    }

    /**
     * Each getter returns its field as last assigned, or null before any assignment.
     */
    public EtaManager getEtaManager() {
        return mEtaManager;
    }

    /**
     * Abstract, so storing the value and refreshing the views that use it are left to the concrete
     * binding.
     */
    public abstract void setEtaManager(@Nullable EtaManager etaManager);

    public Integer getDefaultEta() {
        return mDefaultEta;
    }

    public abstract void setDefaultEta(@Nullable Integer defaultEta);

    public Long getRemainingTime() {
        return mRemainingTime;
    }

    public abstract void setRemainingTime(@Nullable Long remainingTime);

    public IMarketOrderCommands.IMarkerOrderAccept getAccept() {
        return mAccept;
    }

    public abstract void setAccept(@Nullable IMarketOrderCommands.IMarkerOrderAccept accept);

    public IMarketOrderCommands.IMarkerOrderReject getReject() {
        return mReject;
    }

    public abstract void setReject(@Nullable IMarketOrderCommands.IMarkerOrderReject reject);

    public IMarketOrderCommands.IMarkerOrderErrorAction getOnError() {
        return mOnError;
    }

    public abstract void setOnError(@Nullable IMarketOrderCommands.IMarkerOrderErrorAction onError);

    public IMapPresentation getMapPresentation() {
        return mMapPresentation;
    }

    public abstract void setMapPresentation(@Nullable IMapPresentation mapPresentation);

    public IMapCommands getMapCommands() {
        return mMapCommands;
    }

    public abstract void setMapCommands(@Nullable IMapCommands mapCommands);

    /**
     * Typed as BaseOrder, so any order wrapper that extends it can be passed to setOrder.
     */
    public BaseOrder getOrder() {
        return mOrder;
    }

    public abstract void setOrder(@Nullable BaseOrder order);

    public DriverModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable DriverModel model);
}
