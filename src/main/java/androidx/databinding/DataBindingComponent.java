package androidx.databinding;

/**
 * Empty: every @BindingAdapter of the app is a top-level function, so none needs an instance.
 */
public interface DataBindingComponent {
}
