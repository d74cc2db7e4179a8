package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.TestAuthorizedActivityComponent.ActivityModule;
import com.lansadex.android.ui.ImagePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestAuthorizedActivityImagePickerFactory implements Factory<ImagePicker> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public TestAuthorizedActivityImagePickerFactory(ActivityModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ImagePicker get() {
    // An activity that does not implement ImagePicker fails inside the module with
    // ClassCastException. Only a null activity reaches this check, because casting null yields
    // null.
    return Preconditions.checkNotNull(
        module.provideImagePicker(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePicker> create(ActivityModule module, Provider<Activity> activityProvider) {
    return new TestAuthorizedActivityImagePickerFactory(module, activityProvider);
  }
}
