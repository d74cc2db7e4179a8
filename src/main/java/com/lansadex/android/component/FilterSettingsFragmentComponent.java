package com.lansadex.android.component;

import com.lansadex.android.ui.FilterSettingsFragment;

/**
 * Adds FilterSettingsFragment injection to components extending ActivityComponent2.
 */
public interface FilterSettingsFragmentComponent extends ActivityComponent2 {
    void inject38(FilterSettingsFragment filterSettingsFragment);
}
