/*
 * Binds the same four views declared by IncomingTopFragmentBinding from a BaseOrder, in the same
 * way as IncomingTopFragmentBindingImpl except for the non-delivery header text. That text appends
 * a space and the stateDispatching string to the taxi string. setOrder sets bit 0x1 and
 * invalidateAll sets bit 0x2, each followed by a rebind request. executeBindings then derives text
 * and visibility from two OrderHelper results and applies them, together with the order's
 * background and icon.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncomingTopFragmentBindingLandImpl extends IncomingTopFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo is located by id rather than through an expression and fills slot 3 of four.
        sViewsWithIds.put(R.id.logo, 3);
    }

    public IncomingTopFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: slot 0 is the topbar root, 1 is txtOrderHeader, 2 is
        // txtOrderHeaderMinPrice and 3 is the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncomingTopFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared only on views that carry expressions; the logo keeps whatever it had.
        this.topbar.setTag(null);
        this.txtOrderHeader.setTag(null);
        this.txtOrderHeaderMinPrice.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so only the invalidate-all bit remains; it still matches the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means an order change or full invalidation has not yet been
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.order belongs to this layout; any other id returns false.
        if (BR.order == variableId) {
            setOrder((com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings pass recompute all text and visibility from
            // the new order.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means an order set during the pass
            // leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // order
        com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder order = mOrder;
        // OrderHelper.isDeliveryOrder(order) ? txtOrderHeader.getResources().getString(R.string.orderServiceTypeDelivery) : txtOrderHeader.getResources().getString(R.string.orderServiceTypeTAXI) + " " + txtOrderHeader.getResources().getString(R.string.stateDispatching)
        java.lang.String txtOrderHeaderGetResourcesGetStringRStringOrderServiceTypeDeliveryTxtOrderHeaderGetResourcesGetStringRStringOrderServiceTypeTAXIStringStringTxtOrderHeaderGetResourcesGetStringRStringStateDispatching = null;
        // OrderHelper.isDeliveryOrder(order)
        boolean orderHelperIsDeliveryOrderOrder = false;
        // orderHelperHasMinPriceForBinding ? View.VISIBLE : View.GONE
        int orderHelperHasMinPriceForBindingVisibleViewGone3 = 0;
        // orderHelperHasMinPriceForBinding ? View.GONE : View.VISIBLE
        int orderHelperHasMinPriceForBindingGoneViewVisibleViewGone2 = 0;
        // OrderHelper.hasMinPriceForBinding(order)
        boolean orderHelperHasMinPriceForBindingOrder = false;

        // Either a new order (0x1) or a full invalidation (0x2) enters this block. Both
        // OrderHelper results are read up front and reused for the text and the visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            // read OrderHelper.isDeliveryOrder(order)
            orderHelperIsDeliveryOrderOrder = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.isDeliveryOrder(order);
            // read OrderHelper.hasMinPriceForBinding(order)
            orderHelperHasMinPriceForBindingOrder = com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper.hasMinPriceForBinding(order);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderHelperIsDeliveryOrderOrder) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read OrderHelper.hasMinPriceForBinding(order) ? View.GONE : View.VISIBLE
            orderHelperHasMinPriceForBindingGoneViewVisibleViewGone2 = ((orderHelperHasMinPriceForBindingOrder) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // With a minimum price the plain header is GONE and the min-price view VISIBLE;
            // without one, the reverse.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderHelperHasMinPriceForBindingOrder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderHelperHasMinPriceForBindingOrder) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read OrderHelper.hasMinPriceForBinding(order) ? View.VISIBLE : View.GONE
            orderHelperHasMinPriceForBindingVisibleViewGone3 = ((orderHelperHasMinPriceForBindingOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read OrderHelper.isDeliveryOrder(order) ? txtOrderHeader.getResources().getString(R.string.orderServiceTypeDelivery) : txtOrderHeader.getResources().getString(R.string.orderServiceTypeTAXI) + " " + txtOrderHeader.getResources().getString(R.string.stateDispatching)
            txtOrderHeaderGetResourcesGetStringRStringOrderServiceTypeDeliveryTxtOrderHeaderGetResourcesGetStringRStringOrderServiceTypeTAXIStringStringTxtOrderHeaderGetResourcesGetStringRStringStateDispatching = ((orderHelperIsDeliveryOrderOrder) ? (txtOrderHeader.getResources().getString(R.string.orderServiceTypeDelivery)) : (txtOrderHeader.getResources().getString(R.string.orderServiceTypeTAXI) + " " + txtOrderHeader.getResources().getString(R.string.stateDispatching)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A delivery order shows only the delivery string. Any other order shows the taxi
            // string, one space, then the stateDispatching string, all three read from
            // txtOrderHeader's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOrderHeader, txtOrderHeaderGetResourcesGetStringRStringOrderServiceTypeDeliveryTxtOrderHeaderGetResourcesGetStringRStringOrderServiceTypeTAXIStringStringTxtOrderHeaderGetResourcesGetStringRStringStateDispatching);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderBackground(this.txtOrderHeader, order);
            // Hidden when a minimum price exists, so the header and the min-price view never show
            // at once.
            this.txtOrderHeader.setVisibility(orderHelperHasMinPriceForBindingGoneViewVisibleViewGone2);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderIcon(this.txtOrderHeader, order, 0);
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.setOrderBackground(this.txtOrderHeaderMinPrice, order);
            this.txtOrderHeaderMinPrice.setVisibility(orderHelperHasMinPriceForBindingVisibleViewGone3);
            // The min-price text is built by BindingAdapter.initOrderHeaderText from the
            // orderMinPrice string and the order.
            com.soltadex.taxistars.android.driver.ux1.lib.BindingAdapter.initOrderHeaderText(this.txtOrderHeaderMinPrice, this.txtOrderHeaderMinPrice.getResources().getString(R.string.orderMinPrice), order);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): !OrderHelper.hasMinPriceForBinding(order)
        flag 3 (0x8L): OrderHelper.hasMinPriceForBinding(order)
        flag 4 (0x10L): !OrderHelper.isDeliveryOrder(order)
        flag 5 (0x20L): OrderHelper.isDeliveryOrder(order)
        flag 6 (0x40L): !OrderHelper.hasMinPriceForBinding(order)
        flag 7 (0x80L): OrderHelper.hasMinPriceForBinding(order)
    flag mapping end*/
}
