// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

/** A form's changed state: turns to the changed value when any value it observes changes. */
public class BooleanStateSubject extends FormChangedBinding {

    public BooleanStateSubject(boolean value, boolean changedValue) {
        super(value, changedValue);
    }
}
