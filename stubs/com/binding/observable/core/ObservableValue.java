// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import java.util.Observable;
import java.util.Observer;

/**
 * A value that tells its observers (with the new value as argument) when it changes. As an
 * Observer of another value it takes that value over.
 */
public class ObservableValue<T> extends Observable implements Observer {

    private T mValue;

    public ObservableValue() {
    }

    public ObservableValue(T value) {
        mValue = value;
    }

    /** A value that starts from source's and follows it from now on. */
    public ObservableValue(ObservableValue<T> source) {
        mValue = source.getValue();
        source.addObserver(this);
    }

    public T getValue() {
        return mValue;
    }

    public boolean hasValue() {
        return mValue != null;
    }

    public void setValue(T value) {
        setValue(value, false);
    }

    /** Stores the value and tells the observers if it changed, or always when force is set. */
    public void setValue(T value, boolean force) {
        if (!force && (mValue == null ? value == null : mValue.equals(value))) {
            return;
        }
        mValue = value;
        setChanged();
        notifyObservers(value);
    }

    /** Takes source's value now and on each change. */
    @SuppressWarnings("unchecked")
    public void isObserving(Observable source) {
        if (source instanceof ObservableValue) {
            setValue(((ObservableValue<T>) source).getValue());
        }
        source.addObserver(this);
    }

    /** Makes other's changes flow back into this value as well. */
    public void bindTo(ObservableValue<T> other) {
        other.addObserver(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable observable, Object value) {
        setValue((T) value);
    }
}
