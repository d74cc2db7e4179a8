package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.AboutActivity;
import com.lansadex.android.ui.AboutActivity_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Implements AboutActivityComponent by building one Provider per dependency and one
 * MembersInjector per injectable screen. Each Provider here reads from the parent component passed
 * to the Builder, so this class holds no instances of its own beyond those wrappers.
 */
public final class DaggerAboutActivityComponent implements AboutActivityComponent {
  private Provider<Activity> activity;
  private Provider<UserService> userService;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstLaunch;
  private Provider<AppServiceApi> networkService;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRateUsPopup;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsCount;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> rateUsTimestamp;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> rateUsLastResponse;
  private Provider<com.d.a.a_2> bus;
  private Provider<EventBus> analyticsService;
  private MembersInjector<RateAppDialogFragment> rateAppInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneTimes;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimeStamp;
  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;
  private Provider<Account> account;
  private Provider<Scheduler> scheduler;
  private Provider<ApiService> appService;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showConnectPhoneNumber;
  private Provider<Integer> rateUsTimeIntervalHours;
  private MembersInjector<InAppNotificationsFragment> notificationsInjector;
  private MembersInjector<FeedbackDialogFragment> feedbackInjector;
  private Provider<CrashReportConfig> preferences;
  private Provider<Interceptor> interceptor;
  private Provider<Boolean> debugFlag;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> nearbyOpenCountdown;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> newsOpenCountdown;
  private Provider<AppModule.RateUsCallback> analyticsConfig;
  private Provider<Integer> nearbyMinOpenCount;
  private Provider<Integer> newsMinOpenCount;
  private Provider<String> versionName;
  private Provider<User.Gender> userGender;
  private Provider<String> deviceId;
  private MembersInjector<AboutActivity> aboutInjector;

  /**
   * build() has already rejected a null module or parent component, so the assert only restates
   * that. It runs only when assertions are enabled.
   */
  private DaggerAboutActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters in this method: each MembersInjector.create receives the provider fields as they
   * are at that moment. Every provider must be assigned above the injector that uses it, or a null
   * provider would be passed in.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appService =
        new Factory<ApiService>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            // A null from the parent fails here, at injection time, with a NullPointerException
            // carrying this message rather than leaving a null field. Every provider below that
            // uses checkNotNull behaves the same way.
            return Preconditions.checkNotNull(
                appComponent.accountService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.account =
        new Factory<Account>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public Account get() {
            // Unlike most providers here, the account is passed through unchecked, so a null from
            // d() reaches the injected field as null.
            return appComponent.account();
          }
        };

    // account and appService are shared by several injectors. They are the same Provider objects,
    // but each get() calls the parent method again.
    this.feedbackInjector = FeedbackDialogFragment_MembersInjector.create(appService, account);

    // rateUsCount, rateUsTimestamp and rateUsLastResponse must exist before rateAppInjector is
    // created below. The last two are also reused by notificationsInjector.
    this.rateUsCount =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appComponent.rateUsCount(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rateUsTimestamp =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                appComponent.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rateUsLastResponse =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appComponent.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Relies on appService, account and the three rate-us providers all being assigned above.
    this.rateAppInjector =
        RateAppDialogFragment_MembersInjector.create(
            appService, account, rateUsCount, rateUsTimestamp, rateUsLastResponse);

    this.analyticsService =
        new Factory<EventBus>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bus =
        new Factory<com.d.a.a_2>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.d.a.a_2 get() {
            return Preconditions.checkNotNull(
                appComponent.router(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.networkService =
        new Factory<AppServiceApi>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public AppServiceApi get() {
            return Preconditions.checkNotNull(
                appComponent.appServiceApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.scheduler =
        new Factory<Scheduler>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.showRateUsPopup =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                appComponent.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned here, ahead of both notificationsInjector and connectPhoneInjector, which both take
    // it.
    this.showConnectPhoneNumber =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                appComponent.booleanResult(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rateUsTimeIntervalHours =
        new Factory<Integer>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                appComponent.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes ten providers, all assigned above. Moving any of their assignments below this call
    // would hand in null.
    this.notificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            account,
            analyticsService,
            bus,
            networkService,
            scheduler,
            showRateUsPopup,
            rateUsTimestamp,
            rateUsLastResponse,
            showConnectPhoneNumber,
            rateUsTimeIntervalHours);

    this.connectPhoneTimes =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appComponent.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.connectPhoneTimeStamp =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                appComponent.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses showConnectPhoneNumber from earlier plus the two connect-phone providers just above.
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            connectPhoneTimes, connectPhoneTimeStamp, showConnectPhoneNumber);

    // This is the only provider built from builder.appModule rather than the parent component.
    // build() guarantees appModule is non-null by now.
    this.activity = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));

    this.firstLaunch =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                appComponent.firstLaunch(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userService =
        new Factory<UserService>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public UserService get() {
            return Preconditions.checkNotNull(
                appComponent.userService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.preferences =
        new Factory<CrashReportConfig>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public CrashReportConfig get() {
            return Preconditions.checkNotNull(
                appComponent.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.interceptor =
        new Factory<Interceptor>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                appComponent.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.debugFlag =
        new Factory<Boolean>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                appComponent.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.nearbyOpenCountdown =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appComponent.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.newsOpenCountdown =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                appComponent.integerResult(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.analyticsConfig =
        new Factory<AppModule.RateUsCallback>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public AppModule.RateUsCallback get() {
            return Preconditions.checkNotNull(
                appComponent.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.nearbyMinOpenCount =
        new Factory<Integer>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                appComponent.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.newsMinOpenCount =
        new Factory<Integer>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                appComponent.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.versionName =
        new Factory<String>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public String get() {
            // Passed through without a null check, so the version name may be injected as null.
            return appComponent.stringFromTagManager();
          }
        };

    this.userGender =
        new Factory<User.Gender>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public User.Gender get() {
            return Preconditions.checkNotNull(
                appComponent.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.deviceId =
        new Factory<String>() {
          @SuppressWarnings("NullableProblems")
          private final AboutActivityComponent.Builder appComponent = builder.appComponent;

          @Override
          public String get() {
            // Passed through without a null check, so the device id may be injected as null.
            return appComponent.nearbyAdId();
          }
        };

    // Needs eighteen providers, so it comes last, after every one of them has been assigned.
    this.aboutInjector =
        AboutActivity_MembersInjector.create(
            analyticsService,
            account,
            appService,
            networkService,
            firstLaunch,
            userService,
            preferences,
            scheduler,
            interceptor,
            debugFlag,
            nearbyOpenCountdown,
            newsOpenCountdown,
            analyticsConfig,
            nearbyMinOpenCount,
            newsMinOpenCount,
            versionName,
            userGender,
            deviceId);
  }

  /**
   * Each inject method only delegates to the matching injector built in initialize, which fills
   * the instance's fields from the providers. Values are fetched at this call, not when the
   * component was built.
   */
  @Override
  public void inject5(FeedbackDialogFragment fragment) {
    feedbackInjector.injectMembers(fragment);
  }

  @Override
  public void inject4(RateAppDialogFragment fragment) {
    rateAppInjector.injectMembers(fragment);
  }

  @Override
  public void inject3(InAppNotificationsFragment fragment) {
    notificationsInjector.injectMembers(fragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment fragment) {
    connectPhoneInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AboutActivity activity) {
    aboutInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build(). Each setter rejects null immediately, and a
   * repeated call replaces the earlier value.
   */
  public static final class Builder {
    private AboutActivityComponent.Builder appComponent;
    private AboutActivityComponent.ActivityModule appModule;

    private Builder() {}

    /**
     * Checks the module before the parent component. When both are missing, the error therefore
     * names ActivityModule.
     */
    public AboutActivityComponent build() {
      if (appModule == null) {
        // Failing here keeps a half-configured component from being created. Otherwise the
        // factories' null dereferences would surface later, during injection.
        throw new IllegalStateException(
            AboutActivityComponent.ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AboutActivityComponent.Builder.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutActivityComponent(this);
    }

    public Builder setAppModule(AboutActivityComponent.ActivityModule appModule) {
      // Fails at the call site on null, instead of at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setAppComponent(AboutActivityComponent.Builder appComponent) {
      // Fails at the call site on null, instead of at build(). Only the value held when build()
      // runs is used by the new component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
