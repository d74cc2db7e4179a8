// Stands in for the data binding runtime (android.databinding, not served): the component handed to the
// binding classes. The app declares no binding adapters of its own, so it names no methods.
package android.databinding;

public interface DataBindingComponent extends e_2 {
}
