// Stands in for the data binding adapters (android.databinding.adapters, not served): the checked state
// bound to a CompoundButton, written only when it changes.
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
