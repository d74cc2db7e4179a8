package com.lansadex.android.component;

import com.lansadex.android.ui.InAppNotificationsFragment;

/**
 * Combines feedback-and-rate and ActivityComponent bindings so one component can inject
 * InAppNotificationsFragment.
 */
public interface InAppNotificationsFragmentComponent extends FeedbackAndRateComponent, ActivityComponent {

    public void inject3(InAppNotificationsFragment inAppNotificationsFragment);

}
