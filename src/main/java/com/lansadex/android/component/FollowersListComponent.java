package com.lansadex.android.component;

import com.lansadex.android.ui.FollowersListFragment;

/**
 * Extends ActivityBaseComponent, not ActivityComponent, and adds FollowersListFragment injection.
 */
public interface FollowersListComponent extends ActivityBaseComponent {
    void inject31(FollowersListFragment followersListFragment);
}
