// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import android.view.View;

/** Enables the view while the value it follows is true. */
public class ViewEnabler extends ButtonEnabler {

    public ViewEnabler(ObservableValue<Boolean> enabled, View view) {
        super(enabled, view);
    }
}
