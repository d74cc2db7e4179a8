/*
 * Fills a PlayFragment's dependency fields from fourteen javax.inject providers, following
 * Dagger's MembersInjector contract. The providers are fixed once, through the constructor or the
 * static create factory, which only forwards to it. injectMembers then walks them in field
 * declaration order and writes the results into the matching fragment fields, calling get for most
 * of them. The static inject methods set a single field from a provider the caller passes in,
 * without touching the stored providers. The injector keeps no state besides its final provider
 * fields, so one instance can inject many fragments, and each fragment receives whatever its
 * provider hands out at that moment.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;

import dagger.MembersInjector;

import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

/**
 * All fields are final and set only in the constructor, so an injector is fixed once built and can
 * be reused across fragments.
 */
public final class PlayFragment_MembersInjector implements MembersInjector<PlayFragment> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<RefWatcher> mRefWatcherProvider;

  private final Provider<Map<String, Boolean>> mPlayerVotesProvider;

  /**
   * Has the same type as mPendingMatchesProvider, so the compiler cannot tell the two apart;
   * swapping them at a call site compiles and silently fills each fragment field from the other
   * provider.
   */
  private final Provider<List<MaskedProfile>> mPlayersProvider;

  private final Provider<List<MaskedProfile>> mPendingMatchesProvider;

  /**
   * Supplies an AtomicHolder that wraps an Observable of profile lists; the fragment gets the
   * holder itself rather than an Observable, so it can swap the Observable inside without the
   * field being reassigned.
   */
  private final Provider<AtomicHolder<Observable<List<MaskedProfile>>>> mPlayersRequestProvider;

  private final Provider<Account> mAccountProvider;

  /**
   * Supplies one AtomicHolder that wraps a whole map; each key is a (String, MaskedProfile) pair
   * and each value is an Observable that emits a profile paired with a list of FlashMessage
   * objects.
   */
  private final Provider<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>>
      mVoteRequestsProvider;

  private final Provider<CrashReportConfig> mCrashListenerProvider;

  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  /**
   * Parameter order is the only link between arguments and fields; create passes its parameters
   * straight through in this order. The two List<MaskedProfile> providers sit next to each other,
   * so an order mistake there is not caught at compile time.
   */
  public PlayFragment_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<Map<String, Boolean>> mPlayerVotesProvider,
      Provider<List<MaskedProfile>> mPlayersProvider,
      Provider<List<MaskedProfile>> mPendingMatchesProvider,
      Provider<AtomicHolder<Observable<List<MaskedProfile>>>> mPlayersRequestProvider,
      Provider<Account> mAccountProvider,
      Provider<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>>
          mVoteRequestsProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    // These are Java assert statements, so they run only when assertions are enabled, which they
    // are not by default. Otherwise a null provider is stored without complaint and shows up only
    // when it is later used.
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
    assert mPlayerVotesProvider != null;
    this.mPlayerVotesProvider = mPlayerVotesProvider;
    assert mPlayersProvider != null;
    this.mPlayersProvider = mPlayersProvider;
    assert mPendingMatchesProvider != null;
    this.mPendingMatchesProvider = mPendingMatchesProvider;
    assert mPlayersRequestProvider != null;
    this.mPlayersRequestProvider = mPlayersRequestProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mVoteRequestsProvider != null;
    this.mVoteRequestsProvider = mVoteRequestsProvider;
    assert mCrashListenerProvider != null;
    this.mCrashListenerProvider = mCrashListenerProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<PlayFragment> create(
      Provider<Picasso> mPicassoProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<RefWatcher> mRefWatcherProvider,
      Provider<Map<String, Boolean>> mPlayerVotesProvider,
      Provider<List<MaskedProfile>> mPlayersProvider,
      Provider<List<MaskedProfile>> mPendingMatchesProvider,
      Provider<AtomicHolder<Observable<List<MaskedProfile>>>> mPlayersRequestProvider,
      Provider<Account> mAccountProvider,
      Provider<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>>
          mVoteRequestsProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider) {
    return new PlayFragment_MembersInjector(
        mPicassoProvider,
        mUserServiceProvider,
        mApiServiceProvider,
        mAppServiceProvider,
        mBackgroundSchedulerProvider,
        mRefWatcherProvider,
        mPlayerVotesProvider,
        mPlayersProvider,
        mPendingMatchesProvider,
        mPlayersRequestProvider,
        mAccountProvider,
        mVoteRequestsProvider,
        mCrashListenerProvider,
        mNoNetworkSnackbarProvider);
  }

  /**
   * Injection is per call: a fragment injected twice gets a fresh get result for each field, and
   * whether that is the same object depends on the provider's scope, not on this class.
   */
  @Override
  public void injectMembers(PlayFragment instance) {
    // This explicit check always runs, unlike the asserts in the constructor, so a null fragment
    // fails here before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one at a time in this order. If a provider throws, the fragment is left
    // partly injected: earlier fields are set and later ones keep their previous values.
    instance.mPicasso = mPicassoProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
    instance.mPlayerVotes = mPlayerVotesProvider.get();
    instance.mPlayers = mPlayersProvider.get();
    instance.mPendingMatches = mPendingMatchesProvider.get();
    // Gives the fragment the holder, not the Observable inside it, so the Observable can be
    // replaced later through the holder.
    instance.mPlayersRequest = mPlayersRequestProvider.get();
    instance.mAccount = mAccountProvider.get();
    instance.mVoteRequests = mVoteRequestsProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  /**
   * The static setters do no null check on instance; a null fragment throws NullPointerException
   * on the field write, after get has already run.
   */
  public static void injectMPicasso(PlayFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMUserService(
      PlayFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMApiService(
      PlayFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAppService(
      PlayFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(
      PlayFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMRefWatcher(
      PlayFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Calls get once per invocation; calling this and injectMembers on the same fragment overwrites
   * the field with the later call's result.
   */
  public static void injectMPlayerVotes(
      PlayFragment instance, Provider<Map<String, Boolean>> mPlayerVotesProvider) {
    instance.mPlayerVotes = mPlayerVotesProvider.get();
  }

  public static void injectMPlayers(
      PlayFragment instance, Provider<List<MaskedProfile>> mPlayersProvider) {
    instance.mPlayers = mPlayersProvider.get();
  }

  public static void injectMPendingMatches(
      PlayFragment instance, Provider<List<MaskedProfile>> mPendingMatchesProvider) {
    instance.mPendingMatches = mPendingMatchesProvider.get();
  }

  public static void injectMPlayersRequest(
      PlayFragment instance,
      Provider<AtomicHolder<Observable<List<MaskedProfile>>>> mPlayersRequestProvider) {
    instance.mPlayersRequest = mPlayersRequestProvider.get();
  }

  public static void injectMAccount(PlayFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider.get();
  }

  public static void injectMVoteRequests(
      PlayFragment instance,
      Provider<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>>
          mVoteRequestsProvider) {
    instance.mVoteRequests = mVoteRequestsProvider.get();
  }

  public static void injectMCrashListener(
      PlayFragment instance, Provider<CrashReportConfig> mCrashListenerProvider) {
    instance.mCrashListener = mCrashListenerProvider.get();
  }

  public static void injectMNoNetworkSnackbar(
      PlayFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }
}
