/*
 * Binds one taxi-meter measurable item to a row of views: a label, an amount text, an icon, and
 * minus and plus buttons inside a counter host that is hidden for switch-type measurables. Setters
 * store the measurable and the two action objects, set a dirty bit and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and updates only the
 * views whose inputs changed. The measurable's ObservableDouble amount is watched as local field
 * 0, so an amount change sets its own bit and recomputes the amount text, icon and button states
 * without touching the label or host visibility. Clicks go through three numbered listeners into
 * _internalCallbackOnClick, which passes the current measurable to the switch or count action
 * object.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableDouble;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableResourcesBean;

/**
 * Implements the click-listener callback interface so each of the three listener objects can route
 * back into _internalCallbackOnClick with its own id.
 */
public class TravellingUIMeasurablesItemImpl extends TravellingUIMeasurablesItem  implements com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views located only by id, so mapBindings finds all
     * eight views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    /**
     * Slot 1 of the mapped views; clicking it toggles a switch-type measurable through callback id
     * 1, while mCallback3 (id 3) serves the plus button.
     */
    @NonNull
    private final android.widget.LinearLayout boundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Id 1: the row click that calls changeAmont on the switch action object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Id 2: the minus button, which calls decreaseAmont on the count action object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Maps the root's tagged views into an eight-slot array indexed by binding slot, then hands
     * that array to the private constructor.
     */
    public TravellingUIMeasurablesItemImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 1 is the number of watched observables: only the measurable's amount,
     * registered as local field 0. The six cast views fill the base class's view fields in the
     * order given.
     */
    private TravellingUIMeasurablesItemImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            );
        // Clears the tags that mapBindings used to locate each view, now that the views have been
        // captured in fields.
        this.hostCount.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.measurableAmount.setTag(null);
        this.measurableIcon.setTag(null);
        this.measurableLabel.setTag(null);
        this.measurableMinus.setTag(null);
        this.measurablePlus.setTag(null);
        // Tags the root with this binding, so a later lookup from the view returns this same
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 3);
        // The numbers are the ids _internalCallbackOnClick switches on: 1 toggles, 2 decreases and
        // 3 increases. The listeners are created once and reused on every rebind.
        mCallback1 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.soltadex.taxistars.android.driver.ux1.lib.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; without it the views stay unbound until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-invalidation bit. It lies inside each of the masks 0x15,
                // 0x14 and 0x10 tested in executeBindings, so a full pass redraws every view and
                // also attaches the row click listener, which only 0x10 triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending for as long as a setter call, an amount change or an invalidation has not
            // yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. An unknown id returns false, so the caller can tell the
        // variable is not part of this layout. A known id given a value of the wrong type fails
        // the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.measurableAsSwitch == variableId) {
            setMeasurableAsSwitch((com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions.MeasurableAsSwitch) variable);
        }
        else if (BR.measurable == variableId) {
            setMeasurable((com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean) variable);
        }
        else if (BR.measurableAsCount == variableId) {
            setMeasurableAsCount((com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions.MeasurableAsCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeasurableAsSwitch(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions.MeasurableAsSwitch MeasurableAsSwitch) {
        this.mMeasurableAsSwitch = MeasurableAsSwitch;
        synchronized(this) {
            // executeBindings never reads the switch or count action objects, so this bit (and 0x8
            // for the count) only leads to a pass that changes no view. Clicks still use the new
            // object, because the callback reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.measurableAsSwitch);
        super.requestRebind();
    }
    @Override
    public void setMeasurable(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean Measurable) {
        this.mMeasurable = Measurable;
        synchronized(this) {
            // Bit 0x4 lies inside both the 0x15 and 0x14 masks. A new measurable therefore
            // re-registers the amount observable and recomputes the amount, buttons, icon, label
            // and host visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.measurable);
        super.requestRebind();
    }
    @Override
    public void setMeasurableAsCount(@Nullable com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions.MeasurableAsCount MeasurableAsCount) {
        this.mMeasurableAsCount = MeasurableAsCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.measurableAsCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the amount observable registered in executeBindings; no other field id
        // is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeMeasurableAmount((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeasurableAmount(androidx.databinding.ObservableDouble MeasurableAmount, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a change of the ObservableDouble value, counts here. Returning true
            // makes the base binding schedule a rebind, and that rebind finds bit 0x1 set.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setter running
            // during this pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ITaximeterMeasurablesActions.MeasurableAsSwitch measurableAsSwitch = mMeasurableAsSwitch;
        TaxiMeterMeasurableBean measurable = mMeasurable;
        ITaximeterMeasurablesActions.MeasurableAsCount measurableAsCount = mMeasurableAsCount;
        TaxiMeterMeasurableResourcesBean measurableResources = null;
        boolean hasAmount = false;
        boolean canIncreaseAmount = false;
        boolean canDecreaseAmount = false;
        Drawable plusDrawable = null;
        Drawable minusDrawable = null;
        String amountText = null;
        int hostVisibility = 0;
        String locName = null;
        int iconInactiveId = 0;
        int iconActiveId = 0;
        int iconId = 0;

        // The mask 0x15 covers an amount change (0x1), a new measurable (0x4) or a full
        // invalidation (0x10).
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableDouble observableAmount = null;
            double amount = 0.0;
            String formatedAmount = null;

            if (measurable != null) {
                observableAmount = measurable.getAmount();
            }
            // Registers the current measurable's observable as field 0, replacing the previous
            // one. With a null measurable it passes null, so no amount is watched.
            updateRegistration(0, observableAmount);

            if (observableAmount != null) {
                // Without a measurable or its observable, amount stays 0.0 and hasAmount and both
                // button flags stay false.
                amount = observableAmount.get();
            }

            if (measurable != null) {
                hasAmount = measurable.hasAmount(amount);
                canIncreaseAmount = measurable.canIncreaseAmount(amount);
                canDecreaseAmount = measurable.canDecreaseAmount(amount);
                formatedAmount = measurable.getFormatedAmount(amount);
            }
            // Bit 0x1000 marks a measurable with an amount and 0x800 one without. The icon block
            // below tests these bits so that it fetches only the icon id it needs.
            if((dirtyFlags & 0x15L) != 0) {
                if(hasAmount) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(canIncreaseAmount) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(canDecreaseAmount) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // The inactive drawable is loaded whenever a button cannot act; for example,
            // canIncreaseAmount false gives ic_prefs_plus_zones_inactive. With a null measurable
            // both buttons show their inactive drawable.
            plusDrawable = AppCompatResources.getDrawable(measurablePlus.getContext(), canIncreaseAmount ?
                            R.drawable.ic_prefs_plus_zones_active :
                            R.drawable.ic_prefs_plus_zones_inactive);
            minusDrawable = AppCompatResources.getDrawable(measurableMinus.getContext(), canDecreaseAmount ?
                            R.drawable.ic_prefs_minus_zones_active :
                            R.drawable.ic_prefs_minus_zones_inactive);

            // Example: a formatted amount of "3" gives "- 3 -". With no measurable formatedAmount
            // is null, and Java string concatenation then yields "- null -".
            amountText = "- " + formatedAmount + " -";

            // The label and switch state come from the measurable itself, not from its amount.
            // They are skipped when only the amount (0x1) changed.
            if ((dirtyFlags & 0x14L) != 0) {
                boolean measurableSwitch = false;

                if (measurable != null) {
                    locName = measurable.getLocName();
                    measurableSwitch = measurable.isMeasurableSwitch();
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(measurableSwitch) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // a switch-type measurable hides the counter
                hostVisibility = measurableSwitch ? View.GONE : View.VISIBLE;
            }
        }
        // only the icon for the current hasAmount branch is read
        if ((dirtyFlags & 0x1800L) != 0) {
            // With a null measurable the resources stay null, and both icon ids stay 0.
            if (measurable != null) {
                measurableResources = measurable.getResources();
            }
            if (((dirtyFlags & 0x800L) != 0) && measurableResources != null) {
                iconInactiveId = measurableResources.getIconInactiveId();
            }
            if (((dirtyFlags & 0x1000L) != 0) && measurableResources != null) {
                iconActiveId = measurableResources.getIconActiveId();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: hasAmount true set 0x1000, so only iconActiveId was fetched and it is used
            // here. When hasAmount is false, 0x800 was set and the inactive id is used instead.
            iconId = hasAmount ? iconActiveId : iconInactiveId;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.hostCount.setVisibility(hostVisibility);
            TextViewBindingAdapter.setText(this.measurableLabel, locName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The row listener depends on no variable, so it is attached only on a full
            // invalidation.
            this.boundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.measurableAmount, amountText);
            BindingAdapter.setImageResource(this.measurableIcon, iconId);
            ImageViewBindingAdapter.setImageDrawable(this.measurableMinus, minusDrawable);
            // Passing canDecreaseAmount as the clickable flag sets the listener and also whether
            // the button accepts clicks, so an inactive minus or plus button does not fire.
            ViewBindingAdapter.setOnClick(this.measurableMinus, mCallback2, canDecreaseAmount);
            ImageViewBindingAdapter.setImageDrawable(this.measurablePlus, plusDrawable);
            ViewBindingAdapter.setOnClick(this.measurablePlus, mCallback3, canIncreaseAmount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // measurableAsCount
        com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions.MeasurableAsCount measurableAsCount = mMeasurableAsCount;
        // measurableAsSwitch
        com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.ITaximeterMeasurablesActions.MeasurableAsSwitch measurableAsSwitch = mMeasurableAsSwitch;
        // measurable
        com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean measurable = mMeasurable;
        // measurableAsCount != null
        boolean measurableAsCountJavaLangObjectNull = false;
        // measurableAsSwitch != null
        boolean measurableAsSwitchJavaLangObjectNull = false;
        // measurableAsCount != null
        boolean measurableAsCountJavaLangObjectNull1 = false;



        // Each branch uses the fields as they are at click time and does nothing when the needed
        // action object is null. The measurable is passed as it is, even when null.
        switch(sourceId) {
            case 1: {
                measurableAsSwitchJavaLangObjectNull = (measurableAsSwitch) != (null);
                if (measurableAsSwitchJavaLangObjectNull) {


                    measurableAsSwitch.changeAmont(measurable);
                }
                break;
            }
            case 2: {
                measurableAsCountJavaLangObjectNull1 = (measurableAsCount) != (null);
                if (measurableAsCountJavaLangObjectNull1) {


                    measurableAsCount.decreaseAmont(measurable);
                }
                break;
            }
            case 3: {
                measurableAsCountJavaLangObjectNull = (measurableAsCount) != (null);
                if (measurableAsCountJavaLangObjectNull) {


                    measurableAsCount.increaseAmont(measurable);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
