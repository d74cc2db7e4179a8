// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import java.util.Observable;

/**
 * A true/false value the code sets, telling its observers (with the new value) when it changes;
 * asObservable gives the value that is true while this one is false.
 */
public class ObservableBoolean extends Observable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean getValue() {
        return mValue;
    }

    public void setValue(boolean value) {
        if (mValue != value) {
            mValue = value;
            setChanged();
            notifyObservers(value);
        }
    }

    public BooleanObservable asObservable() {
        final BooleanObservable observable = new BooleanObservable(!mValue);
        addObserver((o, value) -> observable.setValue(!mValue));
        return observable;
    }
}
