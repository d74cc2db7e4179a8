package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.ReportAndBlockActivity;
import com.lansadex.android.ui.ReportAndBlockFragment;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Component for the report-and-block screens. Every provider except activity reads from the
 * ReportAndBlockSubcomponent passed as dependencies; activity is built from the module. Instances
 * come only from builder(), and its build() requires both to be set.
 */
public final class DaggerReportAndBlockComponent implements ReportAndBlockComponent {
  private Provider<ApiService> apiService;

  private Provider<Account> account;

  private MembersInjector<FeedbackDialogFragment> feedbackInjector;

  private Provider<Preference<Integer>> retryLimit;

  private Provider<Preference<Long>> timeoutMillis;

  private Provider<Preference<Integer>> pageSize;

  private MembersInjector<RateAppDialogFragment> rateAppInjector;

  private Provider<EventBus> settingsStore;

  private Provider<a_2> imageLoader;

  private Provider<AppServiceApi> notificationService;

  private Provider<Scheduler> scheduler;

  private Provider<Preference<Boolean>> pushEnabled;

  private Provider<Preference<Boolean>> emailEnabled;

  private Provider<Integer> badgeCount;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  private Provider<Preference<Integer>> loadLimit;

  private Provider<Preference<Long>> loadTimeoutMillis;

  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;

  private Provider<Activity> activity;

  private Provider<Picasso> bus;

  private MembersInjector<ReportAndBlockFragment> reportAndBlockInjector;

  private Provider<Preference<Boolean>> reportEnabled;

  private Provider<UserService> sessionService;

  private Provider<CrashReportConfig> configStore;

  private Provider<Interceptor> interceptor;

  private Provider<Boolean> featureEnabled;

  private Provider<Preference<Integer>> maxAttempts;

  private Provider<Preference<Integer>> maxRetries;

  private Provider<AppModule.RateUsCallback> userPrefs;

  private Provider<Integer> minAge;

  private Provider<Integer> maxAge;

  private Provider<String> language;

  private Provider<User.Gender> gender;

  private Provider<String> country;

  private MembersInjector<ReportAndBlockActivity> reportAndBlockActivityInjector;

  /**
   * build() is the only caller and passes itself, so builder is never null here. The assert is
   * checked only when assertions are enabled.
   */
  private DaggerReportAndBlockComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters. Each MembersInjector create call receives the provider fields as
   * they are at that moment, so every provider must be assigned above the injector that takes it.
   * Moving a create call higher would hand it null.
   */
  private void initialize(final Builder builder) {  
    this.apiService =
        new Factory<ApiService>() {
          // The factory copies builder.dependencies when initialize runs, so calling
          // dependencies() on the builder afterwards does not change this component.
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public ApiService get() {
            // A null from the dependency throws NullPointerException with this message when get()
            // is called, not when the component is built. get() calls the dependency again each
            // time.
            return Preconditions.checkNotNull(
                component.accountService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.account =
        new Factory<Account>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Account get() {
            // Unlike most providers here, account is passed through without a null check, so a
            // null account reaches the injected members as null.
            return component.account();
          }
        };

    // The feedback dialog needs only apiService and account, so its injector can be created as
    // soon as those two are assigned.
    this.feedbackInjector =
        com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector.create(
            apiService, account);

    this.retryLimit =
        new Factory<Preference<Integer>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.rateUsCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.timeoutMillis =
        new Factory<Preference<Long>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Long> get() {
            return Preconditions.checkNotNull(
                component.rateUsTimestamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pageSize =
        new Factory<Preference<Integer>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.rateUsLastResponse(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // timeoutMillis and pageSize are also handed to the in-app notifications injector below. Both
    // injectors share the same provider objects.
    this.rateAppInjector =
        com.lansadex.android.ui.RateAppDialogFragment_MembersInjector.create(
            apiService, account, retryLimit, timeoutMillis, pageSize);

    this.settingsStore =
        new Factory<EventBus>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                component.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoader =
        new Factory<a_2>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public a_2 get() {
            return Preconditions.checkNotNull(
                component.router(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationService =
        new Factory<AppServiceApi>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public AppServiceApi get() {
            return Preconditions.checkNotNull(
                component.appServiceApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.scheduler =
        new Factory<Scheduler>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                component.scheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pushEnabled =
        new Factory<Preference<Boolean>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                component.booleanResultApp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.emailEnabled =
        new Factory<Preference<Boolean>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                component.booleanResult(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.badgeCount =
        new Factory<Integer>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                component.altIntegerFromTagManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments are positional and must follow the create signature. Several share a type
    // (Preference<Boolean> for pushEnabled and emailEnabled, Preference<Long>, Preference<Integer>), so swapping two of
    // the same type still compiles but crosses the values.
    this.inAppNotificationsInjector =
        com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector.create(
            account,
            settingsStore,
            imageLoader,
            notificationService,
            scheduler,
            pushEnabled,
            timeoutMillis,
            pageSize,
            emailEnabled,
            badgeCount);

    this.loadLimit =
        new Factory<Preference<Integer>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.connectPhoneTimes(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.loadTimeoutMillis =
        new Factory<Preference<Long>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Long> get() {
            return Preconditions.checkNotNull(
                component.connectPhoneTimeStamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // emailEnabled was assigned further up for the notifications injector and is reused here, so
    // it must stay above this call.
    this.connectPhoneInjector =
        com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector.create(
            loadLimit, loadTimeoutMillis, emailEnabled);

    // This is the only provider built from the module rather than from dependencies. build()
    // rejects a missing module, so builder.module is set when ActivityProvider.create runs.
    this.activity =
        dagger.internal.DoubleCheck.provider(
            com.lansadex.android.component.ActivityProvider.create(builder.module));

    this.bus =
        new Factory<Picasso>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                component.picasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This reuses notificationService, scheduler and apiService from above, so it has to stay
    // after all of them.
    this.reportAndBlockInjector =
        com.lansadex.android.ui.ReportAndBlockFragment_MembersInjector.create(
            notificationService, scheduler, apiService, bus);

    this.reportEnabled =
        new Factory<Preference<Boolean>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                component.firstLaunch(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionService =
        new Factory<UserService>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public UserService get() {
            return Preconditions.checkNotNull(
                component.userService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configStore =
        new Factory<CrashReportConfig>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public CrashReportConfig get() {
            return Preconditions.checkNotNull(
                component.crashReportConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.interceptor =
        new Factory<Interceptor>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                component.connectivityInterceptor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.featureEnabled =
        new Factory<Boolean>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                component.isDebugBuild(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.maxAttempts =
        new Factory<Preference<Integer>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.nearbyOpenCountdown(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.maxRetries =
        new Factory<Preference<Integer>>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.integerResult(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userPrefs =
        new Factory<AppModule.RateUsCallback>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public AppModule.RateUsCallback get() {
            return Preconditions.checkNotNull(
                component.rateUsCallback(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.minAge =
        new Factory<Integer>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                component.nearbyMinOpenCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.maxAge =
        new Factory<Integer>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                component.integerFromTagManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.language =
        new Factory<String>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public String get() {
            // language is returned without a null check, so null passes through to the injected
            // activity.
            return component.stringFromTagManager();
          }
        };

    this.gender =
        new Factory<User.Gender>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public User.Gender get() {
            return Preconditions.checkNotNull(
                component.hideNewsNearbyGender(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.country =
        new Factory<String>() {
          private final ReportAndBlockComponent.ReportAndBlockSubcomponent component =
              builder.dependencies;

          @Override
          public String get() {
            // country, like language and account, is not null-checked.
            return component.nearbyAdId();
          }
        };

    // Eighteen positional arguments. minAge and maxAge are both Integer and language and country
    // are both String, so swapping either pair compiles silently. Every provider listed must be
    // assigned above this point.
    this.reportAndBlockActivityInjector =
        com.lansadex.android.ui.ReportAndBlockActivity_MembersInjector.create(
            settingsStore,
            account,
            apiService,
            notificationService,
            reportEnabled,
            sessionService,
            configStore,
            scheduler,
            interceptor,
            featureEnabled,
            maxAttempts,
            maxRetries,
            userPrefs,
            minAge,
            maxAge,
            language,
            gender,
            country);
  }

  /**
   * Runs the matching injector on the given instance. Providers are read during injection, so a
   * null from a checked dependency method surfaces from these inject calls.
   */
  @Override
  public void inject5(FeedbackDialogFragment dialogFragment) {  
    feedbackInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject4(RateAppDialogFragment dialogFragment) {  
    rateAppInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject3(InAppNotificationsFragment fragment) {  
    inAppNotificationsInjector.injectMembers(fragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment dialogFragment) {  
    connectPhoneInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject(ReportAndBlockFragment fragment) {  
    reportAndBlockInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReportAndBlockActivity activity) {  
    reportAndBlockActivityInjector.injectMembers(activity);
  }

  /**
   * Both module and dependencies must be set before build(). Each setter rejects null at once, and
   * build() rejects a field that was never set.
   */
  public static final class Builder {
    private ReportAndBlockComponent.ReportAndBlockModule module;
    private ReportAndBlockComponent.ReportAndBlockSubcomponent dependencies;

    private Builder() {  
    }

    /**
     * module is checked first, so when neither is set the message names ReportAndBlockModule.
     */
    public ReportAndBlockComponent build() {  
      if (module == null) {
        throw new IllegalStateException(
            ReportAndBlockComponent.ReportAndBlockModule.class.getCanonicalName()
                + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(
            ReportAndBlockComponent.ReportAndBlockSubcomponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerReportAndBlockComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than being deferred to build().
     */
    public Builder module(ReportAndBlockComponent.ReportAndBlockModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependencies(
        ReportAndBlockComponent.ReportAndBlockSubcomponent dependencies) {  
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
