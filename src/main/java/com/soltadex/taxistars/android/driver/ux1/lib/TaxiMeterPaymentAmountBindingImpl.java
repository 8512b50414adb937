/*
 * Keeps the payment screen's views in step with its variables through one dirty-flag word. Each
 * setter stores its value, sets its bit in mDirtyFlags and schedules a rebind, and change
 * callbacks from the included binding and from order.priceToPay set bits the same way.
 * executeBindings takes and clears the flags under the lock, writes only the views and forwarded
 * values whose mask matches, then runs the included binding's bindings in the same pass.
 * invalidateAll sets the 0x100 bit, which every mask contains, so a full rebind rewrites
 * everything.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;

/**
 * Binds the taximeter payment screen: the price to pay follows order.priceToPay, the clock follows
 * time, and the order and the payment handlers go on to the included payment actions.
 */
public class TaxiMeterPaymentAmountBindingImpl extends TaxiMeterPaymentAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the included payment_type_sum_actions hangs under the root and is bound in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"payment_type_sum_actions"},
            new int[] {3},
            new int[] {R.layout.payment_type_sum_actions});
        // The grid has an id but no expression.
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the grid in bindings[4], where the private constructor casts it to
        // GridView.
        sViewsWithIds.put(R.id.gridMeasurables, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TaxiMeterPaymentAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and returns five slots holding the tagged views and
        // the included binding, as laid out by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaxiMeterPaymentAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the included actions at local id 0 and order.priceToPay at 1.
        super(bindingComponent, root, 2
            , (GridView) bindings[4]
            , (PaymentTypeSumActions) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings; the same is done for
        // both text views below.
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.hostPaymentActions);
        this.txtLogoTimeFragmentClock.setTag(null);
        this.txtPaymentHeaderInputToPay.setTag(null);
        // Stores this binding as the root's tag so a later bind or getBinding on the root finds
        // it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x100 is in every mask of executeBindings, so the other bits
                // are not needed.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        hostPaymentActions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout counts as pending here too.
        if (hostPaymentActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter; a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.time == variableId) {
            setTime((String) variable);
        }
        else if (BR.order == variableId) {
            setOrder((CurrentOrder) variable);
        }
        else if (BR.cashPayment == variableId) {
            setCashPayment((IPaymentAmountActions.CashPayment) variable);
        }
        else if (BR.posPayment == variableId) {
            setPosPayment((IPaymentAmountActions.POSPayment) variable);
        }
        else if (BR.elPayment == variableId) {
            setElPayment((IPaymentAmountActions.ElPayment) variable);
        }
        else if (BR.vaucherPayment == variableId) {
            setVaucherPayment((IPaymentAmountActions.VaucherPayment) variable);
        }
        else {
            // Ids this layout does not declare are reported to the caller through the false
            // result.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTime(@Nullable String Time) {
        // Each setter follows the same order: store the value, set its bit under the lock, notify
        // observers of this binding, then schedule executeBindings.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable CurrentOrder Order) {
        // Bit 0x8 is in mask 0x10a, so a new order both re-reads its priceToPay and is forwarded
        // to the included layout.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setCashPayment(@Nullable IPaymentAmountActions.CashPayment CashPayment) {
        // The four payment bits 0x10 to 0x80 only forward their handler to the included layout; no
        // view here reads them.
        this.mCashPayment = CashPayment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cashPayment);
        super.requestRebind();
    }
    @Override
    public void setPosPayment(@Nullable IPaymentAmountActions.POSPayment PosPayment) {
        this.mPosPayment = PosPayment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.posPayment);
        super.requestRebind();
    }
    @Override
    public void setElPayment(@Nullable IPaymentAmountActions.ElPayment ElPayment) {
        this.mElPayment = ElPayment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.elPayment);
        super.requestRebind();
    }
    @Override
    public void setVaucherPayment(@Nullable IPaymentAmountActions.VaucherPayment VaucherPayment) {
        this.mVaucherPayment = VaucherPayment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vaucherPayment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        hostPaymentActions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change needs a rebind; any other local id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHostPaymentActions((PaymentTypeSumActions) object, fieldId);
            case 1 :
                return onChangeOrderPriceToPay((ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHostPaymentActions(PaymentTypeSumActions HostPaymentActions, int fieldId) {
        // Only a whole-object notification (BR._all) marks the included binding dirty; a single
        // property change returns false and triggers no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderPriceToPay(ObservableLong OrderPriceToPay, int fieldId) {
        // ObservableLong.set notifies with BR._all, so each new priceToPay sets bit 0x2.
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
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during binding sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String time = mTime;
        CurrentOrder order = mOrder;
        IPaymentAmountActions.CashPayment cashPayment = mCashPayment;
        IPaymentAmountActions.POSPayment posPayment = mPosPayment;
        IPaymentAmountActions.ElPayment elPayment = mElPayment;
        IPaymentAmountActions.VaucherPayment vaucherPayment = mVaucherPayment;
        ObservableLong orderPriceToPay = null;
        String orderPriceToPaySumPriceInput = null;

        // 0x10a is order.priceToPay, order or a full rebind; a new order moves the registration.
        if ((dirtyFlags & 0x10aL) != 0) {

                // read order.getPriceToPay()
                orderPriceToPay = ((order != null) ? order.getPriceToPay() : null);
                // Moves the listener on local id 1 to the current order's ObservableLong; with a
                // null order it registers nothing, so the old one stops being watched.
                updateRegistration(1, orderPriceToPay);

                // A missing order shows the amount 0.
                orderPriceToPaySumPriceInput = FormatHelper.formatTypedAmount((orderPriceToPay != null) ? orderPriceToPay.get() : 0L);
        }
        // For example a priceToPay change sets 0x2 alone; 0x2 & 0x10a is nonzero, so the text is
        // reformatted while the clock and handlers are left untouched.
        if ((dirtyFlags & 0x10aL) != 0) {

            TextViewBindingAdapter.setText(this.txtPaymentHeaderInputToPay, orderPriceToPaySumPriceInput);
        }
        // 0x104 is time or a full rebind; a null time is passed on to setText unchanged.
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.txtLogoTimeFragmentClock, time);
        }
        // 0x108 is order or a full rebind.
        if ((dirtyFlags & 0x108L) != 0) {

            this.hostPaymentActions.setOrder(order);
        }
        // Each handler is forwarded when its own bit or 0x100 is set, e.g. 0x110 for cashPayment.
        if ((dirtyFlags & 0x110L) != 0) {

            this.hostPaymentActions.setCashPayment(cashPayment);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.hostPaymentActions.setPosPayment(posPayment);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.hostPaymentActions.setElPayment(elPayment);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.hostPaymentActions.setVaucherPayment(vaucherPayment);
        }
        // Runs the included binding's pending bindings now, so the values forwarded above reach
        // its views in this pass.
        executeBindingsOn(hostPaymentActions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hostPaymentActions
        flag 1 (0x2L): order.priceToPay
        flag 2 (0x4L): time
        flag 3 (0x8L): order
        flag 4 (0x10L): cashPayment
        flag 5 (0x20L): posPayment
        flag 6 (0x40L): elPayment
        flag 7 (0x80L): vaucherPayment
        flag 8 (0x100L): null
    flag mapping end*/
}
