package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.NewsFeedActivityComponent.NewsFeedActivityModule;
import com.lansadex.android.component.NewsFeedActivityComponent.NewsFeedRequestComponent;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.EditMessageStatusFragment;
import com.lansadex.android.ui.EditMessageStatusFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.NewsFeedActivity;
import com.lansadex.android.ui.NewsFeedActivity_MembersInjector;
import com.lansadex.android.ui.NewsFeedFragment;
import com.lansadex.android.ui.NewsFeedFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.ViewPhotoFragment;
import com.lansadex.android.ui.ViewPhotoFragment_MembersInjector;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Scheduler;
import rx.Single;

/**
 * Feed-screen component that injects the news-feed activity and its fragments. Every dependency
 * except the activity is read from the parent NewsFeedRequestComponent on each request; only the
 * activity comes from NewsFeedActivityModule.
 */
public final class DaggerNewsFeedActivityComponent implements NewsFeedActivityComponent {
  /**
   * Holds what the parent's eventBus() returns, despite the field name.
   */
  private Provider<EventBus> preferences;
  private Provider<com.d.a.a_2> analytics;
  private Provider<AppServiceApi> feedService;
  private Provider<Scheduler> ioScheduler;
  private Provider<ApiService> apiService;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> isLoggedIn;
  private Provider<Account> account;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> unreadCount;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> lastRefreshTime;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pollIntervalSeconds;
  private Provider<Integer> rateAppLaunchCount;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> canRateApp;
  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
  private MembersInjector<FeedbackDialogFragment> feedbackDialogInjector;
  private MembersInjector<RateAppDialogFragment> rateAppDialogInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageIndex;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> timeoutMs;
  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;
  private Provider<Activity> activity;
  private Provider<RefWatcher> refWatcher;
  private Provider<UserService> sessionService;
  /**
   * Holds what the parent's imageLoader() returns, not the EventBus, which lives in preferences.
   */
  private Provider<com.squareup.picasso.Picasso> eventBus;
  private Provider<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> feedPageLoader;
  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> likeRequestLoader;
  private Provider<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> detailRequestLoader;
  private Provider<AtomicHolder<? extends List<Feed>>> feedListLoader;
  private Provider<Snackbar> snackbar;
  private Provider<List<String>> recentSearches;
  private Provider<String> deviceId;
  private Provider<Long> lastSyncTime;
  private MembersInjector<NewsFeedFragment> newsFeedInjector;
  private MembersInjector<ViewPhotoFragment> viewPhotoInjector;
  private MembersInjector<EditMessageStatusFragment> editMessageStatusInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notificationsEnabled;
  /**
   * Holds the parent's CrashReportConfig.
   */
  private Provider<CrashReportConfig> connectivityMonitor;
  private Provider<Interceptor> authInterceptor;
  private Provider<Boolean> debugMode;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageSize;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> maxFeedItems;
  private Provider<AppModule.RateUsCallback> navigator;
  private Provider<Integer> screenWidth;
  private Provider<Integer> screenHeight;
  private Provider<String> newsAdId;
  private Provider<User.Gender> userGender;
  private Provider<String> appVersion;
  private MembersInjector<NewsFeedActivity> newsFeedActivityInjector;

  /**
   * Private so instances only come from Builder.build(), which has already rejected a missing
   * module or parent component. The assert only runs when assertions are enabled.
   */
  private DaggerNewsFeedActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder. Both feedModule and appComponent must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each injector's create call reads the provider fields as they
   * are at that moment. A field still unassigned would be passed as null, so every provider must
   * be set before the first injector that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each Factory captures builder.appComponent when it is created. Setting a new parent on the
    // builder afterwards does not affect this component. get() is not cached, so every injection
    // asks the parent again.
    this.apiService = new Factory<ApiService>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public ApiService get() {
        // A null from the parent fails here with a NullPointerException carrying this message, not
        // later inside the fragment.
        return Preconditions.checkNotNull(
            component.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unlike most providers here, account has no null check, so a null Account from the parent is
    // injected as is.
    this.account = new Factory<Account>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public Account get() {
        return component.account();
      }
    };

    // The feedback dialog needs only apiService and account, so it can be built this early.
    this.feedbackDialogInjector = FeedbackDialogFragment_MembersInjector.create(apiService, account);

    this.unreadCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.rateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.lastRefreshTime = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            component.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.pollIntervalSeconds = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reuses apiService and account and the three providers just above, which must already be
    // assigned.
    this.rateAppDialogInjector =
        RateAppDialogFragment_MembersInjector.create(
            apiService, account, unreadCount, lastRefreshTime, pollIntervalSeconds);

    this.preferences = new Factory<EventBus>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            component.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analytics = new Factory<com.d.a.a_2>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.d.a.a_2 get() {
        return Preconditions.checkNotNull(
            component.router(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.feedService = new Factory<AppServiceApi>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
            component.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.ioScheduler = new Factory<Scheduler>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            component.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.isLoggedIn = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            component.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.canRateApp = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            component.booleanResult(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateAppLaunchCount = new Factory<Integer>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes ten providers, all assigned above. canRateApp and rateAppLaunchCount are set just
    // before this so they are not passed as null.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            account,
            preferences,
            analytics,
            feedService,
            ioScheduler,
            isLoggedIn,
            lastRefreshTime,
            pollIntervalSeconds,
            canRateApp,
            rateAppLaunchCount);

    this.pageIndex = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.timeoutMs = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            component.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Shares the canRateApp provider with the in-app notifications injector. Both read the parent
    // on each call.
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(pageIndex, timeoutMs, canRateApp);

    // The activity is scoped to this component, so a single instance is cached.
    this.activity = DoubleCheck.provider(ActivityProvider.create(builder.feedModule));

    this.refWatcher = new Factory<RefWatcher>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public RefWatcher get() {
        return Preconditions.checkNotNull(
            component.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.sessionService = new Factory<UserService>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(
            component.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.eventBus = new Factory<com.squareup.picasso.Picasso>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.squareup.picasso.Picasso get() {
        return Preconditions.checkNotNull(
            component.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.feedPageLoader = new Factory<AtomicHolder<Observable<Page<Feed, IndexPageable>>>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public AtomicHolder<Observable<Page<Feed, IndexPageable>>> get() {
        return Preconditions.checkNotNull(
            component.getNewsFeedRequest(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.likeRequestLoader =
        new Factory<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>() {
          private final NewsFeedRequestComponent component = builder.appComponent;

          @Override
          public AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> get() {
            return Preconditions.checkNotNull(
                component.getFollowRequests(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.detailRequestLoader =
        new Factory<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>>() {
          private final NewsFeedRequestComponent component = builder.appComponent;

          @Override
          public AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> get() {
            return Preconditions.checkNotNull(
                component.getLikeRequests(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.feedListLoader = new Factory<AtomicHolder<? extends List<Feed>>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public AtomicHolder<? extends List<Feed>> get() {
        return Preconditions.checkNotNull(
            component.getNewsFeed(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must follow the activity assignment: the snackbar factory takes the cached activity
    // provider. The snackbar itself is not wrapped in DoubleCheck here, so this component does not
    // cache it.
    this.snackbar = ProvideSnackbarFactory.create(builder.feedModule, activity);

    this.recentSearches = new Factory<List<String>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public List<String> get() {
        return Preconditions.checkNotNull(
            component.getNewsFeedListIds(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check: a null device id reaches NewsFeedFragment unchanged.
    this.deviceId = new Factory<String>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public String get() {
        return component.stringFromTagManagerApp();
      }
    };

    this.lastSyncTime = new Factory<Long>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public Long get() {
        return Preconditions.checkNotNull(
            component.longFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built last among the fragment injectors that use snackbar, recentSearches, deviceId and
    // lastSyncTime, which are all assigned above. Reordering those assignments below this call
    // would pass nulls.
    this.newsFeedInjector = NewsFeedFragment_MembersInjector.create(
        refWatcher,
        ioScheduler,
        sessionService,
        apiService,
        feedService,
        eventBus,
        feedPageLoader,
        likeRequestLoader,
        detailRequestLoader,
        account,
        feedListLoader,
        snackbar,
        recentSearches,
        deviceId,
        lastSyncTime);

    // Uses only providers assigned earlier, so it could move anywhere after sessionService and
    // account.
    this.viewPhotoInjector = ViewPhotoFragment_MembersInjector.create(
        feedService, ioScheduler, eventBus, sessionService, apiService, account);

    this.editMessageStatusInjector = EditMessageStatusFragment_MembersInjector.create(
        feedService, ioScheduler, sessionService, account, snackbar);

    this.notificationsEnabled = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            component.firstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectivityMonitor = new Factory<CrashReportConfig>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(
            component.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.authInterceptor = new Factory<Interceptor>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            component.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.debugMode = new Factory<Boolean>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(
            component.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.pageSize = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.maxFeedItems = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.integerResult(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.navigator = new Factory<AppModule.RateUsCallback>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public AppModule.RateUsCallback get() {
        return Preconditions.checkNotNull(
            component.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.screenWidth = new Factory<Integer>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.screenHeight = new Factory<Integer>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check: a null ad id from the parent is injected into the activity.
    this.newsAdId = new Factory<String>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public String get() {
        return component.stringFromTagManager();
      }
    };

    this.userGender = new Factory<User.Gender>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(
            component.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check, as with deviceId and newsAdId.
    this.appVersion = new Factory<String>() {
      private final NewsFeedRequestComponent component = builder.appComponent;

      @Override
      public String get() {
        return component.nearbyAdId();
      }
    };

    // The activity injector takes eighteen providers and must stay after all of them.
    // notificationsEnabled through appVersion exist only for this call.
    this.newsFeedActivityInjector = NewsFeedActivity_MembersInjector.create(
        preferences,
        account,
        apiService,
        feedService,
        notificationsEnabled,
        sessionService,
        connectivityMonitor,
        ioScheduler,
        authInterceptor,
        debugMode,
        pageSize,
        maxFeedItems,
        navigator,
        screenWidth,
        screenHeight,
        newsAdId,
        userGender,
        appVersion);
  }

  /**
   * Every inject method only forwards to the matching injector built in initialize.
   */
  @Override
  public void inject5(FeedbackDialogFragment fragment) {
    feedbackDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject4(RateAppDialogFragment fragment) {
    rateAppDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject3(InAppNotificationsFragment fragment) {
    inAppNotificationsInjector.injectMembers(fragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment fragment) {
    connectPhoneInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsFeedFragment fragment) {
    newsFeedInjector.injectMembers(fragment);
  }

  @Override
  public void inject16(ViewPhotoFragment fragment) {
    viewPhotoInjector.injectMembers(fragment);
  }

  @Override
  public void inject32(EditMessageStatusFragment fragment) {
    editMessageStatusInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsFeedActivity activity) {
    newsFeedActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and repeated, and the
   * last value wins.
   */
  public static final class Builder {
    private NewsFeedRequestComponent appComponent;
    private NewsFeedActivityModule feedModule;

    private Builder() {
    }

    /**
     * Fails fast if either input is missing. The module is checked first, so with both missing the
     * message names NewsFeedActivityModule.
     */
    public NewsFeedActivityComponent build() {
      if (feedModule == null) {
        throw new IllegalStateException(NewsFeedActivityModule.class.getCanonicalName()
            + " must be set");
      }
      // Without the parent, every Factory in initialize would capture null and fail on first use,
      // so it is rejected here instead.
      if (appComponent == null) {
        throw new IllegalStateException(NewsFeedRequestComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerNewsFeedActivityComponent(this);
    }

    /**
     * Null is rejected right away with a NullPointerException, so build() only sees null if this
     * was never called.
     */
    public Builder feedModule(NewsFeedActivityModule feedModule) {
      this.feedModule = Preconditions.checkNotNull(feedModule);
      return this;
    }

    /**
     * Same rule as feedModule: null throws at once rather than at build() time.
     */
    public Builder appComponent(NewsFeedRequestComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
