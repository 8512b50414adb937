/*
 * Wires the voucher-code payment screen to its data. It maps the inflated views into the base
 * class fields and records which inputs changed as bits in mDirtyFlags. In executeBindings it
 * pushes the order's voucher code, the time text and the order's pin-pad actions into the views
 * and the included host1 binding. Setters and onFieldChange only set bits and request a rebind;
 * executeBindings then updates just the views whose bits are set and clears all pending bits at
 * once. Taps on the two buttons reach _internalCallbackOnClick through listeners with ids 1 and 2,
 * which read the current actions and order at click time.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentVaucherCodeActions;
import com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

public class PaymentTypeVaucherCodeFragmentBindingImpl extends PaymentTypeVaucherCodeFragmentBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * Index 0 (the root) includes the vaucher_code_keyboard layout, whose binding lands in slot 8
     * and becomes host1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"vaucher_code_keyboard"},
            new int[] {8},
            new int[] {R.layout.vaucher_code_keyboard});
        // Views found only by id, placed in slots 9, 10 and 11 of the 12-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.space1, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a 12-entry array, one entry per slot index used below.
     */
    public PaymentTypeVaucherCodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PaymentTypeVaucherCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1, used for order.paymentVoucherCode and host1 in
        // onFieldChange; the casts map slots to fields, e.g. slot 6 to btnBack and slot 2 to
        // txtPaymentHeaderStateLabelPort.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.soltadex.taxistars.android.driver.ux1.lib.VaucherPinPadBinding) bindings[8]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags used to locate views in the layout are cleared once the views are mapped.
        this.btnBack.setTag(null);
        this.btnConfirmCode.setTag(null);
        // Marks host1 as contained in this binding, so its rebinds run as part of this binding's
        // pass rather than on their own.
        setContainedBinding(this.host1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLogoTimeFragmentClock.setTag(null);
        this.txtPaymentHeaderInput.setTag(null);
        this.txtPaymentHeaderStateLabel.setTag(null);
        this.txtPaymentHeaderStateLabelPort.setTag(null);
        this.txtPaymentHeaderTypeInputLabel.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback199 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for
        // btnBack and 2 for btnConfirmCode, both attached in executeBindings.
        mCallback200 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to be a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone means a full refresh: it is contained in each mask tested in
                // executeBindings (0x29, 0x28, 0x30 and 0x20), so every view block runs.
                mDirtyFlags = 0x20L;
        }
        // The nested pin pad is invalidated too, so it also redraws completely.
        host1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or host1 still has unbound changes.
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
        // Returns false for an id that is not one of this layout's three variables, so the caller
        // can tell the variable was not applied.
        boolean variableSet = true;
        if (BR.paymentVaucherCodeActions == variableId) {
            setPaymentVaucherCodeActions((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentVaucherCodeActions) variable);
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

    public void setPaymentVaucherCodeActions(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentVaucherCodeActions PaymentVaucherCodeActions) {
        this.mPaymentVaucherCodeActions = PaymentVaucherCodeActions;
        synchronized(this) {
            // Bit 0x4 is in none of the masks tested by executeBindings, so setting only the
            // actions redraws nothing; the actions are read at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paymentVaucherCodeActions);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x8 reruns the voucher-code, button-state and pin-pad-actions blocks for the new
            // order.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x10 reruns only the clock text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // host1 gets the same lifecycle owner so its bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        host1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the voucher-code field registered in executeBindings and slot 1 is host1; any
        // other slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderPaymentVoucherCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHost1((com.soltadex.taxistars.android.driver.ux1.lib.VaucherPinPadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderPaymentVoucherCode(androidx.databinding.ObservableField<java.lang.String> OrderPaymentVoucherCode, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; other property ids are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHost1(com.soltadex.taxistars.android.driver.ux1.lib.VaucherPinPadBinding Host1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 records the host1 change, which makes hasPendingBindings report
                    // work; host1's own views are updated through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IPaymentVaucherCodeActions paymentVaucherCodeActions = mPaymentVaucherCodeActions;
        CurrentOrder order = mOrder;
        java.lang.String time = mTime;
        boolean isPortStateLabel = false;
        boolean isPortStateLabelPort = false;
        boolean orderPaymentVoucherCodeJavaLangObjectNull = false;
        java.lang.String orderPaymentVoucherCodeGet = null;
        java.lang.String isPaymentVaucherCodeInputFormat = null;
        IVaucherPinPadActions orderPaymentTypeVaucherCode = null;
        boolean orderPaymentVoucherCodeLengthInt0 = false;
        boolean btnConfirmCodeEnabled = false;

        // Resource booleans are read only on a full refresh, and is_port is read through each
        // label's own resources.
        if ((dirtyFlags & 0x20L) != 0) {
            // orientation decides which of the two state labels is shown
            isPortStateLabelPort = txtPaymentHeaderStateLabelPort.getResources().getBoolean(R.bool.is_port);
            isPortStateLabel = txtPaymentHeaderStateLabel.getResources().getBoolean(R.bool.is_port);
            if (isPortStateLabelPort) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if (isPortStateLabel) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // 0x29 covers the voucher-code field (0x1), the order (0x8) and a full refresh (0x20).
        if ((dirtyFlags & 0x29L) != 0) {
            ObservableField<java.lang.String> orderPaymentVoucherCode = null;
            if (order != null) {
                // read order.paymentVoucherCode
                orderPaymentVoucherCode = order.paymentVoucherCode;
            }
            // Re-registers slot 0 on the current order's field, dropping the listener on any
            // earlier order's field; a null order leaves nothing registered.
            updateRegistration(0, orderPaymentVoucherCode);

            if (orderPaymentVoucherCode != null) {
                // read order.paymentVoucherCode.get()
                orderPaymentVoucherCodeGet = orderPaymentVoucherCode.get();
            }

            // read order.paymentVoucherCode.get() != null
            orderPaymentVoucherCodeJavaLangObjectNull = (orderPaymentVoucherCodeGet) != (null);
            // read FormatHelper.formatPaymentVoucherCode(order.paymentVoucherCode.get())
            isPaymentVaucherCodeInputFormat = FormatHelper.formatPaymentVoucherCode(orderPaymentVoucherCodeGet);
            // Bit 0x800 gates the length check below; 0x400 marks the null case, which leaves the
            // length flag false.
            if (orderPaymentVoucherCodeJavaLangObjectNull) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            // The pin-pad actions are read only when the order changed or on a full refresh, not
            // when only the code text changed.
            if ((dirtyFlags & 0x28L) != 0 && order != null) {
                // read order.paymentTypeVaucherCode
                orderPaymentTypeVaucherCode = order.getPaymentTypeVaucherCode();
            }
        }
        // Runs only when the code is non-null, so the length is read from a non-null string.
        if ((dirtyFlags & 0x800L) != 0) {
            // read (order.paymentVoucherCode.get().length()) > (0)
            orderPaymentVoucherCodeLengthInt0 = (orderPaymentVoucherCodeGet != null ? orderPaymentVoucherCodeGet.length() : 0) > 0;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Confirm is enabled only for a non-null, non-empty code: null gives false, "" gives
            // length 0 and false, "4821" gives length 4 and true.
            btnConfirmCodeEnabled = orderPaymentVoucherCodeJavaLangObjectNull ? orderPaymentVoucherCodeLengthInt0 : false;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            this.btnBack.setOnClickListener(mCallback199);
            this.btnConfirmCode.setOnClickListener(mCallback200);
            // With is_port true the state label is hidden and the port label shown; with false the
            // reverse, so one of the two is visible.
            this.txtPaymentHeaderStateLabel.setVisibility(isPortStateLabel ? View.GONE : View.VISIBLE);
            this.txtPaymentHeaderStateLabelPort.setVisibility(isPortStateLabelPort ? View.VISIBLE : View.GONE);
            // The input label text comes from a string resource parsed as HTML, so markup in it is
            // rendered as styled text.
            TextViewBindingAdapter.setText(this.txtPaymentHeaderTypeInputLabel, Html.fromHtml(this.txtPaymentHeaderTypeInputLabel.getResources().getString(R.string.paymentVaucherCodeInputLabel)));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.btnConfirmCode.setEnabled(btnConfirmCodeEnabled);
            TextViewBindingAdapter.setText(this.txtPaymentHeaderInput, isPaymentVaucherCodeInputFormat);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // Passes null when the order is null, since orderPaymentTypeVaucherCode then keeps
                // its null default.
                this.host1.setActions(orderPaymentTypeVaucherCode);
        }
        // 0x30 covers a time change (0x10) or a full refresh (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.txtLogoTimeFragmentClock, time);
        }
        // Runs host1's pending bindings after its actions were set above, so the pin pad sees the
        // new actions in the same pass.
        executeBindingsOn(host1);
    }
    private final com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener mCallback199;
    private final com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener mCallback200;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read when the tap happens, so the handler and order in effect at that moment
        // are used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // paymentVaucherCodeActions != null
                boolean paymentVaucherCodeActionsJavaLangObjectNull = false;
                // paymentVaucherCodeActions
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentVaucherCodeActions paymentVaucherCodeActions = mPaymentVaucherCodeActions;



                paymentVaucherCodeActionsJavaLangObjectNull = (paymentVaucherCodeActions) != (null);
                if (paymentVaucherCodeActionsJavaLangObjectNull) {



                    // Back does nothing if no actions handler is set.
                    paymentVaucherCodeActions.onPaymentVaucherCodeBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // paymentVaucherCodeActions != null
                boolean paymentVaucherCodeActionsJavaLangObjectNull = false;
                // paymentVaucherCodeActions
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentVaucherCodeActions paymentVaucherCodeActions = mPaymentVaucherCodeActions;
                // order != null
                boolean orderJavaLangObjectNull = false;
                // order
                com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;



                paymentVaucherCodeActionsJavaLangObjectNull = (paymentVaucherCodeActions) != (null);
                orderJavaLangObjectNull = (order) != (null);
                // Confirm is dropped silently unless the actions, the order, its priceToPay and
                // its paymentVoucherCode field are all non-null; the code string itself may still
                // be null.
                if (paymentVaucherCodeActionsJavaLangObjectNull) {
                    if (orderJavaLangObjectNull) {


                        // read order.priceToPay
                        androidx.databinding.ObservableLong orderPriceToPay = order.getPriceToPay();
                        // read order.priceToPay != null
                        boolean orderPriceToPayJavaLangObjectNull = false;



                        orderPriceToPayJavaLangObjectNull = (orderPriceToPay) != (null);
                        if (orderPriceToPayJavaLangObjectNull) {




                            // read order.priceToPay.get()
                            long orderPriceToPayGet = orderPriceToPay.get();

                            // read order.priceToPay.get() + ""
                            java.lang.String totalPrice = (orderPriceToPayGet) + ("");
                            // read order.paymentVoucherCode
                            androidx.databinding.ObservableField<java.lang.String> orderPaymentVoucherCode = order.paymentVoucherCode;
                            // read order.paymentVoucherCode != null
                            boolean orderPaymentVoucherCodeJavaLangObjectNull = false;



                            orderPaymentVoucherCodeJavaLangObjectNull = (orderPaymentVoucherCode) != (null);
                            if (orderPaymentVoucherCodeJavaLangObjectNull) {




                                // read order.paymentVoucherCode.get()
                                java.lang.String orderPaymentVoucherCodeGet = orderPaymentVoucherCode.get();

                                // totalPrice is the plain decimal text of the price, e.g. 1500
                                // becomes "1500"; the context comes from the root view.
                                paymentVaucherCodeActions.onPaymentVaucherCodeConfirm(getRoot().getContext(), totalPrice, orderPaymentVoucherCodeGet);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order.paymentVoucherCode
        flag 1 (0x2L): host1
        flag 2 (0x4L): paymentVaucherCodeActions
        flag 3 (0x8L): order
        flag 4 (0x10L): time
        flag 5 (0x20L): null
        flag 6 (0x40L): txtPaymentHeaderStateLabel is_port == false
        flag 7 (0x80L): txtPaymentHeaderStateLabel is_port == true
        flag 8 (0x100L): txtPaymentHeaderStateLabelPort is_port == false
        flag 9 (0x200L): txtPaymentHeaderStateLabelPort is_port == true
        flag 10 (0x400L): order.paymentVoucherCode.get() == null
        flag 11 (0x800L): order.paymentVoucherCode.get() != null
    flag mapping end*/
}
