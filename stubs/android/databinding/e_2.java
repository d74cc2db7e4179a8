// Stands in for the data binding runtime (android.databinding, not served): e_2 is the short name under
// which part of databinding/ takes the DataBindingComponent.
package android.databinding;

public interface e_2 {
}
