/*
 * Adds a GalleryFragment injection method to the activity-base component graph.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.GalleryFragment;

public interface GalleryFragmentComponent extends ActivityBaseComponent {

    void inject2(GalleryFragment galleryFragment);

}
