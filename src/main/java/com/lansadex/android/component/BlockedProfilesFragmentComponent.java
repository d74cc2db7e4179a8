/*
 * Adds injection of BlockedProfilesFragment to everything ProfilesFragmentComponent already
 * offers.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.BlockedProfilesFragment;

public interface BlockedProfilesFragmentComponent extends ProfilesFragmentComponent {

    void inject(BlockedProfilesFragment fragment);
}
