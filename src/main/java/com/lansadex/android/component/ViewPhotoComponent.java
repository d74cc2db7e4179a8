/*
 * Activity-level injector for ViewPhotoFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ViewPhotoFragment;

public interface ViewPhotoComponent extends ActivityComponent {

    void inject16(ViewPhotoFragment viewPhotoFragment);
}
