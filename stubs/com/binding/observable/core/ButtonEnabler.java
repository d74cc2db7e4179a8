// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import android.view.View;

/** Enables the view while the value is true; as an Observer it follows another value. */
public class ButtonEnabler extends BooleanValue {

    private final View mView;

    public ButtonEnabler(boolean enabled, View view) {
        super(enabled);
        mView = view;
        view.setEnabled(enabled);
    }

    public ButtonEnabler(ObservableValue<Boolean> enabled, View view) {
        this(false, view);
        isObserving(enabled);
    }

    public View getView() {
        return mView;
    }

    @Override
    public void setValue(Boolean value, boolean force) {
        super.setValue(value, force);
        mView.setEnabled(Boolean.TRUE.equals(getValue()));
    }
}
