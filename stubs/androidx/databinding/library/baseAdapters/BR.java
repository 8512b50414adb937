package androidx.databinding.library.baseAdapters;

/**
 * Stand-in for the BR of androidx.databinding:databinding-adapters (not served): the library binds
 * no variables of its own, only the id of "every property".
 */
public class BR {
    public static final int _all = 0;
}
