// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import com.google.common.base.Optional;

/** A value that may be absent; presentBinding gives whether it is present. */
public class ValueHolder<T> extends ObservableValue<Optional<T>> {

    private final BooleanValue mPresent = new BooleanValue(false);

    public ValueHolder(Optional<T> value) {
        super(value);
        mPresent.setValue(isPresent());
        addObserver((observable, present) -> mPresent.setValue(isPresent()));
    }

    public ValueHolder() {
        this(Optional.<T>absent());
    }

    public boolean isPresent() {
        return getValue() != null && getValue().isPresent();
    }

    @Override
    public boolean hasValue() {
        return isPresent();
    }

    public BooleanValue presentBinding() {
        return mPresent;
    }
}
