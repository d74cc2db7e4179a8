// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import android.view.View;

/** Shows the view while the value is true, else gives it the hidden visibility (GONE by default). */
public class VisibilityBinder extends BooleanValue {

    private final View mView;
    private final int mHiddenVisibility;

    public VisibilityBinder(boolean visible, View view, int hiddenVisibility) {
        super(visible);
        mView = view;
        mHiddenVisibility = hiddenVisibility;
        view.setVisibility(visible ? View.VISIBLE : hiddenVisibility);
    }

    public VisibilityBinder(boolean visible, View view) {
        this(visible, view, View.GONE);
    }

    public VisibilityBinder(ObservableValue<Boolean> visible, View view, int hiddenVisibility) {
        this(false, view, hiddenVisibility);
        isObserving(visible);
    }

    public VisibilityBinder(ObservableValue<Boolean> visible, View view) {
        this(visible, view, View.GONE);
    }

    @Override
    public void setValue(Boolean value, boolean force) {
        super.setValue(value, force);
        mView.setVisibility(Boolean.TRUE.equals(getValue()) ? View.VISIBLE : mHiddenVisibility);
    }
}
