/*
 * Fills the injectable fields of a ChatFragment from twelve providers, covering services, the
 * image loader, image and location helpers, the account and a chat ad id string. The constructor
 * or create stores the providers, and injectMembers then writes every field of one fragment,
 * mostly with a value from get(). The static inject methods each set one field from a provider the
 * caller supplies. The account field is the exception: it receives the provider object itself
 * rather than an Account.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.MessageApi;
import com.lansadex.android.service.UserService;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<MessageApi> mChatServiceProvider;
  private final Provider<ImagePicker> mImagePickerProvider;
  private final Provider<LocationViewer> mLocationViewerProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<LocationSource> mLocationServiceProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<String> chatAdIdProvider;

  public ChatFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<EventBus> mBusProvider,
      Provider<MessageApi> mChatServiceProvider,
      Provider<ImagePicker> mImagePickerProvider,
      Provider<LocationViewer> mLocationViewerProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<LocationSource> mLocationServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<String> chatAdIdProvider) {  
    // Assertions only run when enabled; with them off, a null provider is kept and surfaces later
    // as a NullPointerException inside injectMembers.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mChatServiceProvider != null;
    this.mChatServiceProvider = mChatServiceProvider;
    assert mImagePickerProvider != null;
    this.mImagePickerProvider = mImagePickerProvider;
    assert mLocationViewerProvider != null;
    this.mLocationViewerProvider = mLocationViewerProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mLocationServiceProvider != null;
    this.mLocationServiceProvider = mLocationServiceProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert chatAdIdProvider != null;
    this.chatAdIdProvider = chatAdIdProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<EventBus> mBusProvider,
      Provider<MessageApi> mChatServiceProvider,
      Provider<ImagePicker> mImagePickerProvider,
      Provider<LocationViewer> mLocationViewerProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<LocationSource> mLocationServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<String> chatAdIdProvider) {  
      // Passes the providers unchanged to the constructor; create adds nothing beyond it.
      return new ChatFragment_MembersInjector(
      mAppServiceProvider,
      mBackgroundSchedulerProvider,
      mUserServiceProvider,
      mBusProvider,
      mChatServiceProvider,
      mImagePickerProvider,
      mLocationViewerProvider,
      mPicassoProvider,
      mApiServiceProvider,
      mLocationServiceProvider,
      mAccountProvider,
      chatAdIdProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // A null fragment is refused before any provider is asked for a value, so no get() call runs
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this fixed order; the cast on the next line targets the scheduler
    // field declared in AbstractAuthorizedAccountFragment.
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mChatService = mChatServiceProvider.get();
    instance.mImagePicker = mImagePickerProvider.get();
    instance.mLocationViewer = mLocationViewerProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mLocationService = mLocationServiceProvider.get();
    // Stores the Provider itself, not its value, so the fragment resolves the Account each time it
    // calls get() on the field, and mAccount must be declared with a Provider type.
    instance.mAccount = mAccountProvider;
    // This writes the scheduler again after the cast form above. When ChatFragment declares no
    // field of its own with this name, this second get() result replaces the first.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    // The ad id is read once at injection, so a later change to what the provider returns does not
    // reach an already injected fragment.
    instance.chatAdId = chatAdIdProvider.get();
  }

  /**
   * Each static method writes one field from a caller-given provider and does not check instance
   * for null, so a null fragment throws on the field write.
   */
  public static void injectMUserService(
      ChatFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMBus(
      ChatFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMChatService(
      ChatFragment instance, Provider<MessageApi> mChatServiceProvider) {
    instance.mChatService = mChatServiceProvider.get();
  }

  public static void injectMImagePicker(
      ChatFragment instance, Provider<ImagePicker> mImagePickerProvider) {
    instance.mImagePicker = mImagePickerProvider.get();
  }

  public static void injectMLocationViewer(
      ChatFragment instance, Provider<LocationViewer> mLocationViewerProvider) {
    instance.mLocationViewer = mLocationViewerProvider.get();
  }

  public static void injectMPicasso(
      ChatFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMApiService(
      ChatFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMLocationService(
      ChatFragment instance, Provider<LocationSource> mLocationServiceProvider) {
    instance.mLocationService = mLocationServiceProvider.get();
  }

  /**
   * Like injectMembers, this hands over the provider rather than a resolved Account.
   */
  public static void injectMAccount(
      ChatFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  /**
   * Sets only the field resolved through ChatFragment, not the cast form that injectMembers also
   * writes.
   */
  public static void injectMBackgroundScheduler(
      ChatFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectChatAdId(
      ChatFragment instance, Provider<String> chatAdIdProvider) {
    instance.chatAdId = chatAdIdProvider.get();
  }
}
