package com.lansadex.android.component;

import com.lansadex.android.ui.InAppNotificationsFragment;

/**
 * Combines feedback-and-rate and ActivityComponent2 bindings so one component can inject
 * InAppNotificationsFragment.
 */
public interface InAppNotificationsFragmentComponent extends FeedbackAndRateComponent, ActivityComponent2 {

    public void inject3(InAppNotificationsFragment inAppNotificationsFragment);

}
