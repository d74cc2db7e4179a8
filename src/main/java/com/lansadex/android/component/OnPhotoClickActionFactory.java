/*
 * Dagger factory for the photo-click callback: each get() takes the current Activity from
 * activityProvider and passes it to PhotoPickerModule.provideOnPhotoClickAction, which casts it,
 * then rejects a null result.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.component.InstagramPhotoPickerActivityComponent.PhotoPickerModule;
import com.lansadex.android.ui.FBPhotosFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnPhotoClickActionFactory implements Factory<FBPhotosFragment.OnPhotoClickAction> {
  private final PhotoPickerModule module;

  private final Provider<Activity> activityProvider;

  public OnPhotoClickActionFactory(PhotoPickerModule module, Provider<Activity> activityProvider) { 
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FBPhotosFragment.OnPhotoClickAction get() {  
    // Resolution order: the activity provider runs first, then the cast, so an activity that does
    // not implement the callback fails with ClassCastException before the null check is reached.
    return Preconditions.checkNotNull(
        module.provideOnPhotoClickAction(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FBPhotosFragment.OnPhotoClickAction> create(PhotoPickerModule module, Provider<Activity> activityProvider) {  
    return new OnPhotoClickActionFactory(module, activityProvider);
  }
}
