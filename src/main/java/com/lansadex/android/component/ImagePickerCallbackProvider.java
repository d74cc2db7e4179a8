/*
 * Supplies the ImagePickerCallback for the new-photo screen by asking activityProvider for an
 * Activity and passing it to NewPhotoActivityModule, which casts that Activity to the callback
 * type.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.NewPhotoActivityComponent.NewPhotoActivityModule;
import com.lansadex.android.ui.ImagePickerFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImagePickerCallbackProvider implements Factory<ImagePickerFragment.ImagePickerCallback> {
  private final NewPhotoActivityModule module;

  /**
   * Read on every get(), not at construction, so each callback is built from whatever Activity the
   * provider yields at that moment.
   */
  private final Provider<Activity> activityProvider;

  public ImagePickerCallbackProvider(NewPhotoActivityModule module, Provider<Activity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override 
  public ImagePickerFragment.ImagePickerCallback get() {  
    // The Activity is fetched first; a ClassCastException from the module, when that Activity does
    // not implement the callback, propagates unchanged.
    return Preconditions.checkNotNull(
        module.provideImagePickerCallback(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePickerFragment.ImagePickerCallback> create(NewPhotoActivityModule module, Provider<Activity> activityProvider) {  
    return new ImagePickerCallbackProvider(module, activityProvider);
  }
}
