package androidx.databinding;

/**
 * Stand-in for ObservableLong of androidx.databinding:databinding-runtime (not served): a long holder
 * that tells its observers when set to a different value.
 */
public class ObservableLong extends BaseObservable {
    private long mValue;

    public ObservableLong() {
    }

    public ObservableLong(long value) {
        mValue = value;
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
