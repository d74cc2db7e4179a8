package com.lansadex.android.ui.form;

import android.text.TextWatcher;

/**
 * TextWatcher for checking a text once it has changed: subclasses write afterTextChanged only.
 */
public abstract class StatusMessageTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
