package androidx.databinding;

/**
 * Stand-in for ObservableDouble of androidx.databinding:databinding-runtime (not served): a double holder
 * that tells its observers when set to a different value.
 */
public class ObservableDouble extends BaseObservable {
    private double mValue;

    public ObservableDouble() {
    }

    public ObservableDouble(double value) {
        mValue = value;
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
