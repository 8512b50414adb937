/*
 * Binds the default payment-sum screen to an order, a clock string and four payment action
 * objects. It writes two formatted amounts, the visibility of a to-pay block, and the order-driven
 * variables of a nested actions panel and pin pad. It also picks one of two type-label views by
 * the is_port boolean resource. Setters and observed price changes only set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the object lock and
 * recomputes the expressions whose masks overlap them. It then flushes the actions and pin pad
 * bindings, in that order. invalidateAll sets the single bit shared by every mask, and the
 * constructor calls it, so the first pass writes every view.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PaymentTypeSumFragmentBindingImpl extends PaymentTypeSumFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the count given to mapBindings. Here the includes hang off the inner
        // ConstraintLayout at slot 1, not the root: the actions layout goes into slot 9 and the
        // pin pad into slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"payment_type_sum_actions", "pin_pad_layout"},
            new int[] {9, 10},
            new int[] {R.layout.payment_type_sum_actions, R.layout.pin_pad_layout});
        // Views that have an id but no bound expression are looked up into slots 11 to 15 so they
        // can be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sumFieldsHolder, 11);
        sViewsWithIds.put(R.id.sum, 12);
        sViewsWithIds.put(R.id.txtPaymentHeaderInputDesc, 13);
        sViewsWithIds.put(R.id.txtPaymentHeaderStateLabel, 14);
        sViewsWithIds.put(R.id.guideline, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentTypeSumFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 16-entry array in one walk of the root view, and the private
        // constructor then reads it by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PaymentTypeSumFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        // Slot 1 becomes constraintLayout, the host of both includes, and the slot 0 root is kept
        // in mboundView0.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) bindings[10]
            , (com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeSumActions) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags that identified each bound view while the bindings were being mapped,
        // starting with the include host.
        this.constraintLayout.setTag(null);
        setContainedBinding(this.host1);
        setContainedBinding(this.include2);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toPay.setTag(null);
        this.txtLogoTimeFragmentClock.setTag(null);
        this.txtPaymentHeaderInput.setTag(null);
        this.txtPaymentHeaderInputToPay.setTag(null);
        this.txtPaymentHeaderInputToPayDesc.setTag(null);
        // Both type labels are bound views, not id-only ones, because executeBindings sets their
        // visibility on every full refresh.
        this.txtPaymentHeaderTypeInputLabel.setTag(null);
        this.txtPaymentHeaderTypeInputLabelPort.setTag(null);
        setRootTag(root);
        // This call must come last, since it touches include2 and host1 and schedules a pass that
        // writes the views just assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the all-ones start value becomes just 0x400. That bit
                // is in every mask in executeBindings, including the one that reads is_port.
                mDirtyFlags = 0x400L;
        }
        // Resets both children as well, so a full refresh of this screen also rebuilds the actions
        // panel and the pin pad.
        include2.invalidateAll();
        host1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or either child has unwritten changes; the
            // children are asked only when this binding's own bits are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        if (host1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Hands a generic variable id to its typed setter. An unknown id returns false and changes
        // nothing, and a value of the wrong type fails at the cast.
        if (BR.posPayment == variableId) {
            setPosPayment((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.POSPayment) variable);
        }
        else if (BR.cashPayment == variableId) {
            setCashPayment((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.CashPayment) variable);
        }
        else if (BR.vaucherPayment == variableId) {
            setVaucherPayment((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.VaucherPayment) variable);
        }
        else if (BR.elPayment == variableId) {
            setElPayment((com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.ElPayment) variable);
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

    @Override
    public void setPosPayment(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.POSPayment posPayment) {
        this.mPosPayment = posPayment;
        synchronized(this) {
            // Bit 0x10 is matched only by the 0x410 mask, so a new POS payment reaches include2
            // without any amount or label work.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.posPayment);
        super.requestRebind();
    }
    @Override
    public void setCashPayment(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.CashPayment cashPayment) {
        this.mCashPayment = cashPayment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cashPayment);
        super.requestRebind();
    }
    @Override
    public void setVaucherPayment(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.VaucherPayment vaucherPayment) {
        this.mVaucherPayment = vaucherPayment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vaucherPayment);
        super.requestRebind();
    }
    @Override
    public void setElPayment(@Nullable com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.ElPayment elPayment) {
        this.mElPayment = elPayment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.elPayment);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order) {
        this.mOrder = order;
        synchronized(this) {
            // Bit 0x100 falls inside 0x505, 0x501, 0x500 and 0x504, so a new order rereads both
            // prices and the order-driven writes. It does not fall inside 0x400, so is_port is not
            // reread.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String time) {
        this.mTime = time;
        synchronized(this) {
            // Bit 0x200 only meets the 0x600 mask, which rewrites the clock text.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both children, in the same include2-then-host1 order used
        // throughout.
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
        host1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slot 0 holds the order price and
        // slot 2 the price to pay. Any slot not listed returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderPrice((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeHost1((com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) object, fieldId);
            case 2 :
                return onChangeOrderPriceToPay((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeInclude2((com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeSumActions) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderPrice(androidx.databinding.ObservableLong OrderPrice, int fieldId) {
        // Only the whole-object change id marks the value dirty. Other field ids return false and
        // schedule nothing.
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
    private boolean onChangeOrderPriceToPay(androidx.databinding.ObservableLong OrderPriceToPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2(com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeSumActions Include2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means bits set by a setter during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.POSPayment posPayment = mPosPayment;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.CashPayment cashPayment = mCashPayment;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        java.lang.String orderPriceSumPriceInput = null;
        androidx.databinding.ObservableLong orderPrice = null;
        boolean isPort = false;
        java.lang.String orderPriceToPaySumPriceInput = null;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.VaucherPayment vaucherPayment = mVaucherPayment;
        boolean isIsPort1 = false;
        boolean hasAdditionalAmount = false;
        androidx.databinding.ObservableLong orderPriceToPay = null;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.ElPayment elPayment = mElPayment;
        com.garnovan.taxi.android.driver.lib.api.IPinPadActions orderPaymentTypeAmount = null;
        int toPayVisibility = 0;
        java.lang.String time = mTime;

        // is_port is read only when 0x400 is set. No setter sets that bit, so the resource is
        // checked on the first pass and after invalidateAll, not on ordinary updates.
        if ((dirtyFlags & 0x400L) != 0) {

                // read txtPaymentHeaderTypeInputLabel.getResources().getBoolean(R.bool.is_port)
                isPort = txtPaymentHeaderTypeInputLabel.getResources().getBoolean(R.bool.is_port);
                // read txtPaymentHeaderTypeInputLabelPort.getResources().getBoolean(R.bool.is_port)
                isIsPort1 = txtPaymentHeaderTypeInputLabelPort.getResources().getBoolean(R.bool.is_port);
                if((dirtyFlags & 0x400L) != 0) {
                    if(isPort) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(isIsPort1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }
        // 0x505 joins the bits that need the order read: observed price 0x1, observed price to pay
        // 0x4, order 0x100 and full refresh 0x400.
        if ((dirtyFlags & 0x505L) != 0) {
            if ((dirtyFlags & 0x501L) != 0) {
                // read order.getPrice()
                orderPrice = ((order != null) ? order.getPrice() : null);
                // Points the slot 0 listener at the current price observable so later changes
                // raise 0x1. For a null order, null is registered and the text is formatted from
                // 0L.
                updateRegistration(0, orderPrice);
                // Example: setOrder gives a snapshot of 0x100. That hits 0x505, 0x501, 0x500 and
                // 0x504 but not 0x400, so both amounts, the visibility and the order-driven writes
                // are redone while the labels keep their visibility.
                orderPriceSumPriceInput = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTypedAmount((orderPrice != null) ? orderPrice.get() : 0L);
            }

            // Skipped when only a price observable changed, so the additional-amount check and pin
            // pad actions follow only a new order or a full refresh.
            if ((dirtyFlags & 0x500L) != 0) {

                // read com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasAdditionalAmount(order)
                hasAdditionalAmount = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasAdditionalAmount(order);
                if((dirtyFlags & 0x500L) != 0) {
                    if(hasAdditionalAmount) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if (order != null) {
                    // read order.paymentTypeAmount
                    orderPaymentTypeAmount = order.paymentTypeAmount;
                }
                // read hasAdditionalAmount ? View.VISIBLE : View.INVISIBLE
                toPayVisibility = ((hasAdditionalAmount) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x504L) != 0) {
                // read order.getPriceToPay()
                orderPriceToPay = ((order != null) ? order.getPriceToPay() : null);
                // Slot 2 routes later changes of the amount to pay to onChangeOrderPriceToPay,
                // which raises 0x4.
                updateRegistration(2, orderPriceToPay);
                orderPriceToPaySumPriceInput = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTypedAmount((orderPriceToPay != null) ? orderPriceToPay.get() : 0L);
            }
        }

        // With a null order, the pin pad receives null actions and the actions panel a null order;
        // the project adapter sets the to-pay description from the same order.
        if ((dirtyFlags & 0x500L) != 0) {
            this.host1.setActions(orderPaymentTypeAmount);
            this.include2.setOrder(order);
            this.toPay.setVisibility(toPayVisibility);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setPaymentTypaAmountSumToPayHeader(this.txtPaymentHeaderInputToPayDesc, order);
        }
        // Each payment object is forwarded only when its own bit (0x20 cash, 0x80 el, 0x10 POS,
        // 0x40 vaucher) or the full-refresh bit is present.
        if ((dirtyFlags & 0x420L) != 0) {
            this.include2.setCashPayment(cashPayment);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.include2.setElPayment(elPayment);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.include2.setPosPayment(posPayment);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.include2.setVaucherPayment(vaucherPayment);
        }
        // Example: setTime alone leaves a snapshot of 0x200, which matches only this 0x600 test,
        // so every other write in this pass is skipped.
        if ((dirtyFlags & 0x600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogoTimeFragmentClock, time);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderInput, orderPriceSumPriceInput);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderInputToPay, orderPriceToPaySumPriceInput);
        }
        // When is_port is true, the plain label becomes GONE and the Port label VISIBLE; when it
        // is false, the reverse. So exactly one label shows when both reads agree.
        if ((dirtyFlags & 0x400L) != 0) {
            this.txtPaymentHeaderTypeInputLabel.setVisibility(((isPort) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.txtPaymentHeaderTypeInputLabelPort.setVisibility(((isIsPort1) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Flushes the children after their variables were set above, so both show this pass's
        // values at once.
        executeBindingsOn(include2);
        executeBindingsOn(host1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderPrice
        flag 1 (0x2L): host1
        flag 2 (0x4L): orderPriceToPay
        flag 3 (0x8L): include2
        flag 4 (0x10L): posPayment
        flag 5 (0x20L): cashPayment
        flag 6 (0x40L): vaucherPayment
        flag 7 (0x80L): elPayment
        flag 8 (0x100L): order
        flag 9 (0x200L): time
        flag 10 (0x400L): null
        flag 11 (0x800L): com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasAdditionalAmount(order)? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasAdditionalAmount(order)? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): null
        flag 14 (0x4000L): null
        flag 15 (0x8000L): null
        flag 16 (0x10000L): null
    flag mapping end*/
}
