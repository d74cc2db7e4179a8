package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.BillingApi.BillingSource;
import com.lansadex.android.ui.ChatPurchaseActivity;
import com.lansadex.android.ui.ChatPurchaseActivity_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.PurchaseProductFragment;
import com.lansadex.android.ui.PurchaseProductFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Dagger component that injects the purchase and dialog screens from the parent component's dependencies.
 */
public final class DaggerChatPurchaseActivityComponent implements ChatPurchaseActivityComponent {
  /**
   * Every provider and injector field is assigned exactly once, in initialize(), before the
   * constructor returns. None of them is final, so the assignment order inside initialize() is the
   * only guarantee that an injector sees non-null providers.
   */
  private Provider<ApiService> serviceProvider;

  private Provider<Account> accountProvider;

  private MembersInjector<FeedbackDialogFragment> feedbackDialogInjector;

  private Provider<Preference<Integer>> feedbackCountProvider;

  private Provider<Preference<Long>> feedbackIdProvider;

  private Provider<Preference<Integer>> rateCountProvider;

  private MembersInjector<RateAppDialogFragment> rateAppDialogInjector;

  private Provider<EventBus> settingsProvider;

  private Provider<a_2> analyticsProvider;

  private Provider<AppServiceApi> sessionProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<Preference<Boolean>> enabledFlagProvider;

  private Provider<Preference<Boolean>> notifyFlagProvider;

  private Provider<Integer> notifyCountProvider;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  private Provider<Preference<Integer>> phoneIntProvider;

  private Provider<Preference<Long>> phoneLongProvider;

  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;

  private Provider<Activity> activityProvider;

  private Provider<Snackbar> snackbarProvider;

  private Provider<UserService> purchaseServiceProvider;

  private Provider<PurchaseService> notificationServiceProvider;

  private Provider<ProductService> phoneServiceProvider;

  private Provider<CrashReportConfig> configProvider;

  private Provider<BillingSource> paymentServiceProvider;

  private MembersInjector<PurchaseProductFragment> purchaseProductInjector;

  private Provider<Preference<Boolean>> purchaseEnabledProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<Boolean> flagProvider;

  private Provider<Preference<Integer>> chatIntProvider;

  private Provider<Preference<Integer>> chatLongProvider;

  private Provider<AppModule.RateUsCallback> chatAccountProvider;

  private Provider<Integer> chatCountProvider;

  private Provider<Integer> chatLimitProvider;

  private Provider<String> chatTitleProvider;

  private Provider<User.Gender> genderProvider;

  private Provider<String> chatSubtitleProvider;

  private Provider<Picasso> busProvider;

  private MembersInjector<ChatPurchaseActivity> chatPurchaseInjector;

  /**
   * Only build() calls this, and build() has already rejected a missing module or dependencies.
   * The assert below therefore runs only when assertions are enabled and never fails on that path.
   */
  private DaggerChatPurchaseActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw (Provider) casts are what need the unchecked suppression. A provider whose generic
   * type does not match the injector's parameter still compiles, and fails with a
   * ClassCastException only when the member is injected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = new Factory<ApiService>() {
      // The field initializer copies builder.dependencies when this factory is created, so calling
      // the builder's setter after build() does not change what this component uses. Every factory
      // below captures its dependencies the same way.
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public ApiService get() {
        // The null check runs on every get(), not at build time. A dependency that returns null
        // surfaces as a NullPointerException in the matching inject() call.
        return Preconditions.checkNotNull(dependencies.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountProvider = new Factory<Account>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Account get() {
        // This one has no null check, so a null account from the dependencies is passed straight
        // into every injector that takes accountProvider.
        return dependencies.account();
      }
    };
    // An injector keeps the provider references it is given here. Creating it before both provider
    // fields are assigned would hand it nulls, so each create call must stay below every provider
    // it names.
    this.feedbackDialogInjector = FeedbackDialogFragment_MembersInjector.create((Provider) serviceProvider, (Provider) accountProvider);
    // These factories do not cache anything. Each get() calls the dependency method again, so two
    // injections can receive different instances if the dependencies return new ones.
    this.feedbackCountProvider = new Factory<Preference<Integer>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(dependencies.rateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.feedbackIdProvider = new Factory<Preference<Long>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Long> get() {
        return Preconditions.checkNotNull(dependencies.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rateCountProvider = new Factory<Preference<Integer>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(dependencies.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // feedbackIdProvider and rateCountProvider are shared with the in-app notifications injector
    // below. Changing either factory affects both screens.
    this.rateAppDialogInjector = RateAppDialogFragment_MembersInjector.create((Provider) serviceProvider, (Provider) accountProvider, (Provider) feedbackCountProvider, (Provider) feedbackIdProvider, (Provider) rateCountProvider);
    this.settingsProvider = new Factory<EventBus>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.analyticsProvider = new Factory<a_2>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public a_2 get() {
        return Preconditions.checkNotNull(dependencies.router(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sessionProvider = new Factory<AppServiceApi>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(dependencies.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.schedulerProvider = new Factory<Scheduler>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(dependencies.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.enabledFlagProvider = new Factory<Preference<Boolean>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Boolean> get() {
        return Preconditions.checkNotNull(dependencies.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notifyFlagProvider = new Factory<Preference<Boolean>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Boolean> get() {
        return Preconditions.checkNotNull(dependencies.booleanResult(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notifyCountProvider = new Factory<Integer>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(dependencies.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Because of the raw casts, the compiler does not catch two providers that are swapped in this
    // list. The order must match the parameter order of the create method.
    this.inAppNotificationsInjector = InAppNotificationsFragment_MembersInjector.create((Provider) accountProvider, (Provider) settingsProvider, (Provider) analyticsProvider, (Provider) sessionProvider, (Provider) schedulerProvider, (Provider) enabledFlagProvider, (Provider) feedbackIdProvider, (Provider) rateCountProvider, (Provider) notifyFlagProvider, (Provider) notifyCountProvider);
    this.phoneIntProvider = new Factory<Preference<Integer>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(dependencies.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.phoneLongProvider = new Factory<Preference<Long>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Long> get() {
        return Preconditions.checkNotNull(dependencies.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // notifyFlagProvider is also used by the in-app notifications injector.
    this.connectPhoneInjector = ConnectPhoneDialogFragment_MembersInjector.create((Provider) phoneIntProvider, (Provider) phoneLongProvider, (Provider) notifyFlagProvider);
    // This is the only provider built from the module rather than from the dependencies, and it is
    // wrapped before use. It has to be assigned before snackbarProvider, which takes it as an
    // argument.
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.module));
    // The snackbar factory reads the activity through activityProvider, so it only resolves once
    // an activity can be supplied by the module.
    this.snackbarProvider = ProvideSnackbarFactory.create(builder.module, activityProvider);
    this.purchaseServiceProvider = new Factory<UserService>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(dependencies.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.notificationServiceProvider = new Factory<PurchaseService>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public PurchaseService get() {
        return Preconditions.checkNotNull(dependencies.purchaseService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.phoneServiceProvider = new Factory<ProductService>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public ProductService get() {
        return Preconditions.checkNotNull(dependencies.productService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.configProvider = new Factory<CrashReportConfig>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(dependencies.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.paymentServiceProvider = new Factory<BillingSource>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public BillingSource get() {
        return Preconditions.checkNotNull(dependencies.billingSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // paymentServiceProvider is passed without a cast. Its generic type is checked at compile
    // time, unlike the other arguments in this call.
    this.purchaseProductInjector = PurchaseProductFragment_MembersInjector.create((Provider) sessionProvider, (Provider) schedulerProvider, (Provider) accountProvider, (Provider) settingsProvider, (Provider) snackbarProvider, (Provider) purchaseServiceProvider, (Provider) notificationServiceProvider, (Provider) phoneServiceProvider, (Provider) configProvider, paymentServiceProvider);
    this.purchaseEnabledProvider = new Factory<Preference<Boolean>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Boolean> get() {
        return Preconditions.checkNotNull(dependencies.firstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.interceptorProvider = new Factory<Interceptor>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(dependencies.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.flagProvider = new Factory<Boolean>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(dependencies.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.chatIntProvider = new Factory<Preference<Integer>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(dependencies.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.chatLongProvider = new Factory<Preference<Integer>>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Preference<Integer> get() {
        return Preconditions.checkNotNull(dependencies.integerResult(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.chatAccountProvider = new Factory<AppModule.RateUsCallback>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public AppModule.RateUsCallback get() {
        return Preconditions.checkNotNull(dependencies.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.chatCountProvider = new Factory<Integer>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(dependencies.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.chatLimitProvider = new Factory<Integer>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(dependencies.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Like the account, the title is returned without a null check, so a null title reaches the
    // activity as is.
    this.chatTitleProvider = new Factory<String>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public String get() {
        return dependencies.stringFromTagManager();
      }
    };
    this.genderProvider = new Factory<User.Gender>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(dependencies.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The subtitle has no null check either and may be injected as null.
    this.chatSubtitleProvider = new Factory<String>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public String get() {
        return dependencies.nearbyAdId();
      }
    };
    this.busProvider = new Factory<Picasso>() {
      private final ChatPurchaseActivityComponent.Builder dependencies = builder.dependencies;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(dependencies.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This call takes nineteen providers in positional order. Adding or removing one means
    // changing this call and the create signature together.
    this.chatPurchaseInjector = ChatPurchaseActivity_MembersInjector.create((Provider) settingsProvider, (Provider) accountProvider, (Provider) serviceProvider, (Provider) sessionProvider, (Provider) purchaseEnabledProvider, (Provider) purchaseServiceProvider, (Provider) configProvider, (Provider) schedulerProvider, (Provider) interceptorProvider, (Provider) flagProvider, (Provider) chatIntProvider, (Provider) chatLongProvider, (Provider) chatAccountProvider, (Provider) chatCountProvider, (Provider) chatLimitProvider, (Provider) chatTitleProvider, (Provider) genderProvider, (Provider) chatSubtitleProvider, (Provider) busProvider);
  }

  /**
   * Each inject() call resolves every provider for that target. Any checkNotNull failure from the
   * dependencies is raised here, during injection.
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
  public void inject8(PurchaseProductFragment fragment) {
    purchaseProductInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChatPurchaseActivity activity) {
    chatPurchaseInjector.injectMembers(activity);
  }

  /**
   * Both the module and the dependencies are required. Each setter can be called repeatedly and
   * the last value wins, and every build() creates a separate component from the values set at
   * that moment.
   */
  public static final class Builder {
    private ChatPurchaseActivityComponent.ActivityModule module;

    private ChatPurchaseActivityComponent.Builder dependencies;

    private Builder() {
    }

    /**
     * The missing part is named by its canonical class name. The module is checked first, so when
     * both are absent only the module is reported.
     */
    public ChatPurchaseActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChatPurchaseActivityComponent.ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(ChatPurchaseActivityComponent.Builder.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatPurchaseActivityComponent(this);
    }

    public Builder module(ChatPurchaseActivityComponent.ActivityModule module) {
      // A null module is rejected here with a NullPointerException, rather than later at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependencies(ChatPurchaseActivityComponent.Builder dependencies) {
      // A null argument fails immediately, so build() can only report dependencies that were never
      // set, never ones set to null.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
