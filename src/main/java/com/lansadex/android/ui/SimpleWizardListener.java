/*
 * Callback for a wizard's next click, receiving the VerifyProfileActivity page and that page's
 * fragment arguments.
 */
package com.lansadex.android.ui;

import android.os.Bundle;

public interface SimpleWizardListener {
    void onNextClick(VerifyProfileActivity.WizardPage page, Bundle fragmentArgs);
}
