/*
 * Shows a Date field as formatted text and lets the user pick a new date from a DatePickerDialog
 * opened by tapping the value view. The dialog is built once in the constructor and capped at the
 * moment of construction, and it is resynced to the current value before each show. A chosen date
 * is written back as local midnight of that day. An observer on the value refreshes the text
 * binding, so the displayed text follows value changes whether they come from the picker or from
 * code.
 */
package com.lansadex.android.ui.form;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.binding.observable.core.FormatterBinding;
import com.binding.observable.core.ObservableValue;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.android.util.AbsentValueFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;

public class DateWidget extends PickerWidget<Date> {

    private DatePickerDialog mPickerDialog;

    /**
     * Leaves the picker where it is when there is no value; Calendar.MONTH and the picker both
     * count months from 0, so the fields pass through unchanged.
     */
    private void updatePickerDate() {
        if (getValue() != null) {
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(getValue().getTime());
            mPickerDialog.getDatePicker().updateDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        }
    }

    /**
     * Syncing first means the dialog opens on the current value even if code changed it since the
     * last show.
     */
    public void showDialog() {
        updatePickerDate();
        mPickerDialog.show();
    }

    public void setMinDate(long minDate) {
        mPickerDialog.getDatePicker().setMinDate(minDate);
    }

    public void setMaxDate(long maxDate) {
        mPickerDialog.getDatePicker().setMaxDate(maxDate);
    }

    public DateWidget(Date value, View view, String format) {
        this(value, view, format, View.INVISIBLE);
    }

    public DateWidget(Date value, View view, String format, int errorVisibility) {
        this(new ObservableValue<Date>(value), view, format, errorVisibility);
    }

    public DateWidget(ObservableValue<Date> value, View view, String format) {
        this(new ObservableValue<Date>(value), view, format, View.INVISIBLE);
    }

    public DateWidget(ObservableValue<Date> value, View view, String format, int errorVisibility) {
        super(value, view, errorVisibility);
        // Null dates travel as Optional.absent, and AbsentValueFormat receives the given format
        // together with the device's date format.
        final AbsentValueFormat formatter = new AbsentValueFormat(format, DateFormat.getDateFormat(getContext()));
        TextView textView = Preconditions.checkNotNull((TextView) view.findViewWithTag(VIEW_TAG_VALUE));
        FormatterBinding textBinding = new FormatterBinding<>(Optional.fromNullable(getValue()), formatter, textView);
        // Captured once at construction; it caps the picker and is also the opening date when
        // there is no value.
        GregorianCalendar maxDate = new GregorianCalendar();
        GregorianCalendar initialDate;
        if (getValue() != null) {
            initialDate = new GregorianCalendar();
            initialDate.setTimeInMillis(getValue().getTime());
        } else {
            initialDate = maxDate;
        }

        mPickerDialog = new DatePickerDialog(
                getContext(),
                (dp, y, m, d) -> {
                    // Example: picking the fifth day of the third month arrives with m = 2,
                    // because months count from 0, and the new calendar holds midnight of that day
                    // in the default time zone.
                    GregorianCalendar newCal = new GregorianCalendar(y, m, d);
                    setValue(new Date(newCal.getTimeInMillis()));
                },
                initialDate.get(Calendar.YEAR),
                initialDate.get(Calendar.MONTH),
                initialDate.get(Calendar.DAY_OF_MONTH));
        // Dates after the construction moment cannot be picked, and setMaxDate can replace this
        // cap later.
        mPickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        setOnValueClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Keeps the displayed text in sync with value changes made by the picker callback or by
        // code.
        getValueBinding().addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                textBinding.setValue(Optional.fromNullable(getValue()));
            }
        });
    }
}
