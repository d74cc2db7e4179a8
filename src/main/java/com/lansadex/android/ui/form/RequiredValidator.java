/*
 * Rejects a null value while the required flag is on and accepts every other value; the flag and
 * the error message can be changed through chained setters after construction.
 */
package com.lansadex.android.ui.form;

public class RequiredValidator<T> implements FormField.Validator<T> {

    private boolean mRequired;
    private String mRequiredErrorMessage;

    public RequiredValidator() {
        this(true);
    }

    public RequiredValidator(boolean required) {
        mRequired = required;
    }

    public boolean getRequired() {
        return mRequired;
    }

    public RequiredValidator<T> setRequired(boolean required) {
        mRequired = required;
        return this;
    }

    public RequiredValidator<T> setRequiredErrorMessage(String requiredErrorMessage) {
        mRequiredErrorMessage = requiredErrorMessage;
        return this;
    }

    public String getRequiredErrorMessage() {
        return mRequiredErrorMessage;
    }

    @Override
    public FormField.ValidationResult validate(T value) {
        // Only null counts as missing, so an empty string still passes. The error message is null
        // unless one was set.
        if (mRequired && value == null) {
            return new FormField.ValidationResult(false, getRequiredErrorMessage());
        }

        return new FormField.ValidationResult(true);
    }
}
