/*
 * Binds the order_payment_type_sum1 layout to its variables by recording changes as bits in
 * mDirtyFlags and applying them in executeBindings. Each setter stores its value, sets one bit,
 * notifies observers and requests a rebind. onFieldChange sets bits when the observed
 * ObservableLong order price or price-to-pay changes. executeBindings takes a copy of the flags
 * under the lock, clears them, and updates only the views whose bit masks match, then runs the two
 * included bindings. invalidateAll sets bit 0x400, which every mask in executeBindings contains,
 * so it forces a full pass here and in both included bindings.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;

/**
 * Uses mDirtyFlags bits 0x1 to 0x400 as listed in the flag mapping below. Every read-modify-write
 * of those bits is synchronized on this.
 */
public class PaymentTypeSumFragmentBinding1Impl extends PaymentTypeSumFragmentBinding1 {
  /**
   * Declares that binding slot 0, the root, contains two included layouts whose bindings fill
   * slots 6 and 7.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Lists views that are found by resource id instead of by binding tag. They fill slots 8 to 14
   * of the bindings array.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The size of 15 must equal the count passed to mapBindings, because slots 0 to 14 are read by
    // index in the constructor.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
          new String[] {"pin_pad_layout", "payment_type_sum_actions"},
          new int[] {6, 7},
          new int[] { com.soltadex.taxistars.android.driver.ux1.lib.R.layout.pin_pad_layout,
              com.soltadex.taxistars.android.driver.ux1.lib.R.layout.payment_type_sum_actions});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.txtPaymentHeaderTypeInputLabelPort, 8);
    sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.txtPaymentHeaderTypeInputLabel, 9);
    sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.sumFieldsHolder, 10);
    sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.sum, 11);
    sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.txtPaymentHeaderInputDesc, 12);
    sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.txtPaymentHeaderStateLabel, 13);
    sViewsWithIds.put(com.soltadex.taxistars.android.driver.ux1.lib.R.id.guideline, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PaymentTypeSumFragmentBinding1Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 15-element array. Tagged views land in slots 0
    // to 5, the included bindings in 6 and 7, and the id-mapped views in 8 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private PaymentTypeSumFragmentBinding1Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed-field slots, 0 to 3, that onFieldChange handles. Each array
    // index must agree with sIncludes and sViewsWithIds: for example, guideline comes from 14,
    // host1 from 6 and include2 from 7.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        , (com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) bindings[6]
        , (com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeSumActions) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    // Registers the included bindings with this parent so that rebinding and lifecycle changes
    // reach them.
    this.setContainedBinding(this.host1);
    this.setContainedBinding(this.include2);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.toPay.setTag(null);
    this.txtLogoTimeFragmentClock.setTag(null);
    this.txtPaymentHeaderInput.setTag(null);
    this.txtPaymentHeaderInputToPay.setTag(null);
    this.txtPaymentHeaderInputToPayDesc.setTag(null);
    // Stores this binding on the root view.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x400 instead of OR-ing it in is enough, because every mask in executeBindings
        // includes 0x400. It also replaces the all-ones starting value of mDirtyFlags.
        mDirtyFlags = 0x400L;
    }
    // The included bindings keep their own dirty flags, so each one has to be invalidated
    // separately.
    host1.invalidateAll();
    include2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true if this binding or either included binding still has unapplied changes.
    synchronized(this) {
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

  /**
   * Every setter follows the same sequence: store the value, set its own bit (0x10 to 0x200),
   * notify property observers, then request a rebind. The bit is what limits the next pass to this
   * value's views.
   */
  public void setPosPayment(@Nullable IPaymentAmountActions.POSPayment PosPayment) {
    this.mPosPayment = PosPayment;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.posPayment);
    super.requestRebind();
  }
  public void setCashPayment(@Nullable IPaymentAmountActions.CashPayment CashPayment) {
    this.mCashPayment = CashPayment;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.cashPayment);
    super.requestRebind();
  }
  public void setVaucherPayment(@Nullable IPaymentAmountActions.VaucherPayment VaucherPayment) {
    this.mVaucherPayment = VaucherPayment;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.vaucherPayment);
    super.requestRebind();
  }
  public void setElPayment(@Nullable IPaymentAmountActions.ElPayment ElPayment) {
    this.mElPayment = ElPayment;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.elPayment);
    super.requestRebind();
  }
  public void setOrder(@Nullable CurrentOrder Order) {
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.order);
    super.requestRebind();
  }
  public void setTime(@Nullable String Time) {
    this.mTime = Time;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.time);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The lifecycle owner is forwarded to both included bindings so that they follow the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    host1.setLifecycleOwner(lifecycleOwner);
    include2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Slots 0 and 2 are the ObservableLongs
    // registered in executeBindings, while 1 and 3 are handled as the included bindings. An
    // unknown slot returns false, so nothing is rebound.
    switch (localFieldId) {
      case 0 :
        return onChangeOrderPrice((androidx.databinding.ObservableLong) object, fieldId);
      case 1 :
        return onChangeHost((com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding) object, fieldId);
      case 2 :
        return onChangeOrderPriceToPay((androidx.databinding.ObservableLong) object, fieldId);
      case 3 :
        return onChangeInclude2((com.soltadex.taxistars.android.driver.ux1.lib.PaymentTypeSumActions) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOrderPrice(androidx.databinding.ObservableLong OrderPrice, int fieldId) {
    // ObservableLong reports a change with BR._all. Any other field id is ignored and returns
    // false, so no rebind is requested.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHost(com.soltadex.taxistars.android.driver.ux1.lib.PinPadBinding Host, int fieldId) {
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
      // Taking the flags and clearing them under the lock means a setter that runs during this
      // pass sets a fresh bit for the next pass, and that change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.POSPayment posPayment = mPosPayment;
    com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.CashPayment cashPayment = mCashPayment;
    com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.VaucherPayment vaucherPayment = mVaucherPayment;
    com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order.payment.IPaymentAmountActions.ElPayment elPayment = mElPayment;
    CurrentOrder order = mOrder;
    java.lang.String time = mTime;
    java.lang.String orderPriceToOrderPrice = null;
    java.lang.String orderPriceToPayOrderPriceToPay = null;
    androidx.databinding.ObservableLong orderPrice = null;
    long orderPriceGet = 0L;
    com.garnovan.taxi.android.driver.lib.api.IPinPadActions orderPaymentTypeAmount = null;
    int orderPriceToPayVISIBLEINVISIBLE = 0;
    androidx.databinding.ObservableLong orderPriceToPay = null;
    long orderPriceToPayGet = 0L;
    boolean orderMHasAdditionalAmotunt = false;

    // Mask 0x501 covers order.price (0x1), order (0x100) and invalidateAll (0x400). For example,
    // setOrder sets 0x100, 0x100 & 0x501 is not zero, and the formatted price is recomputed.
    if ((dirtyFlags & 0x501L) != 0) {



            if (order != null) {
                // read order.price
                orderPrice = order.getPrice();
            }
            // Moves slot 0's listener to the current order's price, so a price from a replaced
            // order no longer triggers rebinds.
            updateRegistration(0, orderPrice);


            // With a null order or price, orderPriceGet stays 0L, and the header shows the
            // formatted amount of 0.
            if (orderPrice != null) {
                // read order.price.get()
                orderPriceGet = orderPrice.get();
            }


            // read FormatHelper.formatTypedAmount(order.price.get())
            orderPriceToOrderPrice = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTypedAmount(orderPriceGet);
    }
    // Mask 0x500 fires only when the order was replaced or everything was invalidated.
    if ((dirtyFlags & 0x500L) != 0) {


            // read OrderHelper.hasAdditionalAmount(order)
            orderMHasAdditionalAmotunt = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasAdditionalAmount(order);
        if((dirtyFlags & 0x500L) != 0) {
            if(orderMHasAdditionalAmotunt) {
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


            // read OrderHelper.hasAdditionalAmount(order) ? View.VISIBLE : View.INVISIBLE
            orderPriceToPayVISIBLEINVISIBLE = ((orderMHasAdditionalAmotunt) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // Mask 0x504 adds the priceToPay bit (0x4), so an in-place change to the price to pay
    // reformats only this text.
    if ((dirtyFlags & 0x504L) != 0) {



            if (order != null) {
                // read order.getPriceToPay()
                orderPriceToPay = order.getPriceToPay();
            }
            // Registers the current priceToPay in slot 2; onChangeOrderPriceToPay then sets 0x4
            // when it changes.
            updateRegistration(2, orderPriceToPay);


            if (orderPriceToPay != null) {
                // read order.getPriceToPay().get()
                orderPriceToPayGet = orderPriceToPay.get();
            }


            // read FormatHelper.formatTypedAmount(order.getPriceToPay().get())
            orderPriceToPayOrderPriceToPay = com.garnovan.taxi.android.driver.lib.formaters.FormatHelper.formatTypedAmount(orderPriceToPayGet);
    }
    // Order-dependent updates: the pin pad receives the order's payment actions (null when the
    // order is null), include2 gets the order, and the to-pay row and its header follow
    // hasAdditionalAmount.
    if ((dirtyFlags & 0x500L) != 0) {
        this.host1.setActions(orderPaymentTypeAmount);
        this.include2.setOrder(order);
        this.toPay.setVisibility(orderPriceToPayVISIBLEINVISIBLE);
        com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setPaymentTypaAmountSumToPayHeader(this.txtPaymentHeaderInputToPayDesc, order);
    }
    // Each payment object is forwarded only when its own bit or invalidateAll is set; for example,
    // setCashPayment sets 0x20, which matches mask 0x420.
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
    // Mask 0x600 means the time changed or everything was invalidated.
    if ((dirtyFlags & 0x600L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLogoTimeFragmentClock, time);
    }
    if ((dirtyFlags & 0x501L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderInput, orderPriceToOrderPrice);
    }
    if ((dirtyFlags & 0x504L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentHeaderInputToPay, orderPriceToPayOrderPriceToPay);
    }
    // Runs the included bindings after this pass, so they apply the values that were just passed
    // to them.
    executeBindingsOn(host1);
    executeBindingsOn(include2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): order.price
      flag 1 (0x2L): host1
      flag 2 (0x4L): order.priceToPay
      flag 3 (0x8L): include2
      flag 4 (0x10L): posPayment
      flag 5 (0x20L): cashPayment
      flag 6 (0x40L): vaucherPayment
      flag 7 (0x80L): elPayment
      flag 8 (0x100L): order
      flag 9 (0x200L): time
      flag 10 (0x400L): invalidateAll
      flag 11 (0x800L): OrderHelper.hasAdditionalAmount(order) is false
      flag 12 (0x1000L): OrderHelper.hasAdditionalAmount(order) is true
    flag mapping end*/
}
