/*
 * Injects dependencies into a SocialMediaInviteFragment, adding that method to BaseComponent.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.SocialMediaInviteFragment;

public interface SocialMediaInviteComponent extends BaseComponent  {

  void inject(SocialMediaInviteFragment target);
}
