package androidx.databinding;

/**
 * The binding component data binding generates for the app. The app's layouts use only static
 * binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
