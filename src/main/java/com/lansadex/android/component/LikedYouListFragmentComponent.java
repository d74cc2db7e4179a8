/*
 * Adds a LikedYouListFragment injection method to the activity-base component graph.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.LikedYouListFragment;

public interface LikedYouListFragmentComponent extends ActivityBaseComponent {
    void inject30(LikedYouListFragment likedYouListFragment);
}
