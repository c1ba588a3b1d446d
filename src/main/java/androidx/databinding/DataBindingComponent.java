package androidx.databinding;

/**
 * The app's data-binding component. The data-binding compiler would generate it with one getter per
 * instance binding adapter; the app's binding adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
