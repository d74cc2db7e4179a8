/*
 * Dagger MembersInjector for PersonalInfoFragment. It holds three providers, and injectMembers
 * assigns a value from each of them to the fragment's mAppService, mBackgroundScheduler and
 * mUserService fields. create is a static factory over the constructor, and injectMUserService
 * sets only the user service field.
 */
package com.lansadex.android.ui;

import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

import dagger.MembersInjector;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  
  private final Provider<UserService> mUserServiceProvider;

  /**
   * Null providers are rejected here only when Java assertions are enabled.
   */
  public PersonalInfoFragment_MembersInjector(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<UserService> mUserServiceProvider) {  
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<PersonalInfoFragment> create(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<UserService> mUserServiceProvider) {  
      return new PersonalInfoFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(PersonalInfoFragment instance) {
    // The explicit check gives a descriptive NullPointerException before any field write is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMUserService(PersonalInfoFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }
}
