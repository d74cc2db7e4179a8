/*
 * Sets ImagePickerFragment.callback from a Dagger Provider, calling get() once per injection, so
 * each fragment receives whatever instance the provider returns at that moment. injectMembers
 * rejects a null fragment with NullPointerException, while injectCallback makes the same
 * assignment without that check.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePickerFragment_MembersInjector
    implements MembersInjector<ImagePickerFragment> {
  private final Provider<ImagePickerFragment.ImagePickerCallback> callbackProvider;

  public ImagePickerFragment_MembersInjector(
      Provider<ImagePickerFragment.ImagePickerCallback> callbackProvider) {
    assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public void injectMembers(ImagePickerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.callback = callbackProvider.get();
  }

  public static MembersInjector<ImagePickerFragment> create(
      Provider<ImagePickerFragment.ImagePickerCallback> callbackProvider) {
    return new ImagePickerFragment_MembersInjector(callbackProvider);
  }

  public static void injectCallback(
      ImagePickerFragment instance,
      Provider<ImagePickerFragment.ImagePickerCallback> callbackProvider) {
    instance.callback = callbackProvider.get();
  }
}
