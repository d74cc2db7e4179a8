// Stands in for the data binding adapters (android.databinding.adapters, not served): text bound to a
// TextView, written only when it differs from what the view shows.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}
