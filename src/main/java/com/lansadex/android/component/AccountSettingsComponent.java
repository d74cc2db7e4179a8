package com.lansadex.android.component;

import com.lansadex.android.ui.AccountSettingsFragment;

/**
 * Adds AccountSettingsFragment injection on top of everything ActivityComponent exposes.
 */
public interface AccountSettingsComponent extends ActivityComponent {
    void injectAccountSettingsFragment(AccountSettingsFragment fragment);
}
