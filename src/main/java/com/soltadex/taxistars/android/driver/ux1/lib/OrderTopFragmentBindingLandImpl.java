/*
 * Binds the same order and voice-button flag as OrderTopFragmentBindingImpl, with the same dirty
 * bits (0x1 voice, 0x2 order, 0x4 full refresh) and the same view updates. Its layout has no
 * hostInfo view, so only 11 view slots are mapped and the base class receives null for that view.
 * Setters record bits under the object lock and request a rebind. executeBindings then snapshots
 * the bits and rewrites only the affected views, taking order-derived values from OrderHelper and
 * passing the order to BindingAdapter.setOrderBackground.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderTopFragmentBindingLandImpl extends OrderTopFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only two views are looked up by id here, in slots 9 and 10 after the tagged slots 0 to
        // 8, which is why mapBindings is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceIcon, 9);
        sViewsWithIds.put(R.id.tariffPriceHolder, 10);
    }
    // views
    @NonNull
    private final TextView orderServiceNameView;
    @Nullable
    private final LinearLayout orderServiceHolder;

    public OrderTopFragmentBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderTopFragmentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is null here, where OrderTopFragmentBindingImpl passes the
        // hostInfo RelativeLayout, so base-class code using that view has to allow for null when
        // this binding is in use.
        super(bindingComponent, root, 0
            , null
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            );
        this.logo.setTag(null);
        this.orderServiceNameView = (TextView) bindings[3];
        this.orderServiceNameView.setTag(null);
        this.orderServiceHolder = (LinearLayout) bindings[5];
        this.orderServiceHolder.setTag(null);
        this.serviceImageAndName.setTag(null);
        this.topbar.setTag(null);
        this.txtDescription.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceLabel.setTag(null);
        this.voiceButtonHolder.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. isVoiceButtonVisible needs a non-null Boolean, since the cast
        // value is unboxed.
        boolean variableSet = true;
        if (BR.isVoiceButtonVisible == variableId) {
            setIsVoiceButtonVisible((Boolean) variable);
        }
        else if (BR.order == variableId) {
            setOrder((BaseOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVoiceButtonVisible(boolean IsVoiceButtonVisible) {
        // Storing the value before setting bit 0x1 lets the pass started by requestRebind see it.
        // setOrder mirrors this with bit 0x2 and passes a null order on as is.
        this.mIsVoiceButtonVisible = IsVoiceButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVoiceButtonVisible);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count given
        // to the base is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter racing with this pass set a
        // new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVoiceButtonVisible = mIsVoiceButtonVisible;
        BaseOrder order = mOrder;
        int voiceButtonHolderVisibility = 0;
        int orderServiceHolderVisibility = 0;
        int txtDescriptionVisibility = 0;
        String orderServiceName = null;
        Drawable logoDrawable = null;
        String orderFixOrMinPriceLabel = null;
        String orderFixOrMinPrice = null;
        String description = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if(isVoiceButtonVisible) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            voiceButtonHolderVisibility = isVoiceButtonVisible ? View.VISIBLE : View.GONE;
        }
        // Mask 0x6 matches the order bit or the full-refresh bit. The order values are therefore
        // computed on setOrder or invalidateAll, but not on a voice-only change (0x1 & 0x6 is 0).
        if ((dirtyFlags & 0x6L) != 0) {
            boolean isDeliveryOrder = OrderHelper.isDeliveryOrder(order);
            orderFixOrMinPriceLabel = OrderHelper.getOrderFixOrMinPriceLabel(order);
            boolean isFixedOrMinPriceOrder = OrderHelper.isFixedOrMinPriceOrder(order);
            boolean isFixedPriceOrder = OrderHelper.isFixedPriceOrder(order);
            orderServiceName = OrderHelper.getOrderServiceName(order);
            orderFixOrMinPrice = OrderHelper.getOrderFixOrMinPrice(order);
            if((dirtyFlags & 0x6L) != 0) {
                if(isDeliveryOrder) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isFixedOrMinPriceOrder) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isFixedPriceOrder) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Delivery orders get the delivery service-type string and all others the taxi
                // one, read through the description view's resources.
                description = txtDescription.getResources().getString(isDeliveryOrder ? R.string.orderServiceTypeDelivery : R.string.orderServiceTypeTAXI_alias);
                // txtDescription and orderServiceHolder get opposite visibilities from the same
                // test, so exactly one of them shows.
                txtDescriptionVisibility = isFixedOrMinPriceOrder ? View.GONE : View.VISIBLE;
                orderServiceHolderVisibility = isFixedOrMinPriceOrder ? View.VISIBLE : View.GONE;
                // The logo uses isFixedPriceOrder, the narrower test, so a fixed-or-min order that
                // is not fixed keeps the star while still showing the service holder.
                logoDrawable = AppCompatResources.getDrawable(logo.getContext(), isFixedPriceOrder ? R.drawable.ic_fixed_price : R.drawable.ux1_icon_star);
        }

        // Uses the same mask as the block that computed the values, so the default nulls and zeros
        // are never written to these views.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logo, logoDrawable);
            TextViewBindingAdapter.setText(this.orderServiceNameView, orderServiceName);
            this.orderServiceHolder.setVisibility(orderServiceHolderVisibility);
            // The same order goes to setOrderBackground for the service holder, the image-and-name
            // row and the description, whichever of them is visible.
            BindingAdapter.setOrderBackground(this.orderServiceHolder, order);
            BindingAdapter.setOrderBackground(this.serviceImageAndName, order);
            TextViewBindingAdapter.setText(this.txtDescription, description);
            BindingAdapter.setOrderBackground(this.txtDescription, order);
            this.txtDescription.setVisibility(txtDescriptionVisibility);
            TextViewBindingAdapter.setText(this.txtPrice, orderFixOrMinPrice);
            TextViewBindingAdapter.setText(this.txtPriceLabel, orderFixOrMinPriceLabel);
        }
        // A voice-only pass (flags 0x1) reaches just this call.
        if ((dirtyFlags & 0x5L) != 0) {
            this.voiceButtonHolder.setVisibility(voiceButtonHolderVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
