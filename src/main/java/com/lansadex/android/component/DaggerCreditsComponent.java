package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.BillingApi.BillingSource;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.CreditsActivity;
import com.lansadex.android.ui.CreditsActivity_MembersInjector;
import com.lansadex.android.ui.CreditsFragment;
import com.lansadex.android.ui.CreditsFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.FreeCreditsFragment;
import com.lansadex.android.ui.FreeCreditsFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.PurchaseProductFragment;
import com.lansadex.android.ui.PurchaseProductFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Component that fills the injectable members of the credits fragments, dialogs and
 * CreditsActivity. Every dependency comes either from the CreditsComponentBuilder or from the
 * CreditsActivityModule given to the Builder.
 */
public final class DaggerCreditsComponent implements CreditsComponent {
  private dagger.MembersInjector<FeedbackDialogFragment> feedbackDialogInjector;

  private dagger.MembersInjector<RateAppDialogFragment> rateAppDialogInjector;

  private dagger.MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  private dagger.MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;

  private dagger.MembersInjector<FreeCreditsFragment> freeCreditsInjector;

  private dagger.MembersInjector<CreditsFragment> creditsInjector;

  private dagger.MembersInjector<PurchaseProductFragment> purchaseProductInjector;

  private dagger.MembersInjector<CreditsActivity> creditsActivityInjector;

  /**
   * Only Builder.build() calls this, and only after both builder inputs are set. All providers and
   * injectors are wired once here and never reassigned.
   */
  private DaggerCreditsComponent(Builder builder) {
    // This check runs only when JVM assertions are enabled. Otherwise a null builder fails inside
    // initialize.
    assert builder != null;

    initialize(builder);
  }

  /**
   * Callers must set both appModule and appComponent before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  private Provider<ApiService> apiServiceProvider;

  private Provider<Account> accountProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> ratingCountProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> ratingTimestampProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> ratingThresholdProvider;

  private Provider<EventBus> repositoryProvider;

  private Provider<com.d.a.a_2> imageLoaderProvider;

  private Provider<AppServiceApi> billingServiceProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> shouldShowRatingProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> showRatingPromptProvider;

  private Provider<Integer> launchCountProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> creditBalanceCountProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> creditBalanceExpiryProvider;

  private Provider<Activity> activityProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<Snackbar> snackbarProvider;

  private Provider<PurchaseService> purchaseServiceProvider;

  private Provider<ProductService> productServiceProvider;

  private Provider<CrashReportConfig> preferencesProvider;

  private Provider<BillingSource> orderServiceProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> isPremiumProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<Boolean> enabledProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> maxCreditsProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> minCreditsProvider;

  private Provider<AppModule.RateUsCallback> analyticsProvider;

  private Provider<Integer> pageSizeProvider;

  private Provider<Integer> pageLimitProvider;

  private Provider<String> apiKeyProvider;

  private Provider<User.Gender> genderProvider;

  private Provider<String> userIdProvider;

  /**
   * Each injector must be created after every provider it takes. The fields are still null until
   * assigned, and create() receives whatever value the field holds at that moment. Moving an
   * injector above one of its providers would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous provider copies builder.appComponent into its own field when it is created,
    // so it never goes back to the Builder. Its get() calls the component method again on every
    // call; this class caches nothing.
    this.apiServiceProvider =
        new dagger.internal.Factory<ApiService>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.accountService(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike most providers here, this one returns appComponent.account() directly, with no second
    // wrapping call and message. A null account therefore reaches the injected fragments
    // unchanged.
    this.accountProvider =
        new dagger.internal.Factory<Account>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public Account get() {
            return appComponent.account();
          }
        };

    // FeedbackDialogFragment gets the same apiServiceProvider and accountProvider instances that
    // the rate dialog and CreditsActivity receive.
    this.feedbackDialogInjector =
        FeedbackDialogFragment_MembersInjector.create(apiServiceProvider, accountProvider);

    // The rating count and rating threshold providers have the same type. If they are swapped in a
    // create() call, the code still compiles but injects the wrong value.
    this.ratingCountProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.rateUsCount(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.ratingTimestampProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.rateUsTimestamp(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.ratingThresholdProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.rateUsLastResponse(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // The arguments are positional and must follow the parameter order of
    // RateAppDialogFragment_MembersInjector.create. Count, timestamp and threshold must stay in
    // that order.
    this.rateAppDialogInjector =
        RateAppDialogFragment_MembersInjector.create(
            apiServiceProvider,
            accountProvider,
            ratingCountProvider,
            ratingTimestampProvider,
            ratingThresholdProvider);

    this.repositoryProvider =
        new dagger.internal.Factory<EventBus>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.eventBus(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new dagger.internal.Factory<com.d.a.a_2>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.d.a.a_2 get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.router(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.billingServiceProvider =
        new dagger.internal.Factory<AppServiceApi>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public AppServiceApi get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.appServiceApi(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.ioSchedulerProvider =
        new dagger.internal.Factory<Scheduler>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.scheduler(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.shouldShowRatingProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.booleanResultApp(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.showRatingPromptProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.booleanResult(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.launchCountProvider =
        new dagger.internal.Factory<Integer>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public Integer get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.altIntegerFromTagManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // This call reuses the timestamp and threshold providers from the rate dialog, and the prompt
    // provider is shared with the phone dialog. All of them must already be assigned above this
    // line.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            accountProvider,
            repositoryProvider,
            imageLoaderProvider,
            billingServiceProvider,
            ioSchedulerProvider,
            shouldShowRatingProvider,
            ratingTimestampProvider,
            ratingThresholdProvider,
            showRatingPromptProvider,
            launchCountProvider);

    this.creditBalanceCountProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.connectPhoneTimes(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.creditBalanceExpiryProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.connectPhoneTimeStamp(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // showRatingPromptProvider is shared with InAppNotificationsFragment, so both read the same
    // component method.
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            creditBalanceCountProvider, creditBalanceExpiryProvider, showRatingPromptProvider);

    // Unlike the others, this provider comes from the module rather than from appComponent. It has
    // to be assigned before snackbarProvider, which takes it as input.
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));

    this.userServiceProvider =
        new dagger.internal.Factory<UserService>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public UserService get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.userService(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Snackbar is built through the module from activityProvider. It is therefore tied to the
    // module given to the Builder, not to appComponent.
    this.snackbarProvider =
        ProvideSnackbarFactory.create(builder.appModule, activityProvider);

    // FreeCreditsFragment depends on snackbarProvider, so this call must stay below the assignment
    // of snackbarProvider.
    this.freeCreditsInjector =
        FreeCreditsFragment_MembersInjector.create(
            billingServiceProvider,
            ioSchedulerProvider,
            repositoryProvider,
            userServiceProvider,
            imageLoaderProvider,
            accountProvider,
            snackbarProvider);

    this.creditsInjector =
        CreditsFragment_MembersInjector.create(
            repositoryProvider, userServiceProvider, imageLoaderProvider, ioSchedulerProvider);

    this.purchaseServiceProvider =
        new dagger.internal.Factory<PurchaseService>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public PurchaseService get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.purchaseService(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.productServiceProvider =
        new dagger.internal.Factory<ProductService>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public ProductService get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.productService(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.preferencesProvider =
        new dagger.internal.Factory<CrashReportConfig>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public CrashReportConfig get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.crashReportConfig(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.orderServiceProvider =
        new dagger.internal.Factory<BillingSource>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public BillingSource get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.billingSource(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // There are ten positional arguments. Reordering them to the wrong parameter only compiles if
    // the types still match. The order must follow PurchaseProductFragment_MembersInjector.create.
    this.purchaseProductInjector =
        PurchaseProductFragment_MembersInjector.create(
            billingServiceProvider,
            ioSchedulerProvider,
            accountProvider,
            repositoryProvider,
            snackbarProvider,
            userServiceProvider,
            purchaseServiceProvider,
            productServiceProvider,
            preferencesProvider,
            orderServiceProvider);

    this.isPremiumProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.firstLaunch(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.interceptorProvider =
        new dagger.internal.Factory<Interceptor>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public Interceptor get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.connectivityInterceptor(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.enabledProvider =
        new dagger.internal.Factory<Boolean>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public Boolean get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.isDebugBuild(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // maxCreditsProvider and minCreditsProvider share a type. Swapping them in the CreditsActivity
    // injector compiles but inverts the bounds.
    this.maxCreditsProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.nearbyOpenCountdown(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.minCreditsProvider =
        new dagger.internal.Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.integerResult(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.analyticsProvider =
        new dagger.internal.Factory<AppModule.RateUsCallback>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public AppModule.RateUsCallback get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.rateUsCallback(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // pageSizeProvider and pageLimitProvider are both plain Integer providers. Their order in the
    // CreditsActivity injector matters for the same reason.
    this.pageSizeProvider =
        new dagger.internal.Factory<Integer>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public Integer get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.nearbyMinOpenCount(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pageLimitProvider =
        new dagger.internal.Factory<Integer>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public Integer get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.integerFromTagManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider returns appComponent.stringFromTagManager() directly without the wrapping call, so null is
    // passed through. It has the same String type as userIdProvider, and the two must not be
    // swapped.
    this.apiKeyProvider =
        new dagger.internal.Factory<String>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public String get() {
            return appComponent.stringFromTagManager();
          }
        };

    this.genderProvider =
        new dagger.internal.Factory<User.Gender>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public User.Gender get() {
            return dagger.internal
                .Preconditions
                .checkNotNull(
                    appComponent.hideNewsNearbyGender(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // Like apiKeyProvider, this returns the component value unwrapped, so null is passed through.
    this.userIdProvider =
        new dagger.internal.Factory<String>() {
          private final CreditsComponentBuilder appComponent = builder.appComponent;

          @Override
          public String get() {
            return appComponent.nearbyAdId();
          }
        };

    // This is the largest injector and the last one built, because it depends on providers
    // assigned throughout this method. Its argument order must follow
    // CreditsActivity_MembersInjector.create exactly, since several neighbours share a type.
    this.creditsActivityInjector =
        CreditsActivity_MembersInjector.create(
            repositoryProvider,
            accountProvider,
            apiServiceProvider,
            billingServiceProvider,
            isPremiumProvider,
            userServiceProvider,
            preferencesProvider,
            ioSchedulerProvider,
            interceptorProvider,
            enabledProvider,
            maxCreditsProvider,
            minCreditsProvider,
            analyticsProvider,
            pageSizeProvider,
            pageLimitProvider,
            apiKeyProvider,
            genderProvider,
            userIdProvider);
  }

  /**
   * Each inject method delegates to the injector built once in initialize. Calling inject again on
   * the same instance goes through the same injector.
   */
  @Override
  public void inject5(FeedbackDialogFragment stepDialogFragment) {
    feedbackDialogInjector.injectMembers(stepDialogFragment);
  }

  @Override
  public void inject4(RateAppDialogFragment stepDialogFragment) {
    rateAppDialogInjector.injectMembers(stepDialogFragment);
  }

  @Override
  public void inject3(InAppNotificationsFragment notificationsFragment) {
    inAppNotificationsInjector.injectMembers(notificationsFragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment stepDialogFragment) {
    connectPhoneInjector.injectMembers(stepDialogFragment);
  }

  @Override
  public void inject(FreeCreditsFragment freeCreditsFragment) {
    freeCreditsInjector.injectMembers(freeCreditsFragment);
  }

  @Override
  public void injectCreditsFragment(CreditsFragment creditsFragment) {
    creditsInjector.injectMembers(creditsFragment);
  }

  @Override
  public void inject8(PurchaseProductFragment purchaseProductFragment) {
    purchaseProductInjector.injectMembers(purchaseProductFragment);
  }

  @Override
  public void injectCreditsActivity(CreditsActivity creditsActivity) {
    creditsActivityInjector.injectMembers(creditsActivity);
  }

  /**
   * Both setters must be called before build(). Calling a setter twice keeps the last value
   * passed.
   */
  public static final class Builder {
    private CreditsActivityModule appModule;

    private CreditsComponentBuilder appComponent;

    private Builder() {}

    /**
     * The check on appModule runs first, so when both inputs are missing the exception names
     * CreditsActivityModule.
     */
    public CreditsComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(CreditsActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(CreditsComponentBuilder.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerCreditsComponent(this);
    }

    public Builder appModule(CreditsActivityModule appModule) {
      // The value is stored as returned by Preconditions.checkNotNull. build() still checks separately that the field
      // is set.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(CreditsComponentBuilder appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
