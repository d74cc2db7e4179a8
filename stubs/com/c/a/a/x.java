// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: x is the short name of its VisibilityBinder (the view is shown while the value is true,
// else gone); a() = the view.
package com.c.a.a;

import android.view.View;
import com.binding.observable.core.ObservableValue;
import com.binding.observable.core.VisibilityBinder;

public class x extends VisibilityBinder {

    private final View mView;

    public x(ObservableValue<Boolean> visible, View view) {
        super(visible, view);
        mView = view;
    }

    public x(boolean visible, View view) {
        super(visible, view);
        mView = view;
    }

    public View a() {
        return mView;
    }
}
