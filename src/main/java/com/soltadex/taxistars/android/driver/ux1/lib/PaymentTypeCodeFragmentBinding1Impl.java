/*
 * Connects the order_payment_type_code1 views to the order, time and paymentCodeActions variables
 * and routes button clicks back to the actions object. Each setter stores its value, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose masks they hit. The order's payment code
 * ObservableField and the pin pad binding host1 are handled as local fields 0 and 1, so changes to
 * them also set bits. Clicks pass through two listeners with ids 1 and 2 into
 * _internalCallbackOnClick.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

public class PaymentTypeCodeFragmentBinding1Impl extends PaymentTypeCodeFragmentBinding1 implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots. The root at slot 0 includes pin_pad_layout, whose
        // binding lands in slot 6 and becomes host1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"pin_pad_layout"},
            new int[] {6},
            new int[] {com.soltadex.taxistars.android.driver.ux1.lib.R.layout.pin_pad_layout});
        // Views found by id fill slots 7 to 10. Slots 0 to 5 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.space, 7);
        sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.txtPaymentHeaderStateLabel, 8);
        sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.space1, 9);
        sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.guideline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback77;
    /**
     * Id 1 is set on btnBack and id 2 (mCallback77) on btnConfirmCode; both call
     * _internalCallbackOnClick with their id.
     */
    private final android.view.View.OnClickListener mCallback76;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public PaymentTypeCodeFragmentBinding1Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 11-slot array using sIncludes and sViewsWithIds;
        // the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentTypeCodeFragmentBinding1Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: the payment code observable (0) and host1 (1).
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
        this.btnBack.setTag(null);
        this.btnConfirmCode.setTag(null);
        // Makes host1 a contained binding of this one. Its own pass runs from executeBindings
        // through executeBindingsOn.
        setContainedBinding(this.host1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLogoTimeFragmentClock.setTag(null);
        this.txtPaymentHeaderInput.setTag(null);
        this.txtPaymentHeaderTypeInputLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        // Starts with a full pass, because invalidateAll sets the bit that every update block
        // checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is in every mask tested in executeBindings (0x29,
                // 0x28, 0x30, 0x20), so one full pass covers any bits it replaces.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included pin pad too, so both bindings refresh together.
        host1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any bit is set here or while the pin pad binding reports
            // pending work.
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
        // Returns false for any other variable id, telling the caller the variable was not handled
        // here.
        boolean variableSet = true;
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

    public void setPaymentCodeActions(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions PaymentCodeActions) {
        this.mPaymentCodeActions = PaymentCodeActions;
        synchronized(this) {
            // Bit 0x4 marks the actions. The click handlers read mPaymentCodeActions when clicked,
            // so a new value takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paymentCodeActions);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x29 and 0x28, so a new order refreshes the payment code
            // text, the observable registration and host1's actions.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x10 lies only in mask 0x30, which updates the clock text alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included pin pad layout uses the same lifecycle as this one.
        host1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderPaymentCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHost1((com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderPaymentCode(androidx.databinding.ObservableField<java.lang.String> OrderPaymentCode, int fieldId) {
        // Only fieldId BR._all sets bit 0x1; any other id returns false and schedules nothing.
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
                    // Keeps hasPendingBindings true until the next pass clears the bits.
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
            // Snapshots and clears the bits under the lock. A setter running during this pass then
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions paymentCodeActions = mPaymentCodeActions;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        java.lang.String time = mTime;
        java.lang.String orderPaymentCodeJavaLangStringNull = null;
        com.garnovan.taxi.android.driver.lib.api.IPinPadActions orderPaymentTypeCode = null;
        androidx.databinding.ObservableField<java.lang.String> orderPaymentCode = null;
        java.lang.String orderPaymentCodeJavaLangStringNullString = null;

        // 0x29 joins a payment code change (0x1), a new order (0x8) and a full pass (0x20).
        // Example: with flags 0x1, this block runs but skips the 0x28 read, and only the input
        // text is updated.
        if ((dirtyFlags & 0x29L) != 0) {


            if ((dirtyFlags & 0x28L) != 0) {

                    // read order != null ? order.paymentTypeCode : null
                    orderPaymentTypeCode = ((order) != null) ? order.paymentTypeCode : null;
            }
            // A null order or a null observable leaves the string null, and formatPaymentCode is
            // then called with null.
            if ((dirtyFlags & 0x29L) != 0) {

                    // read order != null ? order.paymentCode : null
                    orderPaymentCode = ((order) != null) ? order.getPaymentCode() : null;
                    // Registers the current payment code observable as local field 0, so its later
                    // changes arrive in onFieldChange and set bit 0x1.
                    updateRegistration(0, orderPaymentCode);

                    // read order.paymentCode != null ? order.paymentCode.get() : null
                    orderPaymentCodeJavaLangStringNull = (orderPaymentCode) != null ? orderPaymentCode.get() : null;

                    // read FormatHelper.formatPaymentCode(orderPaymentCode != null ? orderPaymentCode.get() : null)
                    orderPaymentCodeJavaLangStringNullString = FormatHelper.formatPaymentCode(orderPaymentCodeJavaLangStringNull);
            }
        }
        // The click listeners and the label text are set only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBack.setOnClickListener(mCallback76);
            this.btnConfirmCode.setOnClickListener(mCallback77);
            // Parses the string resource as HTML so any markup in it renders as styled text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderTypeInputLabel, Html.fromHtml(this.txtPaymentHeaderTypeInputLabel.getResources().getString(com.soltadex.taxistars.android.driver.ux1.lib.R.string.paymentStateAuthCodeInputLabel)));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // With a null order, host1 receives null actions.
            this.host1.setActions(orderPaymentTypeCode);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogoTimeFragmentClock, time);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderInput, orderPaymentCodeJavaLangStringNullString);
        }
        // Runs the pin pad's own pass on every call, after setActions above has given it the
        // current actions.
        executeBindingsOn(host1);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener: 2 for confirm, 1 for back.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // paymentCodeActions
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions paymentCodeActions = mPaymentCodeActions;
                // order
                com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
                // paymentCodeActions != null
                boolean paymentCodeActionsJavaLangObjectNull = false;
                // order.paymentCode.get()
                java.lang.String orderPaymentCodeGet = null;
                // order != null
                boolean orderJavaLangObjectNull = false;
                // order.paymentCode != null
                boolean orderPaymentCodeJavaLangObjectNull = false;
                // order.paymentCode
                androidx.databinding.ObservableField<java.lang.String> orderPaymentCode = null;



                // Confirm reaches onPaymentCodeConfirm only when the actions, the order and its
                // payment code observable are all non-null; otherwise the click does nothing. The
                // code string itself may still be null.
                paymentCodeActionsJavaLangObjectNull = (paymentCodeActions) != (null);
                if (paymentCodeActionsJavaLangObjectNull) {




                    orderJavaLangObjectNull = (order) != (null);
                    if (orderJavaLangObjectNull) {


                        orderPaymentCode = order.getPaymentCode();

                        orderPaymentCodeJavaLangObjectNull = (orderPaymentCode) != (null);
                        if (orderPaymentCodeJavaLangObjectNull) {


                            orderPaymentCodeGet = orderPaymentCode.get();

                            // Passes the root view's context and the code as read at click time.
                            paymentCodeActions.onPaymentCodeConfirm(getRoot().getContext(), orderPaymentCodeGet);
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // paymentCodeActions
                com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentCodeActions paymentCodeActions = mPaymentCodeActions;
                // paymentCodeActions != null
                boolean paymentCodeActionsJavaLangObjectNull = false;



                // A back click is dropped when no actions object is set.
                paymentCodeActionsJavaLangObjectNull = (paymentCodeActions) != (null);
                if (paymentCodeActionsJavaLangObjectNull) {




                    paymentCodeActions.onPaymentCodeBack();
                }
                break;
            }
        }
    }
}
