/*
 * Fills ChangeEmailFragment's injected fields from three providers given at construction.
 * injectMembers rejects null, then sets the user service, the app service and the background
 * scheduler. The last two are set both on the fields seen through
 * AbstractAuthorizedAccountFragment and on the fragment's own fields. Each assignment calls get()
 * on its provider. The static inject methods each set one fragment field from a provider.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
	private final Provider<AppServiceApi> mAppServiceProvider;
	private final Provider<Scheduler> mBackgroundSchedulerProvider;
	private final Provider<UserService> mUserServiceProvider;

	public ChangeEmailFragment_MembersInjector(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<UserService> mUserServiceProvider) {
		// These asserts check only when JVM assertions are enabled; otherwise a null provider is
		// stored and fails at its first get().
		assert null != mAppServiceProvider;
		this.mAppServiceProvider = mAppServiceProvider;
		assert null != mBackgroundSchedulerProvider;
		this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
		assert null != mUserServiceProvider;
		this.mUserServiceProvider = mUserServiceProvider;
	}

	public static MembersInjector<ChangeEmailFragment> create(Provider<AppServiceApi> mAppServiceProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<UserService> mUserServiceProvider) {
		return new ChangeEmailFragment_MembersInjector(mAppServiceProvider, mBackgroundSchedulerProvider, mUserServiceProvider);
	}

	@Override
	public void injectMembers(ChangeEmailFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			((AbstractAuthorizedAccountFragment) instance).mAppService = mAppServiceProvider.get();
			((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
			instance.mUserService = mUserServiceProvider.get();
			instance.mAppService = mAppServiceProvider.get();
			instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
		}
	}

	/**
	 * Sets one field without the null check that injectMembers performs.
	 */
	public static void injectMUserService(ChangeEmailFragment instance, Provider<UserService> mUserServiceProvider) {
		instance.mUserService = mUserServiceProvider.get();
	}

	public static void injectMAppService(ChangeEmailFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
		instance.mAppService = mAppServiceProvider.get();
	}

	public static void injectMBackgroundScheduler(ChangeEmailFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
		instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
	}
}
