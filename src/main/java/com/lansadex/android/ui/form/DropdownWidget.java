/*
 * Binds a form value to a Spinner whose choices come from an ArrayAdapter built over the given
 * list. The selection listener writes the chosen item into the value, and an observer on the value
 * moves the selection to match. The equality check in the listener stops this round trip from
 * setting the value a second time.
 */
package com.lansadex.android.ui.form;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.common.base.Preconditions;
import com.lansadex.R;

import java.util.List;

public class DropdownWidget<T> extends BaseInputWidget<T> {

    private final ArrayAdapter<T> mAdapter;
    private final Spinner mSpinner;

    public DropdownWidget(View view, List<T> value, int errorVisibility) {
        super(view, errorVisibility);
        mAdapter = new ArrayAdapter<T>(getContext(), R.layout.simple_dropdown_item, value);
        // Closed items use simple_dropdown_item and entries in the open list use
        // simple_spinner_dropdown_item.
        mAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mSpinner = Preconditions.checkNotNull((Spinner)view.findViewWithTag(VIEW_TAG_VALUE));
        mSpinner.setAdapter(mAdapter);
        mSpinner.setSelection(value.indexOf(getValue()));
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                T item = (T)parent.getSelectedItem();
                // Sets the value only when it is absent or differs, so a selection made by the
                // value observer does not fire another change and another validation.
                if (!optValue().isPresent() || !getValue().equals(item))
                    setValue(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        getValueBinding().addObserver((observable, data) -> {
            // The selection index comes from indexOf on the list passed to the constructor, using
            // equals on the items.
            mSpinner.setSelection(value.indexOf(getValue()), true);
        });
    }

    public DropdownWidget(View view, List<T> value) {
        this(view, value, View.GONE);
    }

    /**
     * Replaces the choices, then reselects the current value by its position in the adapter.
     */
    public void setValues(List<T> values) {
        mAdapter.clear();
        addValues(values);
    }

    public void addValues(List<T> values) {
        mAdapter.addAll(values);
        mSpinner.setSelection(mAdapter.getPosition(getValue()), true);
    }
}
