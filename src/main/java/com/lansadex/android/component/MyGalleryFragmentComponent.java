/*
 * Injection entry point for MyGalleryFragment on top of ActivityBaseComponent.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.MyGalleryFragment;

public interface MyGalleryFragmentComponent extends ActivityBaseComponent {
  void inject(MyGalleryFragment target);
}
