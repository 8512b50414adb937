/*
 * Puts an order and a voice-button flag onto the views of the order top bar. Each setter stores
 * its value, ORs one bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and writes only the views whose inputs
 * changed. Bit 0x1 stands for the voice flag, 0x2 for the order and 0x4 for a full refresh.
 * Order-derived texts, the icon and two visibilities come from OrderHelper, and the order is also
 * passed to BindingAdapter.setOrderBackground for three views.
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

public class OrderTopFragmentBindingImpl extends OrderTopFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of a binding tag, each with its slot in the array
     * mapBindings returns; they fill slots 9 to 11 after the tagged views, so 12 slots are
     * requested below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceIcon, 9);
        sViewsWithIds.put(R.id.hostInfo, 10);
        sViewsWithIds.put(R.id.tariffPriceHolder, 11);
    }
    // views
    @NonNull
    private final TextView orderServiceNameView;
    @Nullable
    private final LinearLayout orderServiceHolder;

    public OrderTopFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the base class a local field count of 0, since no observable fields are watched, plus
     * the views it keeps; the RelativeLayout in slot 10 is the one with the hostInfo id. Tags are
     * then cleared on the tagged views, the root is tied to this binding, and invalidateAll
     * schedules the first full pass.
     */
    private OrderTopFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[11]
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags to 0x4 rather than ORing, because 0x4 falls inside both masks
        // executeBindings tests (0x5 and 0x6) and so already covers every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Routes by BR id and returns false for any other id, so the caller can tell the variable
        // is not part of this layout. The isVoiceButtonVisible value must be a non-null Boolean
        // because it is unboxed.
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
        // The field is written before the dirty bit, so the pass started by requestRebind reads
        // the new value; setOrder below follows the same steps with bit 0x2.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter called while views are
        // being written sets a fresh bit and causes another pass, instead of being lost.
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

        // Mask 0x5 means the voice bit or the full-refresh bit. After only setOrder the flags are
        // 0x2: 0x2 & 0x5 is 0, so the voice holder is left alone, while 0x2 & 0x6 is 2, so the
        // order views are rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            if(isVoiceButtonVisible) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            voiceButtonHolderVisibility = isVoiceButtonVisible ? View.VISIBLE : View.GONE;
        }
        // All order values are worked out together here, even for a null order, because each of
        // them feeds a view written under the same mask below.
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

                description = txtDescription.getResources().getString(isDeliveryOrder ? R.string.orderServiceTypeDelivery : R.string.orderServiceTypeTAXI_alias);
                // Exactly one of the two is shown. When isFixedOrMinPriceOrder holds, the
                // description is gone and the service holder with its name is visible; otherwise
                // it is the reverse.
                txtDescriptionVisibility = isFixedOrMinPriceOrder ? View.GONE : View.VISIBLE;
                orderServiceHolderVisibility = isFixedOrMinPriceOrder ? View.VISIBLE : View.GONE;
                // The icon follows the narrower isFixedPriceOrder test, so an order that is
                // fixed-or-min but not fixed shows the service holder yet keeps the star icon.
                logoDrawable = AppCompatResources.getDrawable(logo.getContext(), isFixedPriceOrder ? R.drawable.ic_fixed_price : R.drawable.ux1_icon_star);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logo, logoDrawable);
            TextViewBindingAdapter.setText(this.orderServiceNameView, orderServiceName);
            this.orderServiceHolder.setVisibility(orderServiceHolderVisibility);
            BindingAdapter.setOrderBackground(this.orderServiceHolder, order);
            BindingAdapter.setOrderBackground(this.serviceImageAndName, order);
            TextViewBindingAdapter.setText(this.txtDescription, description);
            BindingAdapter.setOrderBackground(this.txtDescription, order);
            this.txtDescription.setVisibility(txtDescriptionVisibility);
            TextViewBindingAdapter.setText(this.txtPrice, orderFixOrMinPrice);
            TextViewBindingAdapter.setText(this.txtPriceLabel, orderFixOrMinPriceLabel);
        }
        // Written separately, so a voice-only change (flags 0x1) costs just this one visibility
        // call.
        if ((dirtyFlags & 0x5L) != 0) {
            this.voiceButtonHolder.setVisibility(voiceButtonHolderVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
