package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.ImagePickerFragment;
import com.lansadex.android.ui.ImagePickerFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.VerifyProfileActivity;
import com.lansadex.android.ui.VerifyProfileActivity_MembersInjector;
import com.lansadex.android.ui.VerifyProfileActivity_VerifyIntroFragment_MembersInjector;
import com.lansadex.android.ui.VerifyProfileActivity_VerifyPaperDataFragment_MembersInjector;
import com.lansadex.android.ui.VerifyProfileActivity_VerifyPhotoUploadedFragment_MembersInjector;
import com.lansadex.android.ui.VerifyProfileActivity_VerifyUploadPhotoFragment_MembersInjector;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Scheduler;

/**
 * Implements each inject method of VerifyProfileComponent with one members injector built once in
 * initialize. Most providers forward to the VerifyProfileRetainedComponent dependency; the
 * activity, snackbar and image-picker callback come from VerifyProfileModule.
 */
public final class DaggerVerifyProfileComponent implements VerifyProfileComponent {
  private Provider<com.lansadex.android.service.ApiService> serviceClientProvider;
  private Provider<Account> accountProvider;
  private MembersInjector<FeedbackDialogFragment> feedbackInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerProviderE;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longProviderF;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerProviderG;
  private MembersInjector<RateAppDialogFragment> rateAppInjector;
  private Provider<EventBus> cacheProvider;
  private Provider<com.d.a.a_2> analyticsProvider;
  private Provider<AppServiceApi> apiServiceProvider;
  private Provider<Scheduler> schedulerProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanProviderM;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanProviderN;
  private Provider<Integer> integerProviderO;
  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerProviderQ;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longProviderR;
  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;
  private Provider<Activity> activityProvider;
  private Provider<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>> photoConfirmationProvider;
  private MembersInjector<VerifyProfileActivity.VerifyIntroFragment> verifyIntroInjector;
  private MembersInjector<VerifyProfileActivity.VerifyPaperDataFragment> verifyPaperDataInjector;
  private Provider<Snackbar> snackbarProvider;
  private Provider<RefWatcher> refWatcherProvider;
  private MembersInjector<VerifyProfileActivity.VerifyUploadPhotoFragment> verifyUploadPhotoInjector;
  private MembersInjector<VerifyProfileActivity.VerifyPhotoUploadedFragment> verifyPhotoUploadedInjector;
  private Provider<ImagePickerFragment.ImagePickerCallback> imagePickerCallbackProvider;
  private MembersInjector<ImagePickerFragment> imagePickerInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> avFlagProvider;
  private Provider<UserService> serviceProvider;
  private Provider<CrashReportConfig> settingsProvider;
  private Provider<Interceptor> interceptorProvider;
  private Provider<Boolean> booleanFlagProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerProviderI;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerProviderJ;
  private Provider<AppModule.RateUsCallback> appInfoProvider;
  private Provider<Integer> integerProviderL;
  private Provider<Integer> integerProviderM;
  private Provider<String> stringProviderN;
  private Provider<User.Gender> genderProvider;
  private Provider<String> stringProviderP;
  private MembersInjector<VerifyProfileActivity> verifyProfileInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that module and
   * dependencies are set.
   */
  private DaggerVerifyProfileComponent(Builder builder) {
    // Runs only when assertions are enabled; build() has already guaranteed a non-null builder
    // with both parts present.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each injector's create call receives the provider fields as they are at
   * that moment, so every provider must be assigned above the injector that takes it. Moving an
   * injector higher would hand it a null provider.
   */
  private void initialize(final Builder builder) {
    this.serviceClientProvider = new Factory<com.lansadex.android.service.ApiService>() {
      // The component is read from the builder once, when this factory is constructed. Every get()
      // calls the component method again, so nothing is cached in the factory itself.
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.lansadex.android.service.ApiService get() {
        // A null from the component becomes a NullPointerException with this message at get()
        // time, not at build(). A bad dependency therefore shows up only when something first asks
        // for this value.
        return Preconditions.checkNotNull(
            component.accountService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The account may be null, so it is passed on without a check
    this.accountProvider = new Factory<Account>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public Account get() {
        return component.account();
      }
    };

    this.feedbackInjector = FeedbackDialogFragment_MembersInjector.create(serviceClientProvider, accountProvider);

    this.integerProviderE = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.rateUsCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.longProviderF = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            component.rateUsTimestamp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.integerProviderG = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.rateUsLastResponse(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // integerProviderE and integerProviderG share a type, so their positions here are the only
    // thing keeping the rate-us count and last response apart.
    this.rateAppInjector = RateAppDialogFragment_MembersInjector.create(serviceClientProvider, accountProvider, integerProviderE, longProviderF, integerProviderG);

    this.cacheProvider = new Factory<EventBus>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
            component.eventBus(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsProvider = new Factory<com.d.a.a_2>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.d.a.a_2 get() {
        return Preconditions.checkNotNull(
            component.router(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.apiServiceProvider = new Factory<AppServiceApi>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
            component.appServiceApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.schedulerProvider = new Factory<Scheduler>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            component.scheduler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.booleanProviderM = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            component.booleanResultApp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.booleanProviderN = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            component.booleanResult(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.integerProviderO = new Factory<Integer>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.altIntegerFromTagManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // longProviderF and integerProviderG are the same instances given to the rate-app injector, so
    // both screens read the rate-us timestamp and last response through the same providers.
    this.inAppNotificationsInjector = InAppNotificationsFragment_MembersInjector.create(accountProvider, cacheProvider, analyticsProvider, apiServiceProvider, schedulerProvider, booleanProviderM, longProviderF, integerProviderG, booleanProviderN, integerProviderO);

    this.integerProviderQ = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.connectPhoneTimes(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.longProviderR = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
            component.connectPhoneTimeStamp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // booleanProviderN is shared with the in-app notifications injector; both read
    // getShowConnectPhoneNumber.
    this.connectPhoneInjector = ConnectPhoneDialogFragment_MembersInjector.create(integerProviderQ, longProviderR, booleanProviderN);

    // builder.module is read here, during construction; changing the builder afterwards does not
    // affect this component.
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.module));

    this.photoConfirmationProvider = new Factory<AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public AtomicHolder<Observable<ApiResponse<UserPhotoConfirmationCode>>> get() {
        return Preconditions.checkNotNull(
            component.providePhotoConfirmationRequest(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // photoConfirmationProvider is also given to the upload-photo injector, so the intro and
    // upload steps reach the same holder that providePhotoConfirmationRequest returns.
    this.verifyIntroInjector = VerifyProfileActivity_VerifyIntroFragment_MembersInjector.create(serviceClientProvider, apiServiceProvider, accountProvider, schedulerProvider, photoConfirmationProvider);

    this.verifyPaperDataInjector = VerifyProfileActivity_VerifyPaperDataFragment_MembersInjector.create(apiServiceProvider, schedulerProvider);

    // Takes activityProvider, so it must stay below the activityProvider assignment.
    this.snackbarProvider = ProvideSnackbarFactory.create(builder.module, activityProvider);

    this.refWatcherProvider = new Factory<RefWatcher>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public RefWatcher get() {
        return Preconditions.checkNotNull(
            component.refWatcher(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.verifyUploadPhotoInjector = VerifyProfileActivity_VerifyUploadPhotoFragment_MembersInjector.create(apiServiceProvider, schedulerProvider, accountProvider, serviceClientProvider, photoConfirmationProvider, snackbarProvider, refWatcherProvider);

    this.verifyPhotoUploadedInjector = VerifyProfileActivity_VerifyPhotoUploadedFragment_MembersInjector.create(apiServiceProvider, schedulerProvider);

    // Also takes activityProvider and has the same ordering constraint.
    this.imagePickerCallbackProvider = dagger.internal.DoubleCheck.provider(VerifyProfileImagePickerCallbackFactory.create(builder.module, activityProvider));

    this.imagePickerInjector = ImagePickerFragment_MembersInjector.create(imagePickerCallbackProvider);

    this.avFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
            component.firstLaunch(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceProvider = new Factory<UserService>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(
            component.userService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.settingsProvider = new Factory<CrashReportConfig>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(
            component.crashReportConfig(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.interceptorProvider = new Factory<Interceptor>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
            component.connectivityInterceptor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.booleanFlagProvider = new Factory<Boolean>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(
            component.isDebugBuild(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.integerProviderI = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.nearbyOpenCountdown(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.integerProviderJ = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
            component.integerResult(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appInfoProvider = new Factory<AppModule.RateUsCallback>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public AppModule.RateUsCallback get() {
        return Preconditions.checkNotNull(
            component.rateUsCallback(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.integerProviderL = new Factory<Integer>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.nearbyMinOpenCount(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.integerProviderM = new Factory<Integer>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
            component.integerFromTagManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unlike most providers here, the news ad id is passed on without a null check, so the
    // injected value may be null.
    this.stringProviderN = new Factory<String>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public String get() {
        return component.stringFromTagManager();
      }
    };

    this.genderProvider = new Factory<User.Gender>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(
            component.hideNewsNearbyGender(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // As with the news ad id, the nearby ad id is forwarded unchecked and may be null.
    this.stringProviderP = new Factory<String>() {
      private final VerifyProfileRetainedComponent component = builder.dependencies;

      @Override
      public String get() {
        return component.nearbyAdId();
      }
    };

    // All eighteen providers must be assigned above this line. Arguments are matched by position,
    // so swapping two of the same type (the Integer pair, the Preference<Integer> pair, or the two String
    // providers) still compiles but injects the wrong value.
    this.verifyProfileInjector = VerifyProfileActivity_MembersInjector.create(cacheProvider, accountProvider, serviceClientProvider, apiServiceProvider, avFlagProvider, serviceProvider, settingsProvider, schedulerProvider, interceptorProvider, booleanFlagProvider, integerProviderI, integerProviderJ, appInfoProvider, integerProviderL, integerProviderM, stringProviderN, genderProvider, stringProviderP);
  }

  /**
   * The injectors are reused across calls. Each call fills the given fragment from the providers,
   * so component values are fetched again per injection.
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
    inAppNotificationsInjector.injectMembers(fragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment fragment) {
    connectPhoneInjector.injectMembers(fragment);
  }

  @Override
  public void inject48(VerifyProfileActivity.VerifyIntroFragment fragment) {
    verifyIntroInjector.injectMembers(fragment);
  }

  @Override
  public void inject47(VerifyProfileActivity.VerifyPaperDataFragment fragment) {
    verifyPaperDataInjector.injectMembers(fragment);
  }

  @Override
  public void inject45(VerifyProfileActivity.VerifyUploadPhotoFragment fragment) {
    verifyUploadPhotoInjector.injectMembers(fragment);
  }

  @Override
  public void inject46(VerifyProfileActivity.VerifyPhotoUploadedFragment fragment) {
    verifyPhotoUploadedInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ImagePickerFragment fragment) {
    imagePickerInjector.injectMembers(fragment);
  }

  @Override
  public void inject49(VerifyProfileActivity activity) {
    verifyProfileInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VerifyProfileModule module;
    private VerifyProfileRetainedComponent dependencies;

    private Builder() {
    }

    /**
     * Both parts are required. The module is checked first, and the first missing one raises
     * IllegalStateException naming its class. Each call returns a new component holding the
     * builder's current values.
     */
    public VerifyProfileComponent build() {
      if (module == null) {
        throw new IllegalStateException(VerifyProfileModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(VerifyProfileRetainedComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyProfileComponent(this);
    }

    public Builder module(VerifyProfileModule module) {
      // Null is rejected here with a NullPointerException instead of waiting for build(). A second
      // call replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependencies(VerifyProfileRetainedComponent dependencies) {
      // Null is rejected here as well. A second call replaces the earlier dependencies, and only
      // the value present at build() is used.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
