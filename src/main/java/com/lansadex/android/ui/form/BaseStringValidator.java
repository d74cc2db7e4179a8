/*
 * Checks string length against a minimum and a maximum and, when required, rejects null or empty
 * input; every message is a format string that receives the minimum and maximum as its first and
 * second arguments.
 */
package com.lansadex.android.ui.form;

public class BaseStringValidator extends RequiredValidator<String> implements FormField.Validator<String> {

    private String mLengthErrorMessage;
    private int mMinLength;
    private Integer mMaxLength;

    public BaseStringValidator() {
        this("Must be %1$d to %2$d characters long");
    }

    public BaseStringValidator(String lengthErrorMessage) {
        mLengthErrorMessage = lengthErrorMessage;
        // Without setMaxLength the upper bound is Integer.MAX_VALUE, so only the minimum limits
        // length; the minimum starts at 0.
        mMaxLength = Integer.MAX_VALUE;
    }

    public BaseStringValidator setMinLength(Integer minLength) {
        this.mMinLength = minLength;
        return this;
    }

    public BaseStringValidator setMaxLength(Integer maxLength) {
        this.mMaxLength = maxLength;
        return this;
    }

    @Override
    public FormField.ValidationResult validate(String input) {
        if (input != null && !input.isEmpty()) {
            // Example: with minimum 3 and maximum 10, "ab" has length 2 and fails, and the default
            // message formats to "Must be 3 to 10 characters long". A null maximum skips the upper
            // check.
            if (input.length() < mMinLength ||
                    mMaxLength != null && input.length() > mMaxLength) {
                return new FormField.ValidationResult(false, String.format(mLengthErrorMessage, mMinLength, mMaxLength));
            }
        } else {
            // Empty or null input passes unless the validator is required; a required one uses the
            // required message if set, and otherwise the length message.
            if (getRequired()) {
                if (getRequiredErrorMessage() != null) {
                    return new FormField.ValidationResult(false, String.format(getRequiredErrorMessage(), mMinLength, mMaxLength));
                } else {
                    return new FormField.ValidationResult(false, String.format(mLengthErrorMessage, mMinLength, mMaxLength));
                }
            }
        }
        return new FormField.ValidationResult(true);
    }
}
