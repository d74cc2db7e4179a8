// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

/** One of two labels: the idle one while the value it follows is true, else the processing one. */
public class ProcessingLabel<T> extends ObservableValue<T> {

    public ProcessingLabel(final ObservableValue<Boolean> idle, final T idleLabel, final T processingLabel) {
        super(Boolean.TRUE.equals(idle.getValue()) ? idleLabel : processingLabel);
        idle.addObserver((observable, value) ->
                setValue(Boolean.TRUE.equals(idle.getValue()) ? idleLabel : processingLabel));
    }
}
