package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.ImagePicker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides an ImagePicker by taking the Activity from the provider on each get() and letting
 * ChatsActivityModule.imagePicker() cast it.
 */
public final class ImagePickerFactory implements Factory<ImagePicker> {
  private final ChatsActivityComponent.ChatsActivityModule component;
  private final Provider<Activity> activityProvider;

  public ImagePickerFactory(ChatsActivityComponent.ChatsActivityModule component, Provider<Activity> activityProvider) {
    assert component != null;
    this.component = component;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ImagePicker get() {
    // An activity that is not an ImagePicker throws ClassCastException in the module. A null
    // activity gives null, which this check turns into NullPointerException.
    return Preconditions.checkNotNull(
        component.imagePicker(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePicker> create(
      ChatsActivityComponent.ChatsActivityModule component, Provider<Activity> activityProvider) {
    return new ImagePickerFactory(component, activityProvider);
  }
}
