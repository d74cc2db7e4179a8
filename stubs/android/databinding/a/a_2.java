// Stands in for the data binding adapters (android.databinding.adapters, not served): a_2 is the short
// name under which part of databinding/ calls CompoundButtonBindingAdapter.setChecked.
package android.databinding.a;

import android.databinding.adapters.CompoundButtonBindingAdapter;

public class a_2 {

    public static void a(android.widget.CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }
}
