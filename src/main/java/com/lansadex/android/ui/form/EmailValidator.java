/*
 * Adds an email format check, using the platform's EMAIL_ADDRESS pattern, on top of the length and
 * required rules of BaseStringValidator.
 */
package com.lansadex.android.ui.form;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailValidator extends BaseStringValidator {

    private String mInvalidErrorMessage;

    /**
     * Overridden only to return EmailValidator, so chained calls keep access to
     * setInvalidErrorMessage.
     */
    @Override
    public EmailValidator setRequiredErrorMessage(String requiredErrorMessage) {
        super.setRequiredErrorMessage(requiredErrorMessage);
        return this;
    }

    public EmailValidator setInvalidErrorMessage(String invalidErrorMessage) {
        this.mInvalidErrorMessage = invalidErrorMessage;
        return this;
    }

    @Override
    public FormField.ValidationResult validate(String input) {
        FormField.ValidationResult baseValidationResult = super.validate(input);
        if (!baseValidationResult.isValid) {
            return baseValidationResult;
        }
        // The pattern check runs only when the validator is required; otherwise any input that
        // passes the base rules is accepted.
        if (getRequired() && !isValidEmail(input)) {
            return new FormField.ValidationResult(mInvalidErrorMessage);
        }
        return new FormField.ValidationResult(true);
    }

    /**
     * Empty or null input never counts as a valid address.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
