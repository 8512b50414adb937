/*
 * Drives the four payment buttons from one order. Whenever the order, its observable priceToPay,
 * or a full refresh is flagged, each button's enabled state is recomputed from the current price
 * and order through OrderHelper. The binding also observes priceToPay itself, so setting a new
 * price re-enables or disables buttons without any setter call. Clicks go through four
 * OnClickListener instances with ids 1 to 4 into _internalCallbackOnClick, which reads the current
 * handler and price at click time and forwards them with the root view's context. Handlers matter
 * only at click time: changing one sets a dirty bit but updates no view.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions;
import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class PaymentTypeSumActionsImpl extends PaymentTypeSumActions implements OnClickListener.Listener {

    /**
     * There are no included layouts and no ID-only views, so mapBindings fills only the five
     * tagged slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PaymentTypeSumActionsImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentTypeSumActionsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing order.priceToPay. Slot order is
        // cash 1, POS 2, el 3 and vaucher 4, which the base constructor's parameter order does not
        // follow.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (Button) bindings[4]
            );
        this.btnCashPayment.setTag(null);
        this.btnElPayment.setTag(null);
        this.btnPOSPayment.setTag(null);
        this.btnVaucherPayment.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new OnClickListener(this, 3);
        // Each listener carries the id that _internalCallbackOnClick switches on: 1 is cash, 2 is
        // POS, 3 is el and 4 is vaucher.
        mCallback84 = new OnClickListener(this, 4);
        mCallback81 = new OnClickListener(this, 1);
        mCallback82 = new OnClickListener(this, 2);
        // The listeners must exist before this first full refresh, because that refresh is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x40; unlike the outer binding, there is no
                // included binding to forward to.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // time is not a variable of this layout, so that id and any other unknown id return false.
        boolean variableSet = true;
        if (BR.posPayment == variableId) {
            setPosPayment((IPaymentAmountActions.POSPayment) variable);
        }
        else if (BR.vaucherPayment == variableId) {
            setVaucherPayment((IPaymentAmountActions.VaucherPayment) variable);
        }
        else if (BR.elPayment == variableId) {
            setElPayment((IPaymentAmountActions.ElPayment) variable);
        }
        else if (BR.order == variableId) {
            setOrder((CurrentOrder) variable);
        }
        else if (BR.cashPayment == variableId) {
            setCashPayment((IPaymentAmountActions.CashPayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosPayment(@Nullable IPaymentAmountActions.POSPayment PosPayment) {
        // Setter bits here differ from the outer binding's: posPayment 0x2, vaucherPayment 0x4,
        // elPayment 0x8, order 0x10 and cashPayment 0x20. Bit 0x1 is kept for priceToPay changes.
        this.mPosPayment = PosPayment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.posPayment);
        super.requestRebind();
    }
    @Override
    public void setVaucherPayment(@Nullable IPaymentAmountActions.VaucherPayment VaucherPayment) {
        this.mVaucherPayment = VaucherPayment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vaucherPayment);
        super.requestRebind();
    }
    @Override
    public void setElPayment(@Nullable IPaymentAmountActions.ElPayment ElPayment) {
        this.mElPayment = ElPayment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.elPayment);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable CurrentOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setCashPayment(@Nullable IPaymentAmountActions.CashPayment CashPayment) {
        this.mCashPayment = CashPayment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cashPayment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered priceToPay, is observed; a true result from its
        // handler makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderPriceToPay((ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderPriceToPay(ObservableLong OrderPriceToPay, int fieldId) {
        // Only a whole-object notification (BR._all) marks priceToPay dirty; any other field id
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a price change or setter arriving
        // mid-pass sets its bit again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IPaymentAmountActions.POSPayment posPayment = mPosPayment;
        IPaymentAmountActions.VaucherPayment vaucherPayment = mVaucherPayment;
        IPaymentAmountActions.ElPayment elPayment = mElPayment;
        CurrentOrder order = mOrder;
        IPaymentAmountActions.CashPayment cashPayment = mCashPayment;
        boolean vaucherPaymentAllowed = false;
        boolean posPaymentAvailable = false;
        boolean cashPaymentAvailable = false;
        long priceToPay = 0;
        boolean elPaymentAvailable = false;
        ObservableLong orderPriceToPay = null;

        // 0x51 means priceToPay changed (0x1), the order changed (0x10) or a full refresh was
        // requested (0x40).
        if ((dirtyFlags & 0x51L) != 0) {

                if (order != null) {
                    // read order.priceToPay
                    orderPriceToPay = order.getPriceToPay();
                }
                // Re-registering swaps the observed object: if the order now holds a different
                // priceToPay, the old one stops notifying this binding and the new one starts;
                // passing null stops observing.
                updateRegistration(0, orderPriceToPay);

                // With no order or no priceToPay, priceToPay stays 0, and the four availability
                // checks run with 0 and a possibly null order.
                if (orderPriceToPay != null) {
                    // read order.priceToPay.get()
                    priceToPay = orderPriceToPay.get();
                }

                // read OrderHelper.isCashPaymentAvailable(order.priceToPay.get(), order)
                cashPaymentAvailable = OrderHelper.isCashPaymentAvailable(priceToPay, order);
                // read OrderHelper.isPOSPaymentAvailable(order.priceToPay.get(), order)
                posPaymentAvailable = OrderHelper.isPOSPaymentAvailable(priceToPay, order);
                // read OrderHelper.isElPaymentAvailable(order.priceToPay.get(), order)
                elPaymentAvailable = OrderHelper.isElPaymentAvailable(priceToPay, order);
                // read OrderHelper.isOrderVaucherPaymentAllowed(order.priceToPay.get(), order)
                vaucherPaymentAllowed = OrderHelper.isOrderVaucherPaymentAllowed(priceToPay, order);
        }
        // Listeners are attached only on a full refresh, since they are fixed for the life of the
        // binding.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCashPayment.setOnClickListener(mCallback81);
            this.btnElPayment.setOnClickListener(mCallback83);
            this.btnPOSPayment.setOnClickListener(mCallback82);
            this.btnVaucherPayment.setOnClickListener(mCallback84);
        }
        // The enabled states use the values computed above under the same mask, so they are never
        // set from the false defaults.
        if ((dirtyFlags & 0x51L) != 0) {

            this.btnCashPayment.setEnabled(cashPaymentAvailable);
            this.btnElPayment.setEnabled(elPaymentAvailable);
            this.btnPOSPayment.setEnabled(posPaymentAvailable);
            this.btnVaucherPayment.setEnabled(vaucherPaymentAllowed);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                final CurrentOrder order = mOrder;
                final IPaymentAmountActions.CashPayment cashPayment = mCashPayment;
                if (cashPayment != null && order != null) {
                    final ObservableLong orderPriceToPayGet = order.getPriceToPay();
                    if (orderPriceToPayGet != null) {
                        final long priceToPay = orderPriceToPayGet.get();
                        cashPayment.onCashPayment(this.getRoot().getContext(), priceToPay);
                    }
                }
            }
            break;
            // Same checks as the cash case, but using the POS handler.
            case 2: {
                final IPaymentAmountActions.POSPayment posPayment = mPosPayment;
                final CurrentOrder order = mOrder;
                if (posPayment != null && order != null) {
                    final ObservableLong orderPriceToPayGet = order.getPriceToPay();
                    if (orderPriceToPayGet != null) {
                        final long priceToPay = orderPriceToPayGet.get();
                        posPayment.onPOSPayment(this.getRoot().getContext(), priceToPay);
                    }
                }
            }
            break;
            case 3: {
                final CurrentOrder order = mOrder;
                final IPaymentAmountActions.ElPayment elPayment = mElPayment;
                if (elPayment != null && order != null) {
                    final ObservableLong orderPriceToPayGet = order.getPriceToPay();
                    if (orderPriceToPayGet != null) {
                        final long priceToPay = orderPriceToPayGet.get();
                        elPayment.onElPayment(this.getRoot().getContext(), priceToPay);
                    }
                }
            }
            break;
            case 4: {
                final IPaymentAmountActions.VaucherPayment vaucherPayment = mVaucherPayment;
                final CurrentOrder order = mOrder;
                if (vaucherPayment != null && order != null) {
                    final ObservableLong orderPriceToPayGet = order.getPriceToPay();
                    if (orderPriceToPayGet != null) {
                        final long priceToPay = orderPriceToPayGet.get();
                        vaucherPayment.onVaucherPayment(this.getRoot().getContext(), priceToPay);
                    }
                }
            }
            break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order.priceToPay
        flag 1 (0x2L): posPayment
        flag 2 (0x4L): vaucherPayment
        flag 3 (0x8L): elPayment
        flag 4 (0x10L): order
        flag 5 (0x20L): cashPayment
        flag 6 (0x40L): null
    flag mapping end*/
    private final View.OnClickListener mCallback83;
    /**
     * These four listeners are created once in the constructor and reused on every full refresh.
     */
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback81;
    private final View.OnClickListener mCallback82;
}
