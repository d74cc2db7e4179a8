// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Writes the text value into the view; as an Observer it follows another value. On an EditText the
 * value also follows what is typed (ReportAndBlockFragment reads the typed message from it).
 */
public class ButtonTextBinder extends Subject<String> {

    private final TextView mView;

    public ButtonTextBinder(String text, TextView view) {
        super(text);
        mView = view;
        view.setText(text);
        if (view instanceof EditText) {
            view.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().equals(getValue())) {
                        setValue(s.toString());
                    }
                }
            });
        }
    }

    public ButtonTextBinder(TextView view) {
        this(view.getText().toString(), view);
    }

    public ButtonTextBinder(ObservableValue<String> text, TextView view) {
        this(text.getValue(), view);
        isObserving(text);
    }

    public TextView getView() {
        return mView;
    }

    public TextView getButton() {
        return mView;
    }

    @Override
    public void setValue(String value, boolean force) {
        super.setValue(value, force);
        mView.setText(getValue());
    }
}
