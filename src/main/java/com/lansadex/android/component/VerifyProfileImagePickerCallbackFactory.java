package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.VerifyProfileComponent.VerifyProfileModule;
import com.lansadex.android.ui.ImagePickerFragment.ImagePickerCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyProfileImagePickerCallbackFactory implements Factory<ImagePickerCallback> {
  private final VerifyProfileModule module;
  private final Provider<Activity> activityProvider;

  public VerifyProfileImagePickerCallbackFactory(
      VerifyProfileModule module,
      Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ImagePickerCallback get() {
    // The callback is looked up afresh on every get(), so it reflects the fragment present at that
    // moment. A missing fragment gives null and throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideImagePickerCallback(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePickerCallback> create(
      VerifyProfileModule module,
      Provider<Activity> activityProvider) {
    return new VerifyProfileImagePickerCallbackFactory(module, activityProvider);
  }
}
