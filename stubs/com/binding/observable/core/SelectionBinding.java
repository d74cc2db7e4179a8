// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

/** A value chosen among fixed values, each with its label; getObservable gives the chosen label. */
public class SelectionBinding<T, S> extends ObservableValue<T> {

    private final ObservableValue<S> mLabel;

    public SelectionBinding(T value, final T[] values, final S[] labels) {
        super(value);
        mLabel = new ObservableValue<>(labelOf(value, values, labels));
        addObserver((observable, selected) -> mLabel.setValue(labelOf(getValue(), values, labels)));
    }

    private static <T, S> S labelOf(T value, T[] values, S[] labels) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null ? value == null : values[i].equals(value)) {
                return labels[i];
            }
        }
        return null;
    }

    public ObservableValue<S> getObservable() {
        return mLabel;
    }
}
