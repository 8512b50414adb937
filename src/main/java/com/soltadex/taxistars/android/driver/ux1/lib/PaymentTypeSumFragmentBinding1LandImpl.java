/*
 * Binds a landscape payment-sum screen to an order, a clock string and four payment action
 * objects. It writes two formatted amounts, the visibility of a to-pay block, and the variables of
 * two nested bindings: a pin pad and a payment-actions panel. Each setter, and each change to an
 * observed price, only sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and recomputes only the expressions whose
 * masks overlap them. It then writes the views and flushes both nested bindings. invalidateAll
 * sets the one bit that every mask contains, which forces a full refresh.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PaymentTypeSumFragmentBinding1LandImpl extends PaymentTypeSumFragmentBinding1  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the count given to mapBindings. The root at slot 0 includes the pin
        // pad layout into slot 6 and the actions layout into slot 7, and the constructor casts
        // these to PinPadBinding and PaymentTypeSumActions.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"pin_pad_layout", "payment_type_sum_actions"},
            new int[] {6, 7},
            new int[] {R.layout.pin_pad_layout, R.layout.payment_type_sum_actions});
        // Views that have an id but no bound expression are still looked up, into slots 8 to 13,
        // so the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtPaymentHeaderTypeInputLabel, 8);
        sViewsWithIds.put(R.id.sumFieldsHolder, 9);
        sViewsWithIds.put(R.id.sum, 10);
        sViewsWithIds.put(R.id.txtPaymentHeaderInputDesc, 11);
        sViewsWithIds.put(R.id.txtPaymentHeaderStateLabel, 12);
        sViewsWithIds.put(R.id.guideline, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentTypeSumFragmentBinding1LandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 14-entry array, which the private
        // constructor unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PaymentTypeSumFragmentBinding1LandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        // The slot 0 root is kept in mboundView0 instead, and the last argument is passed as null.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) bindings[6]
            , (com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeSumActions) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , null
            );
        // Registers both included bindings as children of this binding.
        setContainedBinding(this.host1);
        setContainedBinding(this.include2);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked the root and each bound view while the bindings were being
        // mapped.
        mboundView0.setTag(null);
        this.toPay.setTag(null);
        this.txtLogoTimeFragmentClock.setTag(null);
        this.txtPaymentHeaderInput.setTag(null);
        this.txtPaymentHeaderInputToPay.setTag(null);
        this.txtPaymentHeaderInputToPayDesc.setTag(null);
        setRootTag(root);
        // This call must come after every view field is assigned, because it touches host1 and
        // include2 and schedules a pass that writes the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with just
                // 0x400. Every mask tested in executeBindings includes 0x400, so the next pass
                // recomputes everything.
                mDirtyFlags = 0x400L;
        }
        host1.invalidateAll();
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first, under the lock. The children are asked only when
            // this binding is clean, so true means this binding or a nested binding still has
            // unwritten changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (host1.hasPendingBindings()) {
            return true;
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter. An unknown id changes nothing and
        // returns false, and a value of the wrong type fails at the cast.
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
            // Bit 0x10 falls only inside the 0x410 mask, so a new POS payment is forwarded to
            // include2 and nothing else is recomputed.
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
            // Bit 0x100 lies inside the 0x505, 0x501, 0x500 and 0x504 masks. A new order therefore
            // rereads both prices, the additional-amount check and the pin pad actions.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String time) {
        this.mTime = time;
        synchronized(this) {
            // Bit 0x200 reaches only the 0x600 mask, so a new time string rewrites the clock text
            // alone.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is also given to both nested bindings.
        super.setLifecycleOwner(lifecycleOwner);
        host1.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: executeBindings registers the order
        // price in slot 0 and the price to pay in slot 2. Any slot not listed returns false,
        // meaning no rebind.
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
        // Only the whole-object change id marks the price dirty. Any other field id returns false,
        // so no rebind is scheduled.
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
            // Reading and zeroing the flags in one locked step matters: a setter that runs during
            // this pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderPriceSumPriceInput = null;
        androidx.databinding.ObservableLong orderPrice = null;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.POSPayment posPayment = mPosPayment;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.CashPayment cashPayment = mCashPayment;
        java.lang.String orderPriceToPaySumPriceInput = null;
        androidx.databinding.ObservableLong orderPriceToPay = null;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.VaucherPayment vaucherPayment = mVaucherPayment;
        com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.ElPayment elPayment = mElPayment;
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder order = mOrder;
        java.lang.String time = mTime;
        boolean hasAdditionalAmount = false;
        com.garnovan.taxi.android.driver.lib.api.IPinPadActions orderPaymentTypeAmount = null;
        int toPayVisibility = 0;

        // 0x505 covers every bit that needs the order read: the observed price (0x1), the observed
        // price to pay (0x4), the order itself (0x100) and full refresh (0x400).
        if ((dirtyFlags & 0x505L) != 0) {
            if ((dirtyFlags & 0x501L) != 0) {
                // read order.getPrice()
                orderPrice = ((order != null) ? order.getPrice() : null);
                // Moves the slot 0 listener onto the current price observable, so a later change
                // to it raises 0x1 through onFieldChange. When order is null, null is registered
                // here and the amount is formatted from 0L.
                updateRegistration(0, orderPrice);
                // Example: if only the observed price changed, the snapshot is 0x1. That hits
                // 0x505 and 0x501 but not 0x500 or 0x504, so only this string is rebuilt and only
                // txtPaymentHeaderInput is rewritten.
                orderPriceSumPriceInput = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTypedAmount((orderPrice != null) ? orderPrice.get() : 0L);
            }

            // Runs only for a new order or a full refresh. Changes inside the price observables
            // (0x1, 0x4) do not redo the additional-amount check or the pin pad actions.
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
                toPayVisibility = ((hasAdditionalAmount) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x504L) != 0) {
                // read order.getPriceToPay()
                orderPriceToPay = ((order != null) ? order.getPriceToPay() : null);
                // Same as slot 0, but for the amount to pay: slot 2 leads to
                // onChangeOrderPriceToPay, which raises 0x4.
                updateRegistration(2, orderPriceToPay);
                orderPriceToPaySumPriceInput = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTypedAmount((orderPriceToPay != null) ? orderPriceToPay.get() : 0L);
            }
        }

        // Order-driven writes. The pin pad gets paymentTypeAmount (null for a null order), the
        // actions panel gets the order, and the to-pay description is filled by a project binding
        // adapter.
        if ((dirtyFlags & 0x500L) != 0) {
            this.host1.setActions(orderPaymentTypeAmount);
            this.include2.setOrder(order);
            this.toPay.setVisibility(toPayVisibility);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setPaymentTypaAmountSumToPayHeader(this.txtPaymentHeaderInputToPayDesc, order);
        }
        // Each payment object is forwarded to the actions panel only when its own bit (0x20 cash,
        // 0x80 el, 0x10 POS, 0x40 vaucher) or the full-refresh bit is set.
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
        if ((dirtyFlags & 0x600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogoTimeFragmentClock, time);
        }
        // Uses the string computed in the 0x501 block; on a pass without those bits this write is
        // skipped, so the stale null local never reaches the view.
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderInput, orderPriceSumPriceInput);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderInputToPay, orderPriceToPaySumPriceInput);
        }
        // The children are flushed after their variables were set above. This way the pin pad and
        // actions panel show the new values in this same pass instead of waiting for their own
        // scheduled rebind.
        executeBindingsOn(host1);
        executeBindingsOn(include2);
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
    flag mapping end*/
}
