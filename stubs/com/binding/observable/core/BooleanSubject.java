// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

/** A true/false value the code sets; getObservable gives the value that is true while this one is false. */
public class BooleanSubject extends BooleanValue {

    public BooleanSubject(boolean value) {
        super(value);
    }

    public BooleanObservable getObservable() {
        BooleanObservable observable = new BooleanObservable(false);
        observable.isObserving(not());
        return observable;
    }
}
