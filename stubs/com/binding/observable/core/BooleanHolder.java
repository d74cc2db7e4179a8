// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

/** A true/false value the code sets. */
public class BooleanHolder extends BooleanValue {

    public BooleanHolder(boolean value) {
        super(value);
    }
}
