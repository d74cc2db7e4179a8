package com.lansadex.android.component;

import com.lansadex.android.ui.DeleteMyAccountFragment;

/**
 * Adds DeleteMyAccountFragment injection to components extending ActivityComponent.
 */
public interface DeleteMyAccountComponent extends ActivityComponent {
    void inject39(DeleteMyAccountFragment deleteMyAccountFragment);
}
