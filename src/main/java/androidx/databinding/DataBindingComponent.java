package androidx.databinding;

/**
 * The app's binding component: it declares no binding adapters, so bindings take it as null.
 */
public interface DataBindingComponent {
}
