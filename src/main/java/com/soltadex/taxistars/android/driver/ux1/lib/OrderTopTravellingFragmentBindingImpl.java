/*
 * Binds the travelling top bar: a voice-button flag, a color resource id, an order and a
 * description string. Each setter stores its value and sets its own bit in mDirtyFlags (0x1 voice,
 * 0x2 text color, 0x4 order, 0x8 description, with 0x10 for a full refresh) before requesting a
 * rebind. executeBindings snapshots and clears the bits and tests each view update against its own
 * bit plus 0x10. The logo is held but never written here.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;

public class OrderTopTravellingFragmentBindingImpl extends OrderTopTravellingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The logo has no binding tag and is found by id into slot 3, after tagged slots 0 to 2,
        // hence the 4 slots asked of mapBindings; its tag is not cleared below.
        sViewsWithIds.put(R.id.logo, 3);
    }

    public OrderTopTravellingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderTopTravellingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses a local field count of 0, since nothing observable is tracked. Slot 0 is the
        // RelativeLayout passed as topbar, and the three tagged views have their tags cleared
        // before invalidateAll schedules the first full pass.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.topbar.setTag(null);
        this.txtDescription.setTag(null);
        this.voiceButtonHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14 and 0x18), so
                // this one bit refreshes all four updates.
                mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout lacks. The voice value must be a non-null Boolean
        // since it is unboxed, while textColor, order and description accept null.
        boolean variableSet = true;
        if (BR.isVoiceButtonVisible == variableId) {
            setIsVoiceButtonVisible((Boolean) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
        }
        else if (BR.order == variableId) {
            setOrder((BaseOrder) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVoiceButtonVisible(boolean IsVoiceButtonVisible) {
        this.mIsVoiceButtonVisible = IsVoiceButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVoiceButtonVisible);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable BaseOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a setter that runs mid-pass set a bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVoiceButtonVisible = mIsVoiceButtonVisible;
        Integer textColor = mTextColor;
        BaseOrder order = mOrder;
        String description = mDescription;
        int voiceButtonHolderVisibility = 0;
        int txtDescriptionColor = 0;

        // Each variable has its own mask. For example, after setDescription alone the flags are
        // 0x8: only 0x18 matches, so just the text is set, and color, background and visibility
        // are left untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            if(isVoiceButtonVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            voiceButtonHolderVisibility = isVoiceButtonVisible ? View.VISIBLE : View.GONE;
        }
        // Runs on setTextColor or a full refresh. safeUnbox turns a null into 0, which is then
        // looked up as the resource id, so setTextColor needs a real color id before the first
        // pass runs.
        if ((dirtyFlags & 0x12L) != 0) {
            // textColor holds a color resource id
            int textColorResId = ViewDataBinding.safeUnbox(textColor);
            txtDescriptionColor = ContextCompat.getColor(getRoot().getContext(), textColorResId);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.txtDescription, description);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.txtDescription.setTextColor(txtDescriptionColor);
        }
        // The order only drives the description background here and is never read for text.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapter.setOrderBackground(this.txtDescription, order);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.voiceButtonHolder.setVisibility(voiceButtonHolderVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
