/*
 * Activity-level injector with one method for TopUsersFragment and one for TopUsersListFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.widget.TopUsersFragment;
import com.lansadex.android.ui.widget.TopUsersListFragment;

public interface TopUsersComponent extends ActivityComponent {
    void inject18(TopUsersFragment topUsersFragment);
    void inject17(TopUsersListFragment topUsersListFragment);
}
