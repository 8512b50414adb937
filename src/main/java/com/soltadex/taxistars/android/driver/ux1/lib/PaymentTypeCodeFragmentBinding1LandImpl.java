/*
 * Binds a payment-code entry screen to three variables, an IPaymentCodeActions handler, a
 * CurrentOrder and a time string, and routes clicks on its back and confirm buttons to that
 * handler. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The order's payment
 * code is watched as an observable, so editing it refreshes the formatted header text without a
 * new order being set. An included pin pad binding, host1, receives the order's paymentTypeCode as
 * its actions, and its own bindings run at the end of each pass.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PaymentTypeCodeFragmentBinding1LandImpl extends PaymentTypeCodeFragmentBinding1
        implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 is the root ConstraintLayout, 1 to 5 are the views this class updates, 6
        // is the included pin pad and 7 to 10 are views located only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The pin_pad_layout include sits in the root (index 0) and fills slot 6, which the
        // constructor casts to PinPadBinding as host1.
        sIncludes.setIncludes(0
            , new String[] {"pin_pad_layout"}
            , new int[] {6}
            , new int[] {R.layout.pin_pad_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.txtPaymentHeaderStateLabel, 8);
        sViewsWithIds.put(R.id.space1, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;

    public PaymentTypeCodeFragmentBinding1LandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentTypeCodeFragmentBinding1LandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the order's payment code and
        // slot 1 for host1, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) bindings[6]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings found these views through their tags, so the tags are cleared once the
        // references are held.
        this.btnBack.setTag(null);
        this.btnConfirmCode.setTag(null);
        // Makes host1 a child of this binding; its pending bindings are then run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.host1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLogoTimeFragmentClock.setTag(null);
        this.txtPaymentHeaderInput.setTag(null);
        this.txtPaymentHeaderTypeInputLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // The numbers are the source ids that _internalCallbackOnClick switches on;
        // executeBindings attaches id 2 to the confirm button and id 1 to the back button.
        mCallback157 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; until it runs, no click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the all-ones initial
                // value, are replaced by 0x20 alone. Every mask in executeBindings (0x29, 0x28,
                // 0x30, 0x20) contains 0x20, so the next pass refreshes all views and attaches the
                // listeners.
                mDirtyFlags = 0x20L;
        }
        // host1 is invalidated as well, so the pin pad also redraws fully.
        host1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Routes a BR variable id to its setter. A known id given a value of the wrong type throws
        // ClassCastException, and an unknown id changes nothing and returns false.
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
     * Stores the handler and sets bit 0x4, which no mask in executeBindings tests. The click
     * handlers read mPaymentCodeActions only when a click arrives, so a new handler needs no view
     * update.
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
     * Bit 0x8 falls in masks 0x29 and 0x28. For example, setOrder alone re-reads paymentTypeCode
     * and the payment code and resets host1's actions and the header input. It leaves the clock
     * untouched because 0x8 & 0x30 is 0.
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
     * Bit 0x10 meets only mask 0x30, so a new time updates just the clock text.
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

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        host1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the payment code observable registered in executeBindings and 1 is
        // host1; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderPaymentCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHost1((com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderPaymentCode(androidx.databinding.ObservableField<java.lang.String> OrderPaymentCode, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1 and returns true; a notification
        // about a single property is ignored. The same rule holds for host1 with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHost1(com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding Host1, int fieldId) {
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
        // Bits are taken and cleared under the lock, so a setter that runs during this pass leaves
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatPaymentCodeOrderPaymentCodeGet = null;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions paymentCodeActions = mPaymentCodeActions;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        com.garnovan.taxi.android.driver.lib.api.IPinPadActions orderPaymentTypeCode = null;
        java.lang.String stringFormatPaymentCodeOrderPaymentCodeGet1 = null;
        java.lang.String time = mTime;
        androidx.databinding.ObservableField<java.lang.String> orderPaymentCode = null;

        // Bit 0x1 (code edited), 0x8 (new order) or 0x20 (full refresh) means the payment code has
        // to be read again.
        if ((dirtyFlags & 0x29L) != 0) {



                // A code edit alone (0x1) skips this read and leaves orderPaymentTypeCode null.
                // host1's actions are only set under mask 0x28, so that null is never applied.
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
            // Moves the slot 0 listener to the current order's payment code, or clears it when
            // there is no order or code, so later edits to that field set bit 0x1.
            updateRegistration(0, orderPaymentCode);


            if((dirtyFlags & 0x29L) != 0) {
                // Without an order or a code the raw text stays null, and
                // FormatHelper.formatPaymentCode is still called with that null.
                if(orderPaymentCode != null) {
                    // read order.paymentCode.get()
                    stringFormatPaymentCodeOrderPaymentCodeGet = orderPaymentCode.get();
                }


                // read FormatHelper.formatPaymentCode(order.paymentCode.get())
                stringFormatPaymentCodeOrderPaymentCodeGet1 = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatPaymentCode(stringFormatPaymentCodeOrderPaymentCodeGet);
            }
        }
        // One-time setup on a full refresh: both click listeners are attached and the input label
        // is filled from a string resource parsed as HTML.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBack.setOnClickListener(mCallback157);
            this.btnConfirmCode.setOnClickListener(mCallback158);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderTypeInputLabel, android.text.Html.fromHtml(this.txtPaymentHeaderTypeInputLabel.getResources().getString(R.string.paymentStateAuthCodeInputLabel)));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // host1 receives null here when there is no order.
            this.host1.setActions(orderPaymentTypeCode);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogoTimeFragmentClock, time);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderInput, stringFormatPaymentCodeOrderPaymentCodeGet1);
        }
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
                // Confirm is ignored unless both the handler and an order are set, and also when
                // the order returns no payment code observable.
                if (paymentCodeActionsJavaLangObjectNull && orderJavaLangObjectNull) {


                    // order.paymentCode
                    androidx.databinding.ObservableField<java.lang.String> orderPaymentCode = order.getPaymentCode();

                    // order.paymentCode != null
                    boolean orderPaymentCodeJavaLangObjectNull = false;

                    orderPaymentCodeJavaLangObjectNull = (orderPaymentCode) != (null);
                    if (orderPaymentCodeJavaLangObjectNull) {



                        // Hands over the raw, unformatted code, which can be null when the field
                        // holds none, along with the root view's context.
                        paymentCodeActions.onPaymentCodeConfirm(this.getRoot().getContext(), orderPaymentCode.get());
                    }
                }
                break;
            }
            case 1: {
                // paymentCodeActions != null
                boolean paymentCodeActionsJavaLangObjectNull = false;

                paymentCodeActionsJavaLangObjectNull = (paymentCodeActions) != (null);
                // Back needs only the handler; with none set the click does nothing.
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
