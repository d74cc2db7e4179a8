package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.lansadex.android.component.AppModule.RateUsCallback;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.ui.EditUserActivity;
import com.lansadex.android.ui.EditUserActivity_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.LookingForFragment;
import com.lansadex.android.ui.LookingForFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.UserInfoEditFragment;
import com.lansadex.android.ui.UserInfoEditFragment_MembersInjector;
import com.lansadex.android.util.CrashReportConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Dagger component that injects the edit-user activity and the fragments shown in it.
 */
public final class DaggerEditUserComponent implements EditUserComponent {
  /**
   * Every provider and injector field is written once in initialize() and afterwards only read by
   * the inject methods. The fields cannot be final because Java lets final fields be set only in a
   * constructor or initializer, not in a helper method.
   */
  private Provider<String> userTokenProvider;

  private Provider<String> userIdProvider;

  private Provider<Integer> userAgeMinProvider;

  private Provider<Integer> userAgeMaxProvider;

  private Provider<User.Gender> genderProvider;

  private Provider<AppServiceApi> connectionServiceProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> featureFlagLazy;

  private Provider<com.lansadex.android.service.UserService> userServiceProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CrashReportConfig> cacheProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<Boolean> debugModeProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> retryCountLazy;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageSizeLazy;

  private Provider<ApiService> apiServiceProvider;

  private Provider<RateUsCallback> settingsProvider;

  /**
   * This is one of three providers, with userTokenProvider and userIdProvider, whose get() has no
   * null check, so targets may be injected with null for these values.
   */
  private Provider<Account> accountProvider;

  private Provider<Activity> activityProvider;

  private Provider<Snackbar> snackbarProvider;

  private MembersInjector<LookingForFragment> lookingForInjector;

  private MembersInjector<UserInfoEditFragment> userInfoEditInjector;

  private MembersInjector<FeedbackDialogFragment> feedbackInjector;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> limitLazy;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> timestampLazy;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> offsetLazy;

  private MembersInjector<RateAppDialogFragment> rateAppInjector;

  private Provider<EventBus> photoServiceProvider;

  private Provider<com.d.a.a_2> analyticsProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notifyEnabledLazy;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> pushEnabledLazy;

  private Provider<Integer> notificationCountProvider;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  private MembersInjector<EditUserActivity> editUserInjector;

  /**
   * Only Builder.build() reaches this constructor, and build() has already rejected a missing
   * module or dependencies. The assert is evaluated only when the VM runs with assertions enabled.
   */
  private DaggerEditUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the fields it is given, so
   * a provider must be assigned above every injector that lists it. An injector created earlier
   * would hold null and fail when injecting.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.connectionServiceProvider =
        new Factory<AppServiceApi>() {
          // Each factory copies builder.dependencies into its own final field when it is
          // constructed. A later setDependencies call on the same Builder therefore does not
          // change an already built component.
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          // get() asks the dependencies component again on every call, and nothing is cached here.
          // Each injection receives whatever that component returns at that moment.
          @Override
          public AppServiceApi get() {
            // If the dependencies component returns null, checkNotNull throws NullPointerException
            // with this message instead of injecting null. The same rule holds for every factory
            // that wraps its call this way.
            return Preconditions.checkNotNull(
                dependencies.appServiceApi(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.schedulerProvider =
        new Factory<Scheduler>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                dependencies.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userServiceProvider =
        new Factory<com.lansadex.android.service.UserService>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.lansadex.android.service.UserService get() {
            return Preconditions.checkNotNull(
                dependencies.userService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.apiServiceProvider =
        new Factory<ApiService>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                dependencies.accountService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.accountProvider =
        new Factory<Account>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public Account get() {
            // There is no null check, so a null from account() is passed straight to the injected
            // field.
            return dependencies.account();
          }
        };
    // activityProvider must be assigned before snackbarProvider, which is created from it on the
    // next line.
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.module));
    // Unlike the other values, the snackbar comes from the activity module rather than the
    // dependencies component.
    this.snackbarProvider =
        ProvideSnackbarFactory.create(
            builder.module, activityProvider);
    // The argument order must match create's parameter order. These injectors share the same
    // provider objects as the other injectors in this component.
    this.lookingForInjector =
        LookingForFragment_MembersInjector.create(
            connectionServiceProvider,
            schedulerProvider,
            userServiceProvider,
            apiServiceProvider,
            accountProvider,
            snackbarProvider);
    this.userInfoEditInjector =
        UserInfoEditFragment_MembersInjector.create(
            userServiceProvider,
            apiServiceProvider,
            connectionServiceProvider,
            schedulerProvider,
            accountProvider,
            snackbarProvider);
    this.feedbackInjector =
        FeedbackDialogFragment_MembersInjector.create(apiServiceProvider, accountProvider);
    // limitLazy, timestampLazy and offsetLazy must exist before rateAppInjector. timestampLazy and
    // offsetLazy are also reused further down by inAppNotificationsInjector.
    this.limitLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsCount(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.timestampLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.offsetLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // limitLazy and offsetLazy have the same type. Swapping their positions still compiles but
    // injects each value into the other's field.
    this.rateAppInjector =
        RateAppDialogFragment_MembersInjector.create(
            apiServiceProvider,
            accountProvider,
            limitLazy,
            timestampLazy,
            offsetLazy);
    this.photoServiceProvider =
        new Factory<EventBus>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.analyticsProvider =
        new Factory<com.d.a.a_2>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.d.a.a_2 get() {
            return Preconditions.checkNotNull(
                dependencies.router(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.notifyEnabledLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependencies.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.pushEnabledLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependencies.booleanResult(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.notificationCountProvider =
        new Factory<Integer>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                dependencies.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // notifyEnabledLazy and pushEnabledLazy have the same type, so only their positions tell them
    // apart. A swap here compiles silently.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            accountProvider,
            photoServiceProvider,
            analyticsProvider,
            connectionServiceProvider,
            schedulerProvider,
            notifyEnabledLazy,
            timestampLazy,
            offsetLazy,
            pushEnabledLazy,
            notificationCountProvider);
    // featureFlagLazy and the providers assigned after it are used only by editUserInjector, so
    // they need to be ready only before that call.
    this.featureFlagLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependencies.firstLaunch(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cacheProvider =
        new Factory<CrashReportConfig>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public CrashReportConfig get() {
            return Preconditions.checkNotNull(
                dependencies.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.interceptorProvider =
        new Factory<Interceptor>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                dependencies.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.debugModeProvider =
        new Factory<Boolean>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                dependencies.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.retryCountLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.pageSizeLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.integerResult(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.settingsProvider =
        new Factory<RateUsCallback>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public RateUsCallback get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userAgeMinProvider =
        new Factory<Integer>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                dependencies.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userAgeMaxProvider =
        new Factory<Integer>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                dependencies.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userTokenProvider =
        new Factory<String>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public String get() {
            // There is no null check, so a null user token is injected as it is.
            return dependencies.stringFromTagManager();
          }
        };
    this.genderProvider =
        new Factory<User.Gender>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public User.Gender get() {
            return Preconditions.checkNotNull(
                dependencies.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userIdProvider =
        new Factory<String>() {
          private final EditUserRetainedComponent dependencies = builder.dependencies;

          @Override
          public String get() {
            // There is no null check, so a null user id is injected as it is.
            return dependencies.nearbyAdId();
          }
        };
    // Several pairs here share a type: userAgeMinProvider with userAgeMaxProvider, and
    // userTokenProvider with userIdProvider. Their positions must match create's parameters, or
    // minimum and maximum, or token and id, get swapped without a compile error.
    this.editUserInjector =
        EditUserActivity_MembersInjector.create(
            photoServiceProvider,
            accountProvider,
            apiServiceProvider,
            connectionServiceProvider,
            featureFlagLazy,
            userServiceProvider,
            cacheProvider,
            schedulerProvider,
            interceptorProvider,
            debugModeProvider,
            retryCountLazy,
            pageSizeLazy,
            settingsProvider,
            userAgeMinProvider,
            userAgeMaxProvider,
            userTokenProvider,
            genderProvider,
            userIdProvider,
            snackbarProvider);
  }

  /**
   * Each inject method hands the target to the injector built in initialize(). One injector
   * instance serves every target passed to this component.
   */
  @Override
  public void inject29(LookingForFragment fragment) {
    lookingForInjector.injectMembers(fragment);
  }

  @Override
  public void inject28(UserInfoEditFragment fragment) {
    userInfoEditInjector.injectMembers(fragment);
  }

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
    inAppNotificationsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditUserActivity activity) {
    editUserInjector.injectMembers(activity);
  }

  /**
   * Both the module and the dependencies are required. Each setter returns this so calls can be
   * chained.
   */
  public static final class Builder {
    private EditUserActivityModule module;

    private EditUserRetainedComponent dependencies;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the IllegalStateException names
     * EditUserActivityModule.
     */
    public DaggerEditUserComponent build() {
      if (module == null) {
        throw new IllegalStateException(EditUserActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(EditUserRetainedComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditUserComponent(this);
    }

    public Builder setModule(EditUserActivityModule module) {
      // A null module is rejected here with NullPointerException rather than later in build().
      // Calling the setter again replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(EditUserRetainedComponent dependencies) {
      // A null is rejected immediately. The last value set is the one whose reference each factory
      // copies when build() runs.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
