// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: s is the short name of its radio group field, whose value is the checked button's id and
// follows the group; a() = the group.
package com.c.a.a;

import android.view.View;
import android.widget.RadioGroup;
import com.binding.observable.core.ObservableValue;

public class s extends ObservableValue<Integer> {

    private final RadioGroup mGroup;

    public s(RadioGroup group) {
        super(group.getCheckedRadioButtonId());
        mGroup = group;
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> setValue(checkedId));
    }

    public View a() {
        return mGroup;
    }
}
