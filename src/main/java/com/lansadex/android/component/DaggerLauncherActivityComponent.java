package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.LauncherActivity;
import com.lansadex.android.ui.LauncherActivity_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Implements LauncherActivityComponent by wiring each injected type to values from the
 * LauncherDependencies set on the builder. Instances come only from builder(), because the
 * constructor is private.
 */
public final class DaggerLauncherActivityComponent implements LauncherActivityComponent {
  private Provider<ApiService> apiServiceProvider;

  private Provider<Account> accountProvider;

  private MembersInjector<FeedbackDialogFragment> feedbackInjector;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intLimitProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longLimitProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intCountProvider;

  private MembersInjector<RateAppDialogFragment> rateAppInjector;

  private Provider<EventBus> accountRepositoryProvider;

  private Provider<com.d.a.a_2> analyticsProvider;

  private Provider<AppServiceApi> sessionProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstFlagProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> secondFlagProvider;

  private Provider<Integer> countProvider;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageSizeProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> pageOffsetProvider;

  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;

  private Provider<Activity> activityProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> enabledProvider;

  private MembersInjector<LauncherActivity> launcherInjector;

  /**
   * Only reached from Builder.build(), which has already rejected a missing module or dependencies
   * object. That lets initialize() read both builder fields.
   */
  private DaggerLauncherActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each Factory copies builder.uiDependencies into its own final field when it is created, so
    // calling the builder's setters after build() does not change this component. get() asks the
    // dependencies object again on every call and nothing here caches the result.
    this.apiServiceProvider = new Factory<ApiService>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public ApiService get() {
        // A null from accountService() fails with a NullPointerException at injection time instead
        // of leaving a null field behind.
        return Preconditions.checkNotNull(
          dependencies.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountProvider = new Factory<Account>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public Account get() {
        // account() is the one dependency here with no null check. A null Account passes straight
        // through to FeedbackDialogFragment, RateAppDialogFragment, InAppNotificationsFragment and
        // LauncherActivity.
        return dependencies.account();
      }
    };
    // This must come after apiServiceProvider and accountProvider are assigned, or the injector
    // would be handed null fields. The same ordering rule holds for every injector created below.
    this.feedbackInjector =
        FeedbackDialogFragment_MembersInjector.create(apiServiceProvider, accountProvider);
    this.intLimitProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
          dependencies.rateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.longLimitProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
          dependencies.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.intCountProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
          dependencies.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateAppInjector =
        RateAppDialogFragment_MembersInjector.create(apiServiceProvider, accountProvider, intLimitProvider, longLimitProvider, intCountProvider);
    // Despite its name, this provider hands out the EventBus returned by eventBus().
    this.accountRepositoryProvider = new Factory<EventBus>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
          dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsProvider = new Factory<com.d.a.a_2>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public com.d.a.a_2 get() {
        return Preconditions.checkNotNull(
          dependencies.router(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionProvider = new Factory<AppServiceApi>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
          dependencies.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.schedulerProvider = new Factory<Scheduler>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
          dependencies.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.firstFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
          dependencies.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.secondFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
          dependencies.booleanResult(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.countProvider = new Factory<Integer>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
          dependencies.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Arguments are matched by position. firstFlagProvider and secondFlagProvider share a type, so
    // swapping them still compiles but injects the wrong value. longLimitProvider,
    // intCountProvider and secondFlagProvider are the same Factory objects given to the other
    // injectors. Sharing them does not share instances, since each get() queries the dependencies
    // again.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(accountProvider, accountRepositoryProvider, analyticsProvider, sessionProvider, schedulerProvider, firstFlagProvider, longLimitProvider, intCountProvider, secondFlagProvider, countProvider);
    this.pageSizeProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
          dependencies.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pageOffsetProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
          dependencies.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(pageSizeProvider, pageOffsetProvider, secondFlagProvider);
    // DoubleCheck memoizes the result, so this Activity is obtained once per component and then
    // reused, unlike the plain Factory providers.
    this.activityProvider =
        DoubleCheck.provider(ActivityProvider.create(builder.uiModule));
    this.enabledProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final LauncherActivityComponent.LauncherDependencies dependencies = builder.uiDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
          dependencies.firstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.launcherInjector =
        LauncherActivity_MembersInjector.create(accountRepositoryProvider, accountProvider, apiServiceProvider, sessionProvider, enabledProvider);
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
  public void inject(LauncherActivity launcherActivity) {
    launcherInjector.injectMembers(launcherActivity);
  }

  /**
   * Both uiModule and uiDependencies must be set before build(). Each setter returns the builder
   * so calls can be chained.
   */
  public static final class Builder {
    private LauncherActivityComponent.LauncherModule uiModule;

    private LauncherActivityComponent.LauncherDependencies uiDependencies;

    private Builder() {
    }

    public LauncherActivityComponent build() {
      // A missing part is reported by canonical class name, for example
      // "com.lansadex.android.component.LauncherActivityComponent.LauncherModule must be set".
      if (uiModule == null) {
        throw new IllegalStateException(LauncherActivityComponent.LauncherModule.class.getCanonicalName() + " must be set");
      }
      if (uiDependencies == null) {
        throw new IllegalStateException(LauncherActivityComponent.LauncherDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerLauncherActivityComponent(this);
    }

    public Builder uiModule(LauncherActivityComponent.LauncherModule uiModule) {
      // Null is rejected here with a NullPointerException, so build() can only see null for a
      // setter that was never called.
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder uiDependencies(LauncherActivityComponent.LauncherDependencies uiDependencies) {
      this.uiDependencies = Preconditions.checkNotNull(uiDependencies);
      return this;
    }
  }
}
