// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

/** Whether a value (a chat) is present; holder gives the value itself. */
public class ChatHolder<T> extends BooleanValue {

    private final ValueHolder<T> mHolder = new ValueHolder<>();

    public ChatHolder() {
        super(false);
        isObserving(mHolder.presentBinding());
    }

    public ValueHolder<T> holder() {
        return mHolder;
    }
}
