package com.lansadex.android.component;

import com.lansadex.android.ui.AccountSettingsFragment;

/**
 * Adds AccountSettingsFragment injection on top of everything ActivityComponent2 exposes.
 */
public interface AccountSettingsComponent extends ActivityComponent2 {
    void injectAccountSettingsFragment(AccountSettingsFragment fragment);
}
