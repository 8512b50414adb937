package androidx.databinding;

/**
 * The app's binding component. Every binding adapter of this app (BindingAdapter,
 * MarketOrderBindingAdapter, the androidx adapters) is static, so no instance adapter needs a
 * getter here.
 */
public interface DataBindingComponent {
}
