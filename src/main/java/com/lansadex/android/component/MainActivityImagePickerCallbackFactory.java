package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.MainActivityComponent.MainActivityModule;
import com.lansadex.android.ui.ImagePickerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the image picker callback by passing the current activity to MainActivityModule.
 */
public final class MainActivityImagePickerCallbackFactory implements Factory<ImagePickerFragment.ImagePickerCallback> {
  private final MainActivityModule module;

  private final Provider<Activity> activityProvider;

  public MainActivityImagePickerCallbackFactory(MainActivityModule module, Provider<Activity> activityProvider) { 
    assert module != null;
    this.module = module;
    // Assertions may be disabled; a null provider then fails only inside get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ImagePickerFragment.ImagePickerCallback get() {  
    // The cast in the module never returns null, but a non-null result is still enforced here.
    return Preconditions.checkNotNull(
        module.provideImagePickerCallback(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePickerFragment.ImagePickerCallback> create(MainActivityModule module, Provider<Activity> activityProvider) {  
    return new MainActivityImagePickerCallbackFactory(module, activityProvider);
  }
}
