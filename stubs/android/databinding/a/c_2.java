// Stands in for the data binding adapters (android.databinding.adapters, not served): c_2 is the short
// name under which part of databinding/ calls TextViewBindingAdapter.setText.
package android.databinding.a;

import android.databinding.adapters.TextViewBindingAdapter;

public class c_2 {

    public static void a(android.widget.TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
