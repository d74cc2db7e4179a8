// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

/** Whether some work is in progress; observe gives the value that is true while no work is in progress. */
public class ProgressState extends BooleanValue {

    public ProgressState(boolean value) {
        super(value);
    }

    public ProgressState observe() {
        ProgressState state = new ProgressState(false);
        state.isObserving(not());
        return state;
    }
}
