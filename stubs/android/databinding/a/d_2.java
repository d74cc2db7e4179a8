// Stands in for the data binding adapters (android.databinding.adapters, not served): d_2 is the short
// name under which part of databinding/ calls ViewBindingAdapter.setBackground.
package android.databinding.a;

import android.databinding.adapters.ViewBindingAdapter;

public class d_2 {

    public static void a(android.view.View view, android.graphics.drawable.Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }
}
