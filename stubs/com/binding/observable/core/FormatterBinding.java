// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import android.widget.TextView;

import java.text.Format;

/** Writes the value, formatted, into the view; as an Observer it follows another value. */
public class FormatterBinding<T> extends ObservableValue<T> {

    private final Format mFormat;
    private final TextView mView;

    public FormatterBinding(T value, Format format, TextView view) {
        super(value);
        mFormat = format;
        mView = view;
        view.setText(format.format(value));
    }

    public FormatterBinding(ObservableValue<T> value, Format format, TextView view) {
        this(value.getValue(), format, view);
        isObserving(value);
    }

    public TextView getView() {
        return mView;
    }

    @Override
    public void setValue(T value, boolean force) {
        super.setValue(value, force);
        mView.setText(mFormat.format(getValue()));
    }
}
