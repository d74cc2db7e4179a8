// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import android.widget.CheckBox;

/** The checked state of a check box, both ways, starting from the box's own state. */
public class CheckBoxValue extends CheckBoxBinder {

    public CheckBoxValue(CheckBox checkBox) {
        super(checkBox.isChecked(), checkBox);
    }

    public void setChecked(boolean checked) {
        setValue(checked);
    }
}
