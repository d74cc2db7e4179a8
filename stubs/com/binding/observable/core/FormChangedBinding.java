// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import java.util.Observable;

/** Turns to the changed value (true for a form) as soon as any value it observes changes. */
public class FormChangedBinding extends BooleanValue {

    private final boolean mChangedValue;

    public FormChangedBinding(boolean value, boolean changedValue) {
        super(value);
        mChangedValue = changedValue;
    }

    @Override
    public void isObserving(Observable source) {
        source.addObserver(this);
    }

    @Override
    public void update(Observable observable, Object value) {
        setValue(mChangedValue);
    }
}
