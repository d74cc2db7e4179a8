// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import android.widget.CheckBox;

/** The checked state of a check box, both ways: the value checks the box and a click sets the value. */
public class CheckBoxBinder extends BooleanValue {

    private final CheckBox mCheckBox;

    public CheckBoxBinder(Boolean checked, CheckBox checkBox) {
        super(Boolean.TRUE.equals(checked));
        mCheckBox = checkBox;
        checkBox.setChecked(Boolean.TRUE.equals(checked));
        checkBox.setOnCheckedChangeListener((button, isChecked) -> setValue(isChecked));
    }

    public CheckBoxBinder(ObservableValue<Boolean> checked, CheckBox checkBox) {
        this(checked.getValue(), checkBox);
        isObserving(checked);
    }

    @Override
    public void setValue(Boolean value, boolean force) {
        super.setValue(value, force);
        mCheckBox.setChecked(Boolean.TRUE.equals(getValue()));
    }
}
