package com.lansadex.android.component;

import com.lansadex.android.ui.FilterSettingsFragment;

/**
 * Adds FilterSettingsFragment injection to components extending ActivityComponent.
 */
public interface FilterSettingsFragmentComponent extends ActivityComponent {
    void inject38(FilterSettingsFragment filterSettingsFragment);
}
