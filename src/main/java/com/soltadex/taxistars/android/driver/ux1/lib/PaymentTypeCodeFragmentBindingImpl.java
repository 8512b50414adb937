/*
 * Binds the payment-code entry screen to an IPaymentCodeActions handler, a CurrentOrder and a time
 * string, and sends back and confirm button clicks to the handler. Each setter ORs a bit into
 * mDirtyFlags and requests a rebind, and executeBindings consumes those bits to refresh only the
 * affected views. The order's payment code is observed, so edits to it re-format the header input.
 * The included pin pad binding host1 gets the order's paymentTypeCode as actions and is bound at
 * the end of each pass. On a full refresh the two state labels are shown or hidden from the
 * is_port boolean resource.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PaymentTypeCodeFragmentBindingImpl extends PaymentTypeCodeFragmentBinding
        implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: 0 is the root, 1 to 7 are the views updated here, 8 is the pin pad include
        // and 9 to 11 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The pin_pad_layout include inside the root fills slot 8, which is cast to PinPadBinding
        // and held as host1.
        sIncludes.setIncludes(0
            , new String[] {"pin_pad_layout"}
            , new int[] {8}
            , new int[] {R.layout.pin_pad_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.space1, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public PaymentTypeCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PaymentTypeCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the order's payment code and slot 1 watches host1;
        // onFieldChange uses the same numbering.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) bindings[8]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that let mapBindings find these views are no longer needed, so they are
        // cleared.
        this.btnBack.setTag(null);
        this.btnConfirmCode.setTag(null);
        // host1 is nested under this binding and bound from executeBindings via executeBindingsOn.
        setContainedBinding(this.host1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLogoTimeFragmentClock.setTag(null);
        this.txtPaymentHeaderInput.setTag(null);
        this.txtPaymentHeaderStateLabel.setTag(null);
        this.txtPaymentHeaderStateLabelPort.setTag(null);
        this.txtPaymentHeaderTypeInputLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x20, the full-refresh bit contained in each mask
                // of executeBindings. The next pass therefore sets every view, the listeners and
                // the label visibility. This also overrides the all-ones initial value.
                mDirtyFlags = 0x20L;
        }
        // The pin pad is invalidated alongside, so both refresh in one pass.
        host1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any own bit is set or the pin pad has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (host1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave state alone and return false; a known id with a wrongly typed value
        // fails its cast.
        if (BR.paymentCodeActions == variableId) {
            setPaymentCodeActions((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder) variable);
        }
        else if (BR.time == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 appears in no mask of executeBindings. The handler is read from mPaymentCodeActions
     * at click time, so changing it updates no view.
     */
    @Override
    public void setPaymentCodeActions(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions PaymentCodeActions) {
        this.mPaymentCodeActions = PaymentCodeActions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paymentCodeActions);
        super.requestRebind();
    }
    /**
     * Example: setOrder sets 0x8. Both 0x8 & 0x29 and 0x8 & 0x28 are non-zero, so the payment
     * code, header input and host1 actions are refreshed. 0x8 & 0x30 is 0, so the clock is left
     * alone.
     */
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    /**
     * 0x10 passes only mask 0x30, which updates the clock text and nothing else.
     */
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    /**
     * host1 is given the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        host1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the observable registered by updateRegistration(0, ...) in executeBindings and
        // id 1 is host1; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderPaymentCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHost1((com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderPaymentCode(androidx.databinding.ObservableField<java.lang.String> OrderPaymentCode, int fieldId) {
        // Sets bit 0x1 only for a whole-object change (BR._all); a single-property notification
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHost1(com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding Host1, int fieldId) {
        // Same rule for the pin pad, marking bit 0x2, which no view mask tests; executeBindingsOn
        // at the end still runs its bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: bits that a setter sets while views are being updated
        // stay in mDirtyFlags and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringPaymentStateAuthCodeInputLabelAndroidContentResControlsPaymentTypeCodeFragmentBinding1TxtPaymentHeaderTypeInputLabelGetResourcesGetString = null;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions paymentCodeActions = mPaymentCodeActions;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        com.garnovan.taxi.android.driver.lib.api.IPinPadActions orderPaymentTypeCode = null;
        java.lang.String stringFormatPaymentCodeOrderPaymentCodeGet = null;
        java.lang.String time = mTime;
        androidx.databinding.ObservableField<java.lang.String> orderPaymentCode = null;

        // Entered for a code edit (0x1), a new order (0x8) or a full refresh (0x20).
        if ((dirtyFlags & 0x29L) != 0) {



                // paymentTypeCode is skipped for a code edit alone. It is only applied under the
                // same 0x28 mask below, so the null left here is never used.
                if ((dirtyFlags & 0x28L) != 0) {
                        if(order != null) {
                            // read order.paymentTypeCode
                            orderPaymentTypeCode = order.paymentTypeCode;
                        }
                }
                if (order != null) {
                    // read order.paymentCode
                    orderPaymentCode = order.getPaymentCode();
                }
            // Points slot 0 at the current order's code observable, or clears it for null, so the
            // next edit marks bit 0x1. The value is then formatted, and
            // FormatHelper.formatPaymentCode is given null when there is no order or code.
            updateRegistration(0, orderPaymentCode);


                // read FormatHelper.formatPaymentCode(order.paymentCode.get())
                stringFormatPaymentCodeOrderPaymentCodeGet = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatPaymentCode((orderPaymentCode != null) ? orderPaymentCode.get() : null);
        }
        // Full refresh only: the listeners, the two state labels and the HTML-parsed input label.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBack.setOnClickListener(mCallback68);
            this.btnConfirmCode.setOnClickListener(mCallback69);
            // Each label reads R.bool.is_port from its own resources. When true, the plain label
            // is GONE and the Port label VISIBLE; when false, the reverse.
            boolean isPortTxtPaymentHeaderStateLabelAndroidResourcesIsPort = this.txtPaymentHeaderStateLabel.getResources().getBoolean(R.bool.is_port);
            boolean isPortTxtPaymentHeaderStateLabelPortAndroidResourcesIsPort = this.txtPaymentHeaderStateLabelPort.getResources().getBoolean(R.bool.is_port);
            this.txtPaymentHeaderStateLabel.setVisibility(isPortTxtPaymentHeaderStateLabelAndroidResourcesIsPort ? android.view.View.GONE : android.view.View.VISIBLE);
            this.txtPaymentHeaderStateLabelPort.setVisibility(isPortTxtPaymentHeaderStateLabelPortAndroidResourcesIsPort ? android.view.View.VISIBLE : android.view.View.GONE);
            // The resource string is passed through Html.fromHtml, so markup in it is rendered
            // rather than shown as text.
            stringPaymentStateAuthCodeInputLabelAndroidContentResControlsPaymentTypeCodeFragmentBinding1TxtPaymentHeaderTypeInputLabelGetResourcesGetString = txtPaymentHeaderTypeInputLabel.getResources().getString(R.string.paymentStateAuthCodeInputLabel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderTypeInputLabel, android.text.Html.fromHtml(stringPaymentStateAuthCodeInputLabelAndroidContentResControlsPaymentTypeCodeFragmentBinding1TxtPaymentHeaderTypeInputLabelGetResourcesGetString));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // host1 gets the order's paymentTypeCode, or null without an order.
            this.host1.setActions(orderPaymentTypeCode);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogoTimeFragmentClock, time);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Shows the formatted code, which may have been produced from a null input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderInput, stringFormatPaymentCodeOrderPaymentCodeGet);
        }
        // The pin pad's bindings run last, after this binding's own views are set.
        executeBindingsOn(host1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // paymentCodeActions
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions paymentCodeActions = mPaymentCodeActions;
        // order
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;

        switch(sourceId) {
            case 2: {
                // paymentCodeActions != null
                boolean paymentCodeActionsJavaLangObjectNull = false;
                // order != null
                boolean orderJavaLangObjectNull = false;

                paymentCodeActionsJavaLangObjectNull = (paymentCodeActions) != (null);
                orderJavaLangObjectNull = (order) != (null);
                // Confirm requires a handler, an order and a payment code observable; if any of
                // them is missing, the click is dropped.
                if (paymentCodeActionsJavaLangObjectNull && orderJavaLangObjectNull) {


                    // order.paymentCode
                    androidx.databinding.ObservableField<java.lang.String> orderPaymentCode = order.getPaymentCode();

                    // order.paymentCode != null
                    boolean orderPaymentCodeJavaLangObjectNull = false;

                    orderPaymentCodeJavaLangObjectNull = (orderPaymentCode) != (null);
                    if (orderPaymentCodeJavaLangObjectNull) {



                        // The code is passed unformatted and may be null, together with the
                        // context of the root view.
                        paymentCodeActions.onPaymentCodeConfirm(this.getRoot().getContext(), orderPaymentCode.get());
                    }
                }
                break;
            }
            case 1: {
                // paymentCodeActions != null
                boolean paymentCodeActionsJavaLangObjectNull = false;

                paymentCodeActionsJavaLangObjectNull = (paymentCodeActions) != (null);
                // Back calls the handler only if one is set.
                if (paymentCodeActionsJavaLangObjectNull) {



                    paymentCodeActions.onPaymentCodeBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order.paymentCode
        flag 1 (0x2L): host1
        flag 2 (0x4L): paymentCodeActions
        flag 3 (0x8L): order
        flag 4 (0x10L): time
        flag 5 (0x20L): null
    flag mapping end*/
}
