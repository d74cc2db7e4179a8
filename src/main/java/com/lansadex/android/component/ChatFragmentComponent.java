/*
 * Lets ChatsActivityComponent and other extending components inject ChatFragment via inject12.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ChatFragment;

public interface ChatFragmentComponent extends ActivityComponent {

	void inject12(ChatFragment chatFragment);

}
