// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import android.view.View;

/** Shows the progress view while work is in progress. */
public class ProgressTextBinder extends VisibilityBinder {

    public ProgressTextBinder(ObservableValue<Boolean> inProgress, View view) {
        super(inProgress, view);
    }
}
