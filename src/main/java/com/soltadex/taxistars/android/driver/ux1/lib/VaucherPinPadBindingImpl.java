/*
 * Wires the pin pad's twenty-two keys to a single IVaucherPinPadActions target. The constructor
 * finds every view through mapBindings, builds one click listener per key with a source id from 1
 * to 22, and calls invalidateAll, so the first executeBindings attaches those listeners. Each tap
 * comes back through _internalCallbackOnClick, which reads mActions at that moment and calls
 * addNumber, addLetter, backspace or clearAll. Because the target is looked up at click time,
 * setActions only stores the object and sets a dirty bit, and no listener is reattached.
 * mDirtyFlags, guarded by synchronized(this), records what still needs binding.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Listener lets each OnClickListener object call back into _internalCallbackOnClick
 * with its own source id instead of holding per-key logic.
 */
public class VaucherPinPadBindingImpl extends VaucherPinPadBinding implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four container ids to binding-array slots 23 to 26; the root and the keys take
        // slots 0 to 22 and are not listed here, which is why the array passed to mapBindings has
        // 27 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.padNumbersHolderFirst, 23);
        sViewsWithIds.put(R.id.padNumbersHolderFirstSecond, 24);
        sViewsWithIds.put(R.id.padLettersHolderFirst, 25);
        sViewsWithIds.put(R.id.padLettersHolderSecond, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Field names and source ids follow different orders; the constructor fixes which id each
     * listener carries and executeBindings fixes which key it is set on.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings walks the inflated tree once and fills a 27-slot array, and it is computed
     * inside the this(...) call because Java requires the delegating call to come first.
     */
    public VaucherPinPadBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private VaucherPinPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: clearButtonCode is slot 12 and
        // digitDeleteButtonCode slot 6, digit0 to digit4 take slots 1 to 5, digit5 to digit9 take
        // 7 to 11, and letters take 13 to 22; the containers come from the id table in slots 23 to
        // 26.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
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
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            );
        // Each key's tag is reset to null once its view has been found; the four containers are
        // not reset here.
        this.clearButtonCode.setTag(null);
        this.digit0ButtonCode.setTag(null);
        this.digit1ButtonCode.setTag(null);
        this.digit2ButtonCode.setTag(null);
        this.digit3ButtonCode.setTag(null);
        this.digit4ButtonCode.setTag(null);
        this.digit5ButtonCode.setTag(null);
        this.digit6ButtonCode.setTag(null);
        this.digit7ButtonCode.setTag(null);
        this.digit8ButtonCode.setTag(null);
        this.digit9ButtonCode.setTag(null);
        this.digitDeleteButtonCode.setTag(null);
        this.letterAButton.setTag(null);
        this.letterBButton.setTag(null);
        this.letterCButton.setTag(null);
        this.letterEButton.setTag(null);
        this.letterHButton.setTag(null);
        this.letterKButton.setTag(null);
        this.letterMButton.setTag(null);
        this.letterPButton.setTag(null);
        this.letterTButton.setTag(null);
        this.letterXButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 7);
        // Each listener holds this binding and a fixed source id, and only the id selects the
        // branch in _internalCallbackOnClick; for example, mCallback47 carries 15, is set on
        // letterCButton, and a tap on it leads to addLetter("C").
        mCallback47 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 15);
        mCallback35 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        mCallback43 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 11);
        mCallback42 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 10);
        mCallback50 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 18);
        mCallback36 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 16);
        mCallback44 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 12);
        mCallback51 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 19);
        mCallback49 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 17);
        mCallback37 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 5);
        mCallback45 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 13);
        mCallback33 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 20);
        mCallback40 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 8);
        mCallback38 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 14);
        mCallback54 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 22);
        mCallback41 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 9);
        mCallback53 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 21);
        // Sets the initial dirty bit so the first binding pass attaches the click listeners; until
        // that pass runs, no key reacts to taps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that makes executeBindings attach listeners; the
                // assignment replaces any pending 0x1 rather than adding to it, and 0x1 alone
                // causes no view update anyway.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it now, so listeners are attached on the
        // next binding pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x1 set by setActions even though
            // that bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the BR.actions id and returns false for any other id, without side effects; a
     * value of the wrong type for that id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.actions == variableId) {
            setActions((com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed: every tap then finds no target and does nothing. The 0x1 bit, the property
     * notification and the rebind request follow the store, but no listener is reattached, because
     * the listeners already read mActions on each tap.
     */
    public void setActions(@Nullable com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock, so bits set while this pass runs are
        // kept for the next one. Example: right after construction the flags are 0x2 and the
        // listeners are attached; after only setActions they are 0x1 and nothing below runs.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
    
        // Only the 0x2 bit attaches listeners, and the local actions copy above is not used in
        // this method because the listeners read mActions when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
    
            // Key-to-id pairing: digits 0 to 4 get ids 1 to 5, delete gets 6, digits 5 to 9 get 7
            // to 11, clear gets 12, and letters A, B, C, E, H, K, M, P, T, X get 13 to 22 in that
            // order.
            this.clearButtonCode.setOnClickListener(mCallback44);
            this.digit0ButtonCode.setOnClickListener(mCallback33);
            this.digit1ButtonCode.setOnClickListener(mCallback34);
            this.digit2ButtonCode.setOnClickListener(mCallback35);
            this.digit3ButtonCode.setOnClickListener(mCallback36);
            this.digit4ButtonCode.setOnClickListener(mCallback37);
            this.digit5ButtonCode.setOnClickListener(mCallback39);
            this.digit6ButtonCode.setOnClickListener(mCallback40);
            this.digit7ButtonCode.setOnClickListener(mCallback41);
            this.digit8ButtonCode.setOnClickListener(mCallback42);
            this.digit9ButtonCode.setOnClickListener(mCallback43);
            this.digitDeleteButtonCode.setOnClickListener(mCallback38);
            this.letterAButton.setOnClickListener(mCallback45);
            this.letterBButton.setOnClickListener(mCallback46);
            this.letterCButton.setOnClickListener(mCallback47);
            this.letterEButton.setOnClickListener(mCallback48);
            this.letterHButton.setOnClickListener(mCallback49);
            this.letterKButton.setOnClickListener(mCallback50);
            this.letterMButton.setOnClickListener(mCallback51);
            this.letterPButton.setOnClickListener(mCallback52);
            this.letterTButton.setOnClickListener(mCallback53);
            this.letterXButton.setOnClickListener(mCallback54);
        }
    }
    /**
     * Dispatches a tap by source id. Each branch copies mActions into a local first, so a
     * concurrent setActions cannot turn the target null between the null check and the call. A
     * null target makes the tap a no-op, and an id outside 1 to 22 matches no case and is ignored.
     * The tapped view in callbackArg_0 is never read.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    // Digit keys pass the digit as an int, not a character; for ids 1 to 5 the
                    // digit is the id minus one, so digit0ButtonCode arrives here as addNumber(0).
                    actions.addNumber(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addNumber(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addNumber(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addNumber(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addNumber(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    // Id 6 belongs to the delete key, which sits between digits 4 and 5 in the id
                    // order and calls backspace instead of adding a value.
                    actions.backspace();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    // Because id 6 was taken by delete, from here the digit is the id minus two:
                    // id 7 gives addNumber(5) and id 11 gives addNumber(9).
                    actions.addNumber(5);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addNumber(6);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addNumber(7);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addNumber(8);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addNumber(9);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    // Id 12 comes from clearButtonCode and calls clearAll instead of adding a
                    // value.
                    actions.clearAll();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    // Letter keys pass a one-letter String rather than a char; ids 13 to 22 send
                    // A, B, C, E, H, K, M, P, T, X in order, and no other letter is sent from
                    // these keys.
                    actions.addLetter("A");
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addLetter("B");
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addLetter("C");
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addLetter("E");
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addLetter("H");
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addLetter("K");
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addLetter("M");
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addLetter("P");
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    actions.addLetter("T");
                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions actions = mActions;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
    
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
    
    
                    // Id 22 is the last branch; a new key needs its own listener with a new id, a
                    // branch here and a setOnClickListener line in executeBindings.
                    actions.addLetter("X");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): null
    flag mapping end*/
}
