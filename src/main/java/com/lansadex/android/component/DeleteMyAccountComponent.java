package com.lansadex.android.component;

import com.lansadex.android.ui.DeleteMyAccountFragment;

/**
 * Adds DeleteMyAccountFragment injection to components extending ActivityComponent2.
 */
public interface DeleteMyAccountComponent extends ActivityComponent2 {
    void inject39(DeleteMyAccountFragment deleteMyAccountFragment);
}
