package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for Converters of androidx.databinding:databinding-adapters (not served): turns a bound
 * colour into the drawable a view's background or image takes.
 */
public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
