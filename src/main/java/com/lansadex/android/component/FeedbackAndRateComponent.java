package com.lansadex.android.component;

import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment;

/**
 * Adds injection for both dialog fragments to components extending ActivityComponent.
 */
public interface FeedbackAndRateComponent extends ActivityComponent {
    void inject5(FeedbackDialogFragment feedbackDialogFragment);
    void inject4(RateAppDialogFragment rateAppDialogFragment);
}
