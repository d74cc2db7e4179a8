/*
 * Fills the six injectable fields of an FBPhotosFragment from providers given at construction. The
 * dependency graph builds this object through create or the constructor. injectMembers, which
 * FBPhotosFragment reaches through component().inject in onActivityCreated, then sets every field
 * with one get() on the matching provider. The static inject methods set a single field each, from
 * a provider passed in with the instance.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.service.FacebookPhotoService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.AtomicHolder;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;
import rx.Single;

/**
 * Holds one provider per injected field of the fragment, in the fragment's declaration order.
 */
public final class FBPhotosFragment_MembersInjector implements MembersInjector<FBPhotosFragment> {
  private final Provider<UserService> mUserServiceProvider;

  private final Provider<FacebookPhotoService> mFacebookApiServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  /**
   * The list this provider yields is the list the fragment fills and the adapter shows, so the
   * provider's scope decides whether photos outlive one fragment instance.
   */
  private final Provider<List<SocialPhoto>> mPhotosProvider;

  /**
   * Likewise, the scope of this holder decides whether a held cached request can outlive one
   * fragment instance.
   */
  private final Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>>
      mRequestProvider;

  private final Provider<FBPhotosFragment.OnPhotoClickAction> mPhotoClickActionProvider;

  public FBPhotosFragment_MembersInjector(
      Provider<UserService> mUserServiceProvider,
      Provider<FacebookPhotoService> mFacebookApiServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<List<SocialPhoto>> mPhotosProvider,
      Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> mRequestProvider,
      Provider<FBPhotosFragment.OnPhotoClickAction> mPhotoClickActionProvider) {
    // These checks run only when Java assertions are enabled; without them a null provider fails
    // later, at get().
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mFacebookApiServiceProvider != null;
    this.mFacebookApiServiceProvider = mFacebookApiServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mPhotosProvider != null;
    this.mPhotosProvider = mPhotosProvider;
    assert mRequestProvider != null;
    this.mRequestProvider = mRequestProvider;
    assert mPhotoClickActionProvider != null;
    this.mPhotoClickActionProvider = mPhotoClickActionProvider;
  }

  public static MembersInjector<FBPhotosFragment> create(
      Provider<UserService> mUserServiceProvider,
      Provider<FacebookPhotoService> mFacebookApiServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<List<SocialPhoto>> mPhotosProvider,
      Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> mRequestProvider,
      Provider<FBPhotosFragment.OnPhotoClickAction> mPhotoClickActionProvider) {
    return new FBPhotosFragment_MembersInjector(
        mUserServiceProvider,
        mFacebookApiServiceProvider,
        mBackgroundSchedulerProvider,
        mPhotosProvider,
        mRequestProvider,
        mPhotoClickActionProvider);
  }

  @Override
  public void injectMembers(FBPhotosFragment instance) {
    // A null instance is rejected before any provider is queried, so no provider's get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes its own get() result. No field depends on another, so the order does not
    // matter.
    instance.mUserService = mUserServiceProvider.get();
    instance.mFacebookApiService = mFacebookApiServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mPhotos = mPhotosProvider.get();
    instance.mRequest = mRequestProvider.get();
    instance.mPhotoClickAction = mPhotoClickActionProvider.get();
  }

  /**
   * The single-field injectors read the provider once and overwrite whatever value the field held.
   */
  public static void injectMUserService(
      FBPhotosFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMFacebookApiService(
      FBPhotosFragment instance, Provider<FacebookPhotoService> mFacebookApiServiceProvider) {
    instance.mFacebookApiService = mFacebookApiServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(
      FBPhotosFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMPhotos(
      FBPhotosFragment instance, Provider<List<SocialPhoto>> mPhotosProvider) {
    instance.mPhotos = mPhotosProvider.get();
  }

  public static void injectMRequest(
      FBPhotosFragment instance,
      Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> mRequestProvider) {
    instance.mRequest = mRequestProvider.get();
  }

  public static void injectMPhotoClickAction(
      FBPhotosFragment instance,
      Provider<FBPhotosFragment.OnPhotoClickAction> mPhotoClickActionProvider) {
    instance.mPhotoClickAction = mPhotoClickActionProvider.get();
  }
}
