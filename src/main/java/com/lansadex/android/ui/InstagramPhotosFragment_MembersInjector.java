/*
 * Fills the five injected fields of InstagramPhotosFragment from five providers. injectMembers
 * sets all of them in one call, while each static inject method sets a single field from a
 * provider passed in. The fields are protected, so this class must stay in the fragment's package
 * to reach them.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.service.PhotoSource;
import com.lansadex.android.ui.FBPhotosFragment.OnPhotoClickAction;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;
import rx.Single;

public final class InstagramPhotosFragment_MembersInjector implements MembersInjector<InstagramPhotosFragment> {
  private final Provider<PhotoSource> mInstagramApiServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<List<SocialPhoto>> mPhotosProvider;
  private final Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> mRequestProvider;
  private final Provider<OnPhotoClickAction> mPhotoClickActionProvider;

  /**
   * The asserts reject null providers only when JVM assertions are enabled; otherwise a null
   * provider fails later with a NullPointerException in injectMembers.
   */
  public InstagramPhotosFragment_MembersInjector(Provider<PhotoSource> mInstagramApiServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<List<SocialPhoto>> mPhotosProvider, Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> mRequestProvider, Provider<OnPhotoClickAction> mPhotoClickActionProvider) {  
    assert mInstagramApiServiceProvider != null;
    this.mInstagramApiServiceProvider = mInstagramApiServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mPhotosProvider != null;
    this.mPhotosProvider = mPhotosProvider;
    assert mRequestProvider != null;
    this.mRequestProvider = mRequestProvider;
    assert mPhotoClickActionProvider != null;
    this.mPhotoClickActionProvider = mPhotoClickActionProvider;
  }

  /**
   * Only wraps the constructor, so the same null rules apply.
   */
  public static MembersInjector<InstagramPhotosFragment> create(Provider<PhotoSource> mInstagramApiServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<List<SocialPhoto>> mPhotosProvider, Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> mRequestProvider, Provider<OnPhotoClickAction> mPhotoClickActionProvider) {  
      return new InstagramPhotosFragment_MembersInjector(mInstagramApiServiceProvider, mBackgroundSchedulerProvider, mPhotosProvider, mRequestProvider, mPhotoClickActionProvider);
  }

  @Override
  public void injectMembers(InstagramPhotosFragment instance) {  
    // A null target is rejected at once; each provider's get() is then called once per injection,
    // so whether fragments share a value depends on how that provider is scoped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mInstagramApiService = mInstagramApiServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mPhotos = mPhotosProvider.get();
    instance.mRequest = mRequestProvider.get();
    instance.mPhotoClickAction = mPhotoClickActionProvider.get();
  }

  /**
   * The single-field injectors do not check the instance, so a null fragment throws
   * NullPointerException.
   */
  public static void injectMInstagramApiService(InstagramPhotosFragment instance, Provider<PhotoSource> mInstagramApiServiceProvider) {
    instance.mInstagramApiService = mInstagramApiServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(InstagramPhotosFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMPhotos(InstagramPhotosFragment instance, Provider<List<SocialPhoto>> mPhotosProvider) {
    instance.mPhotos = mPhotosProvider.get();
  }

  public static void injectMRequest(InstagramPhotosFragment instance, Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> mRequestProvider) {
    instance.mRequest = mRequestProvider.get();
  }

  public static void injectMPhotoClickAction(InstagramPhotosFragment instance, Provider<OnPhotoClickAction> mPhotoClickActionProvider) {
    instance.mPhotoClickAction = mPhotoClickActionProvider.get();
  }
}
