package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.ImagePickerFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the image picker callback. On each get() it asks the provider for the current Activity
 * and passes it to ChatsActivityModule.imagePickerCallback(), which casts it.
 */
public final class ImagePickerCallbackFactory implements Factory<ImagePickerFragment.ImagePickerCallback> {
  private final ChatsActivityComponent.ChatsActivityModule component;
  private final Provider<Activity> activityProvider;

  public ImagePickerCallbackFactory(ChatsActivityComponent.ChatsActivityModule component, Provider<Activity> activityProvider) {
    assert component != null;
    this.component = component;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ImagePickerFragment.ImagePickerCallback get() {
    // An activity lacking the callback interface fails inside the module with ClassCastException.
    // A null Activity casts to null and fails here with NullPointerException.
    return Preconditions.checkNotNull(
        component.imagePickerCallback(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePickerFragment.ImagePickerCallback> create(
      ChatsActivityComponent.ChatsActivityModule component, Provider<Activity> activityProvider) {
    return new ImagePickerCallbackFactory(component, activityProvider);
  }
}
