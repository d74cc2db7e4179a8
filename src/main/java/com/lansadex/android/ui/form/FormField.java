/*
 * Holds a form value as an ObservableValue and checks it with a pluggable Validator. The
 * constructor registers an observer on the field itself, and after setValidateOnChange(true) that
 * observer calls validate on each notification. Subclasses override validate to act on the result,
 * and with no validator every value is reported valid.
 */
package com.lansadex.android.ui.form;

import com.binding.observable.core.ObservableValue;
import com.google.common.base.Optional;

import java.util.Observable;
import java.util.Observer;

public class FormField<T> extends ObservableValue<T> {

    public static class ValidationResult {
        public final boolean isValid;
        public final String errorMessage;

        /**
         * A null message means valid; any non-null message, even an empty one, means invalid.
         */
        public ValidationResult(String errorMessage) {
            this.errorMessage = errorMessage;
            isValid = (errorMessage == null);
        }

        public ValidationResult(Boolean isValid) {
            this.isValid = isValid;
            errorMessage = null;
        }

        public ValidationResult(boolean isValid, String errorMessage) {
            this.isValid = isValid;
            this.errorMessage = errorMessage;
        }

        public static ValidationResult valid() {
            return new ValidationResult(true);
        }
    }

    public interface Validator<T> {
        /**
         * validates input
         * @param input the value to check
         * @return the result of the validation
         */
        ValidationResult validate(T input);
    }

    private Validator<T> mValidator;
    private boolean mValidateOnChange;

    public FormField(ObservableValue<T> value) {
        super(value);
        addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // validates the new value if the field is set to validate on change
                if (mValidateOnChange) {
                    validate();
                }
            }
        });
    }

    public FormField() {
        this(new ObservableValue<T>());
    }

    /**
     * A null value comes back as absent.
     */
    public Optional<T> optValue() {
        return Optional.fromNullable(getValue());
    }

    public boolean isPresent() {
        return getValue() != null;
    }

    public void setValidator(Validator<T> validator) {
        mValidator = validator;
    }

    /**
     * The raw value, which may be null, is passed to the validator unchanged.
     */
    public ValidationResult validate() {
        if (mValidator == null) {
            return ValidationResult.valid();
        }
        return mValidator.validate(getValue());
    }

    public void setValidateOnChange(boolean validateOnChange) {
        mValidateOnChange = validateOnChange;
    }

    /**
     * Returns the field itself, since the field is its own observable value.
     */
    @Deprecated
    public ObservableValue<T> getValueBinding() {
        return this;
    }
}
