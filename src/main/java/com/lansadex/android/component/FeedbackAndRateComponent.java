package com.lansadex.android.component;

import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment;

/**
 * Adds injection for both dialog fragments to components extending ActivityComponent2.
 */
public interface FeedbackAndRateComponent extends ActivityComponent2 {
    void inject5(FeedbackDialogFragment feedbackDialogFragment);
    void inject4(RateAppDialogFragment rateAppDialogFragment);
}
