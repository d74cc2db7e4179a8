// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

/** A true/false value that follows another. */
public class BooleanObservable extends BooleanValue {

    public BooleanObservable(boolean value) {
        super(value);
    }
}
