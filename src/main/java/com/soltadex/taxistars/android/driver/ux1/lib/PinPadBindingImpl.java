/*
 * Binds a twelve-key PIN pad layout to an actions object. The ten digit keys, a delete key and a
 * clear key each get a click listener that reports a source id, and one callback turns that id
 * into an addNumber, backspace or clearAll call. Listeners are attached when executeBindings sees
 * the 0x2 flag that invalidateAll sets. Setting actions only stores the object, which is read
 * again on each click. Setters and executeBindings share the dirty flags under the instance lock.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener;

public class PinPadBindingImpl extends PinPadBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners, one per key; the source id picks the call in _internalCallbackOnClick
    private final View.OnClickListener[] mCallbacks = new View.OnClickListener[12];

    public PinPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0 and the 12 keys in 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PinPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order: digits 0 to 4 in 1 to 5, delete in 6, digits 5 to 9 in 7 to
        // 11 and clear in 12.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (ImageButton) bindings[6]
            );
        // Clearing each tag after mapBindings has found its view leaves the view's tag free for
        // other uses.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Listener i carries source id i, matching slot i, so mCallbacks[0] goes to the digit 0
        // key in slot 1.
        for (int i = 1; i <= 12; i++) {
            ((View) bindings[i]).setTag(null);
            mCallbacks[i - 1] = new OnClickListener(this, i);
        }
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 attaches the listeners; 0x1 (actions) changes no view.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the actions variable is known; any other id returns false and changes nothing.
        if (BR.actions == variableId) {
            setActions((com.garnovan.taxi.android.driver.lib.api.IPinPadActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActions(@Nullable com.garnovan.taxi.android.driver.lib.api.IPinPadActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // The flag only marks a change; no view shows actions, and the click callback reads
            // the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets new flags and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A rebind caused only by setActions lacks 0x2 and leaves the listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.digit0Button.setOnClickListener(mCallbacks[0]);
            this.digit1Button.setOnClickListener(mCallbacks[1]);
            this.digit2Button.setOnClickListener(mCallbacks[2]);
            this.digit3Button.setOnClickListener(mCallbacks[3]);
            this.digit4Button.setOnClickListener(mCallbacks[4]);
            this.digitDelButton.setOnClickListener(mCallbacks[5]);
            this.digit5Button.setOnClickListener(mCallbacks[6]);
            this.digit6Button.setOnClickListener(mCallbacks[7]);
            this.digit7Button.setOnClickListener(mCallbacks[8]);
            this.digit8Button.setOnClickListener(mCallbacks[9]);
            this.digit9Button.setOnClickListener(mCallbacks[10]);
            this.clearButton.setOnClickListener(mCallbacks[11]);
        }
    }

    /**
     * Source ids 1 to 5 add digits 0 to 4, 6 deletes one digit, 7 to 11 add digits 5 to 9 and 12
     * clears all. Clicks are ignored while no actions object is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnovan.taxi.android.driver.lib.api.IPinPadActions actions = mActions;
        if (actions == null) {
            return;
        }
        if (sourceId == 6) {
            actions.backspace();
        }
        else if (sourceId == 12) {
            actions.clearAll();
        }
        else {
            // Ids below 6 lose one and ids above 6 lose two, which skips the delete slot: id 3
            // gives digit 2 and id 9 gives digit 7.
            actions.addNumber(sourceId < 6 ? sourceId - 1 : sourceId - 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
