/*
 * Connects a text view to an ObservableValue<String> in both directions. The view is found by the
 * tag "fieldValue" inside the container and filled from the observable's current value, and each
 * user edit is written back through the base class. A programmatic setValue does the reverse: it
 * stores the value, then rewrites the text. Every convenience constructor ends in the first one,
 * and the with* methods return this so setup calls can be chained.
 */
package com.lansadex.android.ui.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.binding.observable.core.ObservableValue;

public class TextViewWidget extends BaseInputWidget<String> {

    private TextView mEditTextView;

    public TextViewWidget(ObservableValue<String> data, View containerView, int flags) {
        super(data, containerView, flags);
        mEditTextView = (TextView)containerView.findViewWithTag("fieldValue");
        // The text is filled before the watcher is attached, so the initial text does not echo
        // back into the value.
        updateText(data.getValue());

        mEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calls the base class's two-argument setValue, not this class's one-argument
                // override, which would also rewrite the text the edit came from.
                setValue(s.toString(), true);
            }
        });
    }

    public TextViewWidget(ObservableValue<String> data, View containerView) {
        this(data, containerView, 4);
    }

    public TextViewWidget(String initialValue, View containerView, int flags) {
        this(new ObservableValue<String>(initialValue), containerView, flags);
    }

    public TextViewWidget(String initialValue, View containerView) {
        this(initialValue, containerView, 4);
    }

    public TextViewWidget(View containerView, int flags) {
        // The cast selects the String constructor, because a bare null would match both it and the
        // ObservableValue constructor.
        this((String)null, containerView, flags);
    }

    public TextViewWidget(View containerView) {
        this((String)null, containerView);
    }

    public TextViewWidget withHint(CharSequence hint) {
        setHint(hint);
        return this;
    }

    public TextViewWidget withHint(int resId) {
        setHint(resId);
        return this;
    }

    public void setHint(CharSequence hint) {
        ((TextView)mValueView).setHint(hint);
    }

    public void setHint(int resId) {
        ((TextView)mValueView).setHint(resId);
    }

    public void setType(int inputType) {
        ((TextView)mValueView).setInputType(inputType);
    }

    public TextViewWidget withType(int inputType) {
        setType(inputType);
        return this;
    }

    public TextViewWidget withTypePassword() {
        return withType(0x81);
    }

    public TextViewWidget withTypeEmailAddress() {
        return withType(0x21);
    }

    public TextViewWidget withTypePersonName() {
        return withType(0x2061);
    }

    public TextViewWidget singleLine(boolean singleLine) {
        ((TextView)mValueView).setSingleLine(singleLine);
        return this;
    }

    public TextViewWidget singleLine() {
        return singleLine(true);
    }


    @Override
    public void setValue(String value) {
        // The value goes to the base class first, then the text view is rewritten to match; a null
        // value clears the text through updateText.
        super.setValue(value);
        updateText(value);
    }

    public TextViewWidget withValue(String value) {
        setValue(value);
        return this;
    }


    protected void updateText(Object value) {
        // Null is passed through to setText instead of becoming the string "null".
        mEditTextView.setText(value != null? value.toString() : null);
    }
}
