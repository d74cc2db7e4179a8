/*
 * Extends MyGalleryFragmentComponent, so one instance injects both MyProfileTabsFragment and
 * MyGalleryFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.MyProfileTabsFragment;

public interface MyProfileTabsFragmentComponent extends MyGalleryFragmentComponent, BaseComponent {
    void inject(MyProfileTabsFragment target);
}
