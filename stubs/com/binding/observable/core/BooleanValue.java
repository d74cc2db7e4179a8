// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import java.util.Observer;

/**
 * A true/false value, and the values derived from it (not, and, or) that follow it. A null value
 * counts as false.
 */
public class BooleanValue extends Subject<Boolean> {

    public BooleanValue(boolean value) {
        super(value);
    }

    public BooleanValue(ObservableValue<Boolean> source) {
        super(false);
        isObserving(source);
    }

    private static boolean isTrue(ObservableValue<Boolean> value) {
        return Boolean.TRUE.equals(value.getValue());
    }

    public BooleanValue not() {
        final BooleanValue result = new BooleanValue(!isTrue(this));
        addObserver((observable, value) -> result.setValue(!isTrue(this)));
        return result;
    }

    public BooleanValue negate() {
        return not();
    }

    public BooleanValue inverse() {
        return not();
    }

    public BooleanValue and(final ObservableValue<Boolean> other) {
        final BooleanValue result = new BooleanValue(isTrue(this) && isTrue(other));
        Observer update = (observable, value) -> result.setValue(isTrue(this) && isTrue(other));
        addObserver(update);
        other.addObserver(update);
        return result;
    }

    public BooleanValue or(final ObservableValue<Boolean> other) {
        final BooleanValue result = new BooleanValue(isTrue(this) || isTrue(other));
        Observer update = (observable, value) -> result.setValue(isTrue(this) || isTrue(other));
        addObserver(update);
        other.addObserver(update);
        return result;
    }
}
