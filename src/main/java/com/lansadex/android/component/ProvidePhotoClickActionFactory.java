/*
 * Dagger factory that exposes the current activity as FBPhotosFragment.OnPhotoClickAction. It does
 * this through FbPhotoPickerActivityModule.asPhotoClickAction, which casts the activity. get()
 * resolves the Activity and returns the cast result, rejecting null.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.FBPhotosFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePhotoClickActionFactory implements Factory<FBPhotosFragment.OnPhotoClickAction> {
  private final FbPhotoPickerComponent.FbPhotoPickerActivityModule module;
  /**
   * Supplies the activity to be cast. It must implement OnPhotoClickAction.
   */
  private final Provider<Activity> activityProvider;

  public ProvidePhotoClickActionFactory(
      FbPhotoPickerComponent.FbPhotoPickerActivityModule module, 
      Provider<Activity> activityProvider) {  
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * When the activity does not implement OnPhotoClickAction, the cast inside the module throws
   * ClassCastException before the null check is reached.
   */
  @Override public FBPhotosFragment.OnPhotoClickAction get() {  
    return Preconditions.checkNotNull(
            module.asPhotoClickAction(activityProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FBPhotosFragment.OnPhotoClickAction> create(
      FbPhotoPickerComponent.FbPhotoPickerActivityModule module, 
      Provider<Activity> activityProvider) {  
    return new ProvidePhotoClickActionFactory(module, activityProvider);
  }
}
