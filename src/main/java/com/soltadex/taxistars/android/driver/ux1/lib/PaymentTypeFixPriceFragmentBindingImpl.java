/*
 * Binds the fixed-price payment screen. An order, a time string and four payment-action handlers
 * come in through setters, and the order drives the price text, the premium badge and the badge's
 * visibility. Each setter records a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock, then updates only the views whose
 * inputs changed. The order and the four handlers are passed on to the included
 * PaymentTypeSumActions binding, which runs in the same pass. invalidateAll sets bit 0x40, which
 * is part of each view-updating mask, so a full invalidation refreshes all bound views.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions;
import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class PaymentTypeFixPriceFragmentBindingImpl extends PaymentTypeFixPriceFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 to 3 are the root and the three expression-bound text views, 4 is the
        // included actions binding, and 5 and 6 are the two labels that have IDs but no
        // expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is declared on slot 0, the root LinearLayout, and its binding object is
        // stored in slot 4, which the constructor casts to PaymentTypeSumActions.
        sIncludes.setIncludes(0, 
            new String[] {"payment_type_sum_actions"},
            new int[] {4},
            new int[] {R.layout.payment_type_sum_actions});
        // These views are found by ID only, so the labels get fields in the base class without any
        // binding code here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtPaymentLabel, 5);
        sViewsWithIds.put(R.id.txtPaymentFixedPriceLabel, 6);
    }
    // views
    @NonNull
    private final PaymentTypeSumActions mboundView0;

    public PaymentTypeFixPriceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills the seven-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentTypeFixPriceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no observable fields itself,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.linearLayout1.setTag(null);
        // The included binding must be assigned before invalidateAll below, because invalidateAll
        // calls into it; setContainedBinding registers it as contained in this binding.
        this.mboundView0 = (PaymentTypeSumActions) bindings[4];
        setContainedBinding(this.mboundView0);
        this.newOrderPremium.setTag(null);
        this.txtLogoTimeFragmentClock.setTag(null);
        this.txtPaymenPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x40 alone, the full-refresh bit, then
                // invalidates the included binding too, so both rebind everything on the next
                // pass.
                mDirtyFlags = 0x40L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the included binding still has
        // its own work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter and returns false for an id this layout
        // does not declare, so callers can tell the value was ignored; a value of the wrong type
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.posPayment == variableId) {
            setPosPayment((IPaymentAmountActions.POSPayment) variable);
        }
        else if (BR.cashPayment == variableId) {
            setCashPayment((IPaymentAmountActions.CashPayment) variable);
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
        else if (BR.time == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosPayment(@Nullable IPaymentAmountActions.POSPayment PosPayment) {
        // Every setter follows the same steps: store the value, set its own bit under the lock
        // (posPayment 0x1, cashPayment 0x2, vaucherPayment 0x4, elPayment 0x8, order 0x10, time
        // 0x20), notify property observers, then schedule a rebind. The bit is set before
        // requestRebind so the pass it schedules sees the change.
        this.mPosPayment = PosPayment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.posPayment);
        super.requestRebind();
    }
    @Override
    public void setCashPayment(@Nullable IPaymentAmountActions.CashPayment CashPayment) {
        this.mCashPayment = CashPayment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cashPayment);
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
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner so the included binding uses the same one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets its bit again and gets another pass instead of being lost; fields are read once
        // into locals so the pass works on one consistent set of values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IPaymentAmountActions.POSPayment posPayment = mPosPayment;
        IPaymentAmountActions.CashPayment cashPayment = mCashPayment;
        IPaymentAmountActions.VaucherPayment vaucherPayment = mVaucherPayment;
        IPaymentAmountActions.ElPayment elPayment = mElPayment;
        CurrentOrder order = mOrder;
        // Derived values start as null or false and are only computed and used under the masks
        // that cover their inputs.
        ServiceTariffParametersBean serviceTarifParameters = null;
        DriverOrderBean orderDriverOrderBean1 = null;
        String txtPaymenPricetxtPaymenPrice = null;
        Long fixedPrice = null;
        String formattedFixedPrice = null;
        String time = mTime;

        String txtPaymenPricetxtPaymenPriceJavaLangObjectNullString = null;
        boolean jOrderPremiumVisibleFragmentVisible = false;
        boolean jOrderDiscountVisibleFragmentVisible = false;

        // 0x50 means the order changed (0x10) or a full refresh was requested (0x40); only then
        // are the badge and price recomputed.
        if ((dirtyFlags & 0x50L) != 0) {

                // read order.premium_visible_fragment.visible
                jOrderPremiumVisibleFragmentVisible = OrderHelper.isPremiumVisible(order);
                if((dirtyFlags & 0x50L) != 0) {
                    if(jOrderPremiumVisibleFragmentVisible) {
                            // Bits 0x100 and 0x80 live only in the local copy and record which
                            // branch of the premium test was taken; 0x80 gates the discount
                            // lookup, so when premium is visible isDiscountVisible is never
                            // called.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Each link from order to order bean to tariff parameters is null-checked, so a
                // missing link leaves fixedPrice null instead of throwing.
                if (order != null) {
                    // read order.order
                    orderDriverOrderBean1 = order.getOrder();
                }

                if (orderDriverOrderBean1 != null) {
                    // read order.order.service_tarif_parameters
                    serviceTarifParameters = orderDriverOrderBean1.getServiceTarifParameters();
                }

                    if (serviceTarifParameters != null) {
                        // read order.order.service_tarif_parameters.fixed_price
                        fixedPrice = serviceTarifParameters.getFixedPrice();
                    }

                    // formatted fixed price followed by a space
                    formattedFixedPrice = FormatHelper.formatUnSignedAmount(fixedPrice);
                    // If the formatted amount is "250", this yields "250 ", and the step below
                    // appends the currency string.
                    txtPaymenPricetxtPaymenPrice = (formattedFixedPrice) + (" ");
                    // read txtPaymenPrice.getResources().getString(R.string.currency)
                    txtPaymenPricetxtPaymenPriceJavaLangObjectNullString = txtPaymenPrice.getResources().getString(R.string.currency);

                // The final price text is the amount, a space, then the currency string read from
                // the price view's resources.
                txtPaymenPricetxtPaymenPrice = (txtPaymenPricetxtPaymenPrice) + (txtPaymenPricetxtPaymenPriceJavaLangObjectNullString);
        }

        // the discount is only read when the premium badge is not visible
        if ((dirtyFlags & 0x80L) != 0) {
                // read order.discount_visible_fragment.visible
                jOrderDiscountVisibleFragmentVisible = OrderHelper.isDiscountVisible(order);
        }

        // The badge shows when premium or discount is visible. Because discount is only looked up
        // when premium is false, premium alone is enough. For example, premium false and discount
        // true gives true, bit 0x400 and VISIBLE, while both false gives 0x200 and GONE.
        boolean jOrderDiscountVisibleFragmentVisibleJOrderPremiumVisibleFragmentVisible = false;
        if((dirtyFlags & 0x50L) != 0) {
            if(jOrderPremiumVisibleFragmentVisible) {
                jOrderDiscountVisibleFragmentVisibleJOrderPremiumVisibleFragmentVisible = true;
            }
            else {
                jOrderDiscountVisibleFragmentVisibleJOrderPremiumVisibleFragmentVisible = jOrderDiscountVisibleFragmentVisible;
            }
            if(jOrderDiscountVisibleFragmentVisibleJOrderPremiumVisibleFragmentVisible) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        if ((dirtyFlags & 0x50L) != 0) {

            // The included binding gets the same order here, so its button states follow the order
            // shown on this screen.
            this.mboundView0.setOrder(order);
            BindingAdapter.marketOrderType(this.newOrderPremium, order);
            this.newOrderPremium.setVisibility(jOrderDiscountVisibleFragmentVisibleJOrderPremiumVisibleFragmentVisible ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.txtPaymenPrice, txtPaymenPricetxtPaymenPrice);
        }
        // Each handler is pushed to the included binding only when its own bit or the full-refresh
        // bit is set, for example 0x41 for posPayment.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView0.setPosPayment(posPayment);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView0.setCashPayment(cashPayment);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView0.setVaucherPayment(vaucherPayment);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView0.setElPayment(elPayment);
        }
        // 0x60 means the time changed or a full refresh was requested; a null time is passed to
        // setText as is.
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.txtLogoTimeFragmentClock, time);
        }
        // Runs the included binding's pending work now, in this same pass, rather than waiting for
        // its own scheduled rebind.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observed fields, so no field
        // change can trigger a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): posPayment
        flag 1 (0x2L): cashPayment
        flag 2 (0x4L): vaucherPayment
        flag 3 (0x8L): elPayment
        flag 4 (0x10L): order
        flag 5 (0x20L): time
        flag 6 (0x40L): null
        flag 7 (0x80L): !order.premium_visible_fragment.visible
        flag 8 (0x100L): order.premium_visible_fragment.visible
        flag 9 (0x200L): order.discount_visible_fragment.visible || order.premium_visible_fragment.visible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): order.discount_visible_fragment.visible || order.premium_visible_fragment.visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
