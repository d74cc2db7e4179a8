package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.CheckoutCreditCardActivity;
import com.lansadex.android.ui.CheckoutCreditCardActivity_MembersInjector;
import com.lansadex.android.ui.CheckoutCreditCardFragment;
import com.lansadex.android.ui.CheckoutCreditCardFragment_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.util.CrashReportConfig;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Fills the fields of the feedback, rate-app, in-app notification, phone-connection and checkout
 * screens. Almost every value comes from an AppComponentContract; only the activity provider comes
 * from the module.
 */
public final class DaggerCheckoutCreditCardActivityComponent implements CheckoutCreditCardActivityComponent {
  private Provider<ApiService> apiService;
  private Provider<Account> account;
  private MembersInjector<FeedbackDialogFragment> feedbackInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> ratingThreshold;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> ratingTimestamp;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> ratingCount;
  private MembersInjector<RateAppDialogFragment> rateAppInjector;
  private Provider<EventBus> settingsStore;
  private Provider<com.d.a.a_2> eventBus;
  private Provider<AppServiceApi> sessionService;
  private Provider<Scheduler> ioScheduler;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> pushEnabled;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> alertsEnabled;
  private Provider<Integer> notificationLimit;
  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> unreadCount;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> unreadTimestamp;
  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;
  private Provider<Activity> activity;
  private MembersInjector<CheckoutCreditCardFragment> checkoutFragmentInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> cardValidationEnabled;
  private Provider<UserService> authService;
  private Provider<CrashReportConfig> deviceInfo;
  private Provider<Interceptor> httpInterceptor;
  private Provider<Boolean> debugMode;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> maxRetries;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageSize;
  private Provider<AppModule.RateUsCallback> analyticsConfigProvider;
  private Provider<Integer> timeoutSeconds;
  private Provider<Integer> pollIntervalSeconds;
  private Provider<String> userAgent;
  private Provider<User.Gender> gender;
  private Provider<String> locale;
  private MembersInjector<CheckoutCreditCardActivity> checkoutActivityInjector;

  private DaggerCheckoutCreditCardActivityComponent(Builder builder) {
    // build() is the only caller and always passes its own builder. The assert is evaluated only
    // when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds every provider and members-injector once per component. Order matters: each injector is
   * created from the provider fields as they stand at that moment, so every provider must be
   * assigned above each injector that takes it, or that injector receives null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiService = new Factory<ApiService>() {
      // Reads builder.dependencies when this provider is created inside initialize. Calling
      // setDependencies on the same builder after build() does not reach this component.
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public ApiService get() {
        // Nothing is cached here: every get() calls the dependency again. A null result throws
        // NullPointerException with this message when the value is requested, not when the
        // component is built.
        return Preconditions.checkNotNull(
            dependencies.accountService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.account = new Factory<Account>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Account get() {
        // Unlike most providers here, this one returns the dependency's result without a null
        // check, so a null account is passed on to the injectors that take it.
        return dependencies.account();
      }
    };
    this.feedbackInjector =
        FeedbackDialogFragment_MembersInjector.create(apiService, account);
    this.ratingThreshold = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            dependencies.rateUsCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.ratingTimestamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            dependencies.rateUsTimestamp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.ratingCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            dependencies.rateUsLastResponse(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // ratingThreshold and ratingCount have the same type, so the compiler cannot catch them being
    // swapped; their order must follow the create parameters.
    this.rateAppInjector =
        RateAppDialogFragment_MembersInjector.create(
            apiService, account, ratingThreshold, ratingTimestamp, ratingCount);
    this.settingsStore = new Factory<EventBus>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            dependencies.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBus = new Factory<com.d.a.a_2>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.d.a.a_2 get() {
        return Preconditions.checkNotNull(
            dependencies.router(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionService = new Factory<AppServiceApi>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
            dependencies.appServiceApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.ioScheduler = new Factory<Scheduler>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            dependencies.scheduler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pushEnabled = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            dependencies.booleanResultApp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.alertsEnabled = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            dependencies.booleanResult(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notificationLimit = new Factory<Integer>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            dependencies.altIntegerFromTagManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Reuses ratingTimestamp and ratingCount from the rate-app injector, so both must stay
    // assigned above this point. pushEnabled and alertsEnabled have the same type and are told
    // apart only by position.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            account,
            settingsStore,
            eventBus,
            sessionService,
            ioScheduler,
            pushEnabled,
            ratingTimestamp,
            ratingCount,
            alertsEnabled,
            notificationLimit);
    this.unreadCount = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            dependencies.connectPhoneTimes(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.unreadTimestamp = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            dependencies.connectPhoneTimeStamp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // alertsEnabled is shared with the in-app notifications injector and must already be assigned
    // here.
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            unreadCount, unreadTimestamp, alertsEnabled);
    // The only provider built from the module rather than from the dependencies.
    this.activity = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.module));
    // Every provider passed here was assigned earlier for other injectors; none is created for
    // this one alone.
    this.checkoutFragmentInjector =
        CheckoutCreditCardFragment_MembersInjector.create(
            sessionService, ioScheduler, apiService, settingsStore);
    this.cardValidationEnabled = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            dependencies.firstLaunch(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.authService = new Factory<UserService>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(
            dependencies.userService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.deviceInfo = new Factory<CrashReportConfig>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(
            dependencies.crashReportConfig(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.httpInterceptor = new Factory<Interceptor>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            dependencies.connectivityInterceptor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.debugMode = new Factory<Boolean>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Boolean get() {
        // Boolean.valueOf never returns null, so this check always passes. Only an exception
        // thrown inside debugMode() can fail this provider.
        return Preconditions.checkNotNull(
            Boolean.valueOf(dependencies.isDebugBuild()),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.maxRetries = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            dependencies.nearbyOpenCountdown(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pageSize = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            dependencies.integerResult(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsConfigProvider = new Factory<AppModule.RateUsCallback>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public AppModule.RateUsCallback get() {
        return Preconditions.checkNotNull(
            dependencies.rateUsCallback(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.timeoutSeconds = new Factory<Integer>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            dependencies.nearbyMinOpenCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pollIntervalSeconds = new Factory<Integer>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            dependencies.integerFromTagManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userAgent = new Factory<String>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public String get() {
        // Returned without a null check, so a null user agent is passed on to the checkout
        // activity.
        return dependencies.stringFromTagManager();
      }
    };
    this.gender = new Factory<User.Gender>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(
            dependencies.hideNewsNearbyGender(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locale = new Factory<String>() {
      private final CheckoutCreditCardActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public String get() {
        // Returned without a null check, so a null locale is passed on to the checkout activity.
        return dependencies.nearbyAdId();
      }
    };
    // Arguments are matched to the create parameters by position only. maxRetries and pageSize
    // share a type, as do timeoutSeconds and pollIntervalSeconds, and userAgent and locale, so
    // swapping any of these pairs still compiles but hands the activity the wrong value.
    this.checkoutActivityInjector =
        CheckoutCreditCardActivity_MembersInjector.create(
            settingsStore,
            account,
            apiService,
            sessionService,
            cardValidationEnabled,
            authService,
            deviceInfo,
            ioScheduler,
            httpInterceptor,
            debugMode,
            maxRetries,
            pageSize,
            analyticsConfigProvider,
            timeoutSeconds,
            pollIntervalSeconds,
            userAgent,
            gender,
            locale);
  }

  @Override
  public void inject5(FeedbackDialogFragment feedbackDialogFragment) {
    feedbackInjector.injectMembers(feedbackDialogFragment);
  }

  @Override
  public void inject4(RateAppDialogFragment rateAppDialogFragment) {
    rateAppInjector.injectMembers(rateAppDialogFragment);
  }

  @Override
  public void inject3(InAppNotificationsFragment inAppNotificationsFragment) {
    inAppNotificationsInjector.injectMembers(inAppNotificationsFragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment) {
    connectPhoneInjector.injectMembers(connectPhoneDialogFragment);
  }

  @Override
  public void inject(CheckoutCreditCardFragment checkoutCreditCardFragment) {
    checkoutFragmentInjector.injectMembers(checkoutCreditCardFragment);
  }

  @Override
  public void inject(CheckoutCreditCardActivity checkoutCreditCardActivity) {
    checkoutActivityInjector.injectMembers(checkoutCreditCardActivity);
  }

  public static final class Builder {
    private CheckoutCreditCardActivityComponent.ActivityModule module;
    private CheckoutCreditCardActivityComponent.Builder dependencies;

    private Builder() {
    }

    /**
     * Both the module and the dependencies must be set before this call; if either is missing, it
     * throws IllegalStateException naming the absent type. Each call creates a separate component
     * with its own providers.
     */
    public CheckoutCreditCardActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(CheckoutCreditCardActivityComponent.ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(CheckoutCreditCardActivityComponent.Builder.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckoutCreditCardActivityComponent(this);
    }

    public Builder setModule(CheckoutCreditCardActivityComponent.ActivityModule module) {
      // Rejects null at once, so a null module fails here rather than later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(CheckoutCreditCardActivityComponent.Builder dependencies) {
      // Rejects null at once, so null dependencies fail here rather than later in build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
