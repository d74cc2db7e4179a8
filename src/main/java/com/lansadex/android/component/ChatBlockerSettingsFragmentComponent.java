/*
 * Lets an extending activity component, ChatsActivityComponent among them, inject
 * ChatBlockerSettingsFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ChatBlockerSettingsFragment;

public interface ChatBlockerSettingsFragmentComponent extends ActivityComponent {

	void inject13(ChatBlockerSettingsFragment chatBlockerSettingsFragment);

}
