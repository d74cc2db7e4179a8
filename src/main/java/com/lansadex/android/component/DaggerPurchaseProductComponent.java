package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.AppModule.RateUsCallback;
import com.lansadex.android.component.PurchaseProductComponent.PurchaseProductModule;
import com.lansadex.android.component.PurchaseProductComponent.PurchaseProductSubcomponent;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.BillingApi.BillingSource;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.PurchaseProductActivity;
import com.lansadex.android.ui.PurchaseProductActivity_MembersInjector;
import com.lansadex.android.ui.PurchaseProductFragment;
import com.lansadex.android.ui.PurchaseProductFragment_MembersInjector;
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
 * Builds the member injectors for the dialog fragments, PurchaseProductFragment and
 * PurchaseProductActivity. Most dependencies come from the PurchaseProductSubcomponent. The
 * Activity and Snackbar bindings come from PurchaseProductModule.
 */
public final class DaggerPurchaseProductComponent implements PurchaseProductComponent {
  private Provider<ApiService> apiService;
  private Provider<Account> account;
  private MembersInjector<FeedbackDialogFragment> feedbackInjector;
  private Provider<Preference<Integer>> rateUsCount;
  private Provider<Preference<Long>> longIntervalProvider;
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
  private Provider<Snackbar> snackbarProvider;
  private Provider<UserService> userService;
  private Provider<PurchaseService> purchaseService;
  private Provider<ProductService> productService;
  private Provider<CrashReportConfig> crashReportConfig;
  private Provider<BillingSource> billingSource;
  private MembersInjector<PurchaseProductFragment> purchaseFragmentInjector;
  private Provider<Preference<Boolean>> firstLaunch;
  private Provider<Interceptor> i18nInterceptor;
  private Provider<Boolean> isDebugBuild;
  private Provider<Preference<Integer>> nearbyOpenCountdown;
  private Provider<Preference<Integer>> newsOpenCountdown;
  private Provider<RateUsCallback> analyticsConfig;
  private Provider<Integer> nearbyMinOpenCount;
  private Provider<Integer> newsMinOpenCount;
  private Provider<String> newsAdId;
  private Provider<User.Gender> hideNewsNearbyGender;
  private Provider<String> nearbyAdId;
  private MembersInjector<PurchaseProductActivity> purchaseActivityInjector;

  /**
   * Only build() calls this, after both modules are checked, so builder is never null. The assert
   * runs only when assertions are enabled.
   */
  private DaggerPurchaseProductComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. An injector captures the provider fields as they are when it is
   * created, so every provider it takes must already be assigned, or it would hold null. Providers
   * are shared across injectors; eventBus, account, appServiceApi and scheduler each feed several
   * of them.
   */
  private void initialize(final Builder builder) {
    // Each factory copies componentModule into a final field at this point, so later builder
    // changes are not seen. Every get() calls the component method again and throws
    // NullPointerException on a null result.
    this.apiService = new Factory<ApiService>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(
            component.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check here: a null Account from the component is passed on to every injector that
    // takes it.
    this.account = new Factory<Account>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Account get() {
        return component.account();
      }
    };

    // Must follow the apiService and account assignments.
    this.feedbackInjector = FeedbackDialogFragment_MembersInjector.create(this.apiService, this.account);

    this.rateUsCount = new Factory<Preference<Integer>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.rateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Backed by getRateUsTimestamp(). It is passed to both rateAppInjector and
    // inAppNotificationsInjector in the position where a rate-us timestamp is expected.
    this.longIntervalProvider = new Factory<Preference<Long>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Long> get() {
        return Preconditions.checkNotNull(
            component.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsLastResponse = new Factory<Preference<Integer>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments are positional. rateUsCount and rateUsLastResponse share the type Preference<Integer>, so
    // swapping them would compile but fill the wrong fields.
    this.rateAppInjector =
        RateAppDialogFragment_MembersInjector.create(
            this.apiService,
            this.account,
            this.rateUsCount,
            this.longIntervalProvider,
            this.rateUsLastResponse);

    this.eventBus = new Factory<EventBus>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            component.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.router = new Factory<a_2>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public a_2 get() {
        return Preconditions.checkNotNull(
            component.router(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appServiceApi = new Factory<AppServiceApi>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
            component.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.scheduler = new Factory<Scheduler>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            component.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.showRateUsPopup = new Factory<Preference<Boolean>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            component.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.showConnectPhoneNumber = new Factory<Preference<Boolean>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Boolean> get() {
        return Preconditions
            .checkNotNull(
                component.booleanResult(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rateUsTimeIntervalHours = new Factory<Integer>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Ten providers matched by position. The two Preference<Boolean> flags could be swapped without a
    // compile error, so keep this order in step with the injector's parameters.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            this.account,
            this.eventBus,
            this.router,
            this.appServiceApi,
            this.scheduler,
            this.showRateUsPopup,
            this.longIntervalProvider,
            this.rateUsLastResponse,
            this.showConnectPhoneNumber,
            this.rateUsTimeIntervalHours);

    this.connectPhoneTimes = new Factory<Preference<Integer>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.connectPhoneTimeStamp = new Factory<Preference<Long>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Long> get() {
        return Preconditions
            .checkNotNull(
                component.connectPhoneTimeStamp(),
                "Cannot return null from a non-@Nullable component method");
      }
    };

    // showConnectPhoneNumber is the same provider given to inAppNotificationsInjector.
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            this.connectPhoneTimes, this.connectPhoneTimeStamp, this.showConnectPhoneNumber);

    // Built from appModule rather than componentModule. snackbarProvider below depends on it.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));

    // Needs activityProvider, so this must stay after that assignment.
    this.snackbarProvider =
        ProvideSnackbarFactory.create(builder.appModule, this.activityProvider);

    this.userService = new Factory<UserService>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(
            component.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.purchaseService = new Factory<PurchaseService>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public PurchaseService get() {
        return Preconditions.checkNotNull(
            component.purchaseService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.productService = new Factory<ProductService>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public ProductService get() {
        return Preconditions.checkNotNull(
            component.productService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.crashReportConfig = new Factory<CrashReportConfig>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(
            component.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.billingSource = new Factory<BillingSource>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public BillingSource get() {
        return Preconditions.checkNotNull(
            component.billingSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Uses snackbarProvider, so this must come after it. The other nine providers are all assigned
    // above.
    this.purchaseFragmentInjector =
        PurchaseProductFragment_MembersInjector.create(
            this.appServiceApi,
            this.scheduler,
            this.account,
            this.eventBus,
            this.snackbarProvider,
            this.userService,
            this.purchaseService,
            this.productService,
            this.crashReportConfig,
            this.billingSource);

    this.firstLaunch = new Factory<Preference<Boolean>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Boolean> get() {
        return Preconditions
            .checkNotNull(
                component.firstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.i18nInterceptor = new Factory<Interceptor>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            component.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The Boolean is boxed and checked, so a null from isDebugBuild() throws instead of reaching
    // the injected class.
    this.isDebugBuild = new Factory<Boolean>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(
            component.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same type as newsOpenCountdown, so the two must not be swapped in the activity injector's
    // argument list.
    this.nearbyOpenCountdown = new Factory<Preference<Integer>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.newsOpenCountdown = new Factory<Preference<Integer>>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.integerResult(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsConfig = new Factory<RateUsCallback>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public RateUsCallback get() {
        return Preconditions.checkNotNull(
            component.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.nearbyMinOpenCount = new Factory<Integer>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same type as nearbyMinOpenCount, which matters for argument order in the activity injector.
    this.newsMinOpenCount = new Factory<Integer>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check, so a null ad id from the component is passed through.
    this.newsAdId = new Factory<String>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public String get() {
        return component.stringFromTagManager();
      }
    };

    // Checked like the other factories, so the component must always supply a gender.
    this.hideNewsNearbyGender = new Factory<User.Gender>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(
            component.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // No null check, so a null ad id from the component is passed through.
    this.nearbyAdId = new Factory<String>() {
      private final PurchaseProductSubcomponent component = builder.componentModule;

      @Override
      public String get() {
        return component.nearbyAdId();
      }
    };

    // Eighteen arguments matched by position. Several pairs share a type (the two countdowns, the
    // two minimum open counts, the two ad ids), and a swap among them would compile but inject the
    // wrong value.
    this.purchaseActivityInjector =
        PurchaseProductActivity_MembersInjector.create(
            this.eventBus,
            this.account,
            this.apiService,
            this.appServiceApi,
            this.firstLaunch,
            this.userService,
            this.crashReportConfig,
            this.scheduler,
            this.i18nInterceptor,
            this.isDebugBuild,
            this.nearbyOpenCountdown,
            this.newsOpenCountdown,
            this.analyticsConfig,
            this.nearbyMinOpenCount,
            this.newsMinOpenCount,
            this.newsAdId,
            this.hideNewsNearbyGender,
            this.nearbyAdId);
  }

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

  /**
   * Values are pulled through the providers here, so a null from a checked component method fails
   * at this call, not at build().
   */
  @Override
  public void inject8(PurchaseProductFragment purchaseProductFragment) {
    purchaseFragmentInjector.injectMembers(purchaseProductFragment);
  }

  @Override
  public void inject(PurchaseProductActivity purchaseProductActivity) {
    purchaseActivityInjector.injectMembers(purchaseProductActivity);
  }

  /**
   * Both modules are required. Each setter throws NullPointerException on null. build() throws
   * IllegalStateException naming whichever module was never set. A second call to a setter
   * replaces the earlier value.
   */
  public static final class Builder {
    private PurchaseProductModule appModule;
    private PurchaseProductSubcomponent componentModule;

    private Builder() {}

    /**
     * Each call returns a new component that reads the modules set so far.
     */
    public PurchaseProductComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(PurchaseProductModule.class.getCanonicalName() + " must be set");
      }
      if (componentModule == null) {
        throw new IllegalStateException(PurchaseProductSubcomponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseProductComponent(this);
    }

    public Builder appModule(PurchaseProductModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder componentModule(PurchaseProductSubcomponent componentModule) {
      this.componentModule = Preconditions.checkNotNull(componentModule);
      return this;
    }
  }
}
