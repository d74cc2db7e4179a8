/*
 * Routes taps on the value view to a listener that can be set after construction, such as the
 * dialog opener a subclass installs in its own constructor.
 */
package com.lansadex.android.ui.form;

import android.view.View;

import com.binding.observable.core.ObservableValue;

public class PickerWidget<T> extends BaseInputWidget<T> {

    public PickerWidget(ObservableValue<T> value, View view, int errorVisibility) {
        super(value, view, errorVisibility);
        // The listener is read at click time, so one set later still takes effect, and while it is
        // null, taps do nothing.
        mValueView.setOnClickListener(v -> {
            if (mOnValueClickListener != null)
                mOnValueClickListener.onClick(v);
        });
    }

    private View.OnClickListener mOnValueClickListener;

    public void setOnValueClickListener(View.OnClickListener listener) {
        mOnValueClickListener = listener;
    }
}
