package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.PickLocationActivityComponent.PickLocationActivityModule;
import com.lansadex.android.component.PickLocationActivityComponent.PickLocationRetainedComponent;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.PickLocationActivity;
import com.lansadex.android.ui.PickLocationActivity_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds the member injectors for the dialog fragments and PickLocationActivity. Almost every
 * dependency is read from the PickLocationRetainedComponent given to the builder. Only the
 * Activity binding comes from the activity module.
 */
public final class DaggerPickLocationActivityComponent implements PickLocationActivityComponent {
  private Provider<ApiService> apiService;
  private Provider<Account> account;
  private MembersInjector<FeedbackDialogFragment> feedbackInjector;
  private Provider<Preference<Integer>> rateUsCount;
  private Provider<Preference<Long>> rateUsTimestamp;
  private Provider<Preference<Integer>> rateUsLastResponse;
  private MembersInjector<RateAppDialogFragment> rateAppInjector;
  private Provider<EventBus> eventBus;
  private Provider<a_2> router;
  private Provider<AppServiceApi> appServiceApi;
  private Provider<Scheduler> scheduler;
  private Provider<Preference<Boolean>> showRateUsPopup;
  private Provider<Preference<Boolean>> showConnectPhoneNumber;
  private Provider<Integer> rateUsTimeIntervalHours;
  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
  private Provider<Preference<Integer>> connectPhoneTimes;
  private Provider<Preference<Long>> connectPhoneTimeStamp;
  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;
  private Provider<Activity> activityProvider;
  private Provider<Preference<Boolean>> firstLaunch;
  private Provider<LocationSource> locationSource;
  private MembersInjector<PickLocationActivity> pickLocationInjector;

  /**
   * Only build() calls this, and only after both modules are checked, so builder is never null
   * here. The assert runs only when assertions are enabled.
   */
  private DaggerPickLocationActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each injector is created from the provider fields as they stand at
   * that moment, so a provider must be assigned before any injector that takes it, or that
   * injector would hold null. Providers are shared between injectors; for example, rateUsTimestamp
   * feeds both rateAppInjector and inAppNotificationsInjector.
   */
  private void initialize(final Builder builder) {
    // Each factory copies componentModule into its own final field now, so later changes to the
    // builder do not reach this component. get() calls the component method on every request and
    // throws NullPointerException if it returns null.
    this.apiService = new Factory<ApiService>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(
            component.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unlike most factories here, this one has no null check, so a null Account from the component
    // is passed through to the injected classes.
    this.account = new Factory<Account>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Account get() {
        return component.account();
      }
    };

    // Must stay after apiService and account are assigned.
    this.feedbackInjector = FeedbackDialogFragment_MembersInjector.create(this.apiService, this.account);

    this.rateUsCount = new Factory<Preference<Integer>>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.rateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsTimestamp = new Factory<Preference<Long>>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Preference<Long> get() {
        return Preconditions.checkNotNull(
            component.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsLastResponse = new Factory<Preference<Integer>>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // rateUsTimestamp and rateUsLastResponse are also handed to inAppNotificationsInjector below,
    // so both injectors read them through the same providers.
    this.rateAppInjector =
        RateAppDialogFragment_MembersInjector.create(
            this.apiService,
            this.account,
            this.rateUsCount,
            this.rateUsTimestamp,
            this.rateUsLastResponse);

    this.eventBus = new Factory<EventBus>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            component.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.router = new Factory<a_2>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public a_2 get() {
        return Preconditions.checkNotNull(
            component.router(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appServiceApi = new Factory<AppServiceApi>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
            component.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.scheduler = new Factory<Scheduler>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            component.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.showRateUsPopup = new Factory<Preference<Boolean>>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            component.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.showConnectPhoneNumber = new Factory<Preference<Boolean>>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Preference<Boolean> get() {
        return Preconditions
            .checkNotNull(
                component.booleanResult(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsTimeIntervalHours = new Factory<Integer>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments are matched by position. Swapping two providers of the same type, such as the two
    // Preference<Boolean> flags, would still compile but fill the wrong fields.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            this.account,
            this.eventBus,
            this.router,
            this.appServiceApi,
            this.scheduler,
            this.showRateUsPopup,
            this.rateUsTimestamp,
            this.rateUsLastResponse,
            this.showConnectPhoneNumber,
            this.rateUsTimeIntervalHours);

    this.connectPhoneTimes = new Factory<Preference<Integer>>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectPhoneTimeStamp = new Factory<Preference<Long>>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Preference<Long> get() {
        return Preconditions
            .checkNotNull(
                component.connectPhoneTimeStamp(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // showConnectPhoneNumber is the same provider that inAppNotificationsInjector received.
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            this.connectPhoneTimes, this.connectPhoneTimeStamp, this.showConnectPhoneNumber);

    // This is the only binding built from appModule rather than from componentModule.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));

    this.firstLaunch = new Factory<Preference<Boolean>>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public Preference<Boolean> get() {
        return Preconditions
            .checkNotNull(
                component.firstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backed by the component's locationService() method.
    this.locationSource = new Factory<LocationSource>() {
      private final PickLocationRetainedComponent component = builder.componentModule;

      @Override
      public LocationSource get() {
        return Preconditions.checkNotNull(
            component.locationSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reuses eventBus, account, apiService and appServiceApi from above, so this must stay after
    // their assignments.
    this.pickLocationInjector =
        PickLocationActivity_MembersInjector.create(
            this.eventBus,
            this.account,
            this.apiService,
            this.appServiceApi,
            this.firstLaunch,
            this.locationSource);
  }

  /**
   * Values are pulled through the providers at this point. A null from a checked component method
   * therefore fails here, not when the component is built.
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
  public void inject3(InAppNotificationsFragment notifications) {
    inAppNotificationsInjector.injectMembers(notifications);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment connectPhone) {
    connectPhoneInjector.injectMembers(connectPhone);
  }

  @Override
  public void inject(PickLocationActivity pickLocationActivity) {
    pickLocationInjector.injectMembers(pickLocationActivity);
  }

  /**
   * Both modules are required. Each setter rejects null at once with NullPointerException. A
   * module that was never set is reported by build() with IllegalStateException naming its type.
   * Setting a module twice keeps the last value.
   */
  public static final class Builder {
    private PickLocationActivityModule appModule;
    private PickLocationRetainedComponent componentModule;

    private Builder() {}

    /**
     * Each call returns a new component that reads the modules set so far.
     */
    public PickLocationActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(PickLocationActivityModule.class.getCanonicalName() + " must be set");
      }
      if (componentModule == null) {
        throw new IllegalStateException(PickLocationRetainedComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPickLocationActivityComponent(this);
    }

    public Builder appModule(PickLocationActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder componentModule(PickLocationRetainedComponent componentModule) {
      this.componentModule = Preconditions.checkNotNull(componentModule);
      return this;
    }
  }
}
