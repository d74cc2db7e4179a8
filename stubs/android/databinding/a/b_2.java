// Stands in for the data binding adapters (android.databinding.adapters, not served): b_2 is the short
// name under which part of databinding/ calls ImageViewBindingAdapter.setImageDrawable.
package android.databinding.a;

import android.databinding.adapters.ImageViewBindingAdapter;

public class b_2 {

    public static void a(android.widget.ImageView view, android.graphics.drawable.Drawable drawable) {
        ImageViewBindingAdapter.setImageDrawable(view, drawable);
    }
}
