/*
 * Factory for the holder of the photo confirmation request, taken from
 * VerifyProfileRetainedModule.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.VerifyProfileComponent.VerifyProfileRetainedComponent.VerifyProfileRetainedModule;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class PhotoConfirmationRequestFactory implements Factory<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>> {
  private final VerifyProfileRetainedModule module;

  public PhotoConfirmationRequestFactory(VerifyProfileRetainedModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>> get() {
    // providePhotoConfirmationRequest builds a new empty AtomicHolder on every call, so two get()
    // calls return two separate holders. VerifyProfileRetained instead keeps one holder and
    // returns it each time.
    return Preconditions.checkNotNull(
        module.providePhotoConfirmationRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>> create(VerifyProfileRetainedModule module) {
    return new PhotoConfirmationRequestFactory(module);
  }
}
