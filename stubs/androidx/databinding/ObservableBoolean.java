package androidx.databinding;

/**
 * Stand-in for ObservableBoolean of androidx.databinding:databinding-runtime (not served): a boolean holder
 * that tells its observers when set to a different value.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
