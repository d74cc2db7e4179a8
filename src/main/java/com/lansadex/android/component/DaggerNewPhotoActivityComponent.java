/*
 * Assembles members injectors for NewPhotoActivity, ImagePickerFragment and four dialog or
 * notification fragments from two inputs: a NewPhotoActivityModule and a NewPhotoRequestComponent.
 * The Builder insists on both inputs, and the private constructor runs initialize once. initialize
 * assigns every provider field before passing the providers, by position, to each injector's
 * create method. Providers backed by the request component call it again on each get(). The
 * Activity and the image picker callback come from the module and are memoized per component by
 * DoubleCheck. Each inject method only hands its target to the matching injector.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.ImagePickerFragment;
import com.lansadex.android.ui.ImagePickerFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.NewPhotoActivity;
import com.lansadex.android.ui.NewPhotoActivity_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Scheduler;

/**
 * Implements NewPhotoActivityComponent. Besides the fragment injectors it shares in shape with the
 * launcher component, it injects ImagePickerFragment and NewPhotoActivity. All values come from
 * one NewPhotoActivityModule and one NewPhotoRequestComponent.
 */
public final class DaggerNewPhotoActivityComponent implements NewPhotoActivityComponent {
  /**
   * Boxed from isDebugBuild() on the request component. This provider, and every provider declared
   * from here down to refWatcherProvider, is read only by newPhotoInjector.
   */
  private Provider<Boolean> debugFlagProvider;

  /**
   * Returns nearbyOpenCountdown(). It shares its Preference<Integer> type with intTwoProvider, so
   * only argument position tells the two apart in newPhotoInjector.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intOneProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intTwoProvider;

  /**
   * Holds the RateUsCallback from rateUsCallback(). NewPhotoActivity takes it as its thirteenth
   * argument.
   */
  private Provider<AppModule.RateUsCallback> preferencesProvider;

  /**
   * Returns nearbyMinOpenCount() as a boxed Integer. intFourProvider has the same type and comes
   * right after it in the NewPhotoActivity argument list.
   */
  private Provider<Integer> intThreeProvider;

  private Provider<Integer> intFourProvider;

  private Provider<String> stringOneProvider;

  private Provider<User.Gender> genderProvider;

  private Provider<String> stringTwoProvider;

  /**
   * Holds a Picasso provider backed by picasso(). The event bus comes separately, from
   * eventBusProvider.
   */
  private Provider<com.squareup.picasso.Picasso> busProvider;

  /**
   * Serves the AtomicHolder from getDecodeRequest() on each get(). The holder is not cached by
   * this component.
   */
  private Provider<AtomicHolder<Observable<Photo.Thumbnail>>> thumbnailProvider;

  private Provider<PhotoService> uploadServiceProvider;

  private Provider<RefWatcher> refWatcherProvider;

  /**
   * Assigned last in initialize, because its 22 providers must all exist by then.
   */
  private MembersInjector<NewPhotoActivity> newPhotoInjector;

  /**
   * Backed by accountService(). The feedback, rate-app and NewPhotoActivity injectors all take it.
   */
  private Provider<ApiService> serviceProvider;

  /**
   * Shared by four injectors: feedback, rate-app, in-app notifications and NewPhotoActivity.
   */
  private Provider<Account> accountProvider;

  /**
   * Needs only serviceProvider and accountProvider, so it is the first injector that can be
   * created.
   */
  private MembersInjector<FeedbackDialogFragment> feedbackInjector;

  /**
   * Returns rateUsCount(). Only the rate-app injector uses it.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intLimitProvider;

  /**
   * Returns rateUsTimestamp(). Both the rate-app and the in-app notifications injectors take it.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longLimitProvider;

  /**
   * Returns rateUsLastResponse(). The rate-app and in-app notifications injectors both read it.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intCountProvider;

  private MembersInjector<RateAppDialogFragment> rateAppInjector;

  /**
   * Backed by eventBus(). The in-app notifications and NewPhotoActivity injectors read it.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Read only by the in-app notifications injector, as its third argument.
   */
  private Provider<com.d.a.a_2> routerProvider;

  private Provider<AppServiceApi> appServiceProvider;

  /**
   * Backed by scheduler(). Shared by the in-app notifications and NewPhotoActivity injectors.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * Returns booleanResultApp(). Only the in-app notifications injector uses it, as its sixth
   * argument.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> firstFlagProvider;

  /**
   * Returns booleanResult(). Passed to both the in-app notifications and the connect-phone
   * injectors.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> secondFlagProvider;

  /**
   * Boxed Integer from altIntegerFromTagManager(), null-checked on each get(). Used only for
   * in-app notifications.
   */
  private Provider<Integer> countProvider;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  /**
   * Returns connectPhoneTimes(). Read only by the connect-phone injector.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageSizeProvider;

  /**
   * Returns connectPhoneTimeStamp(), a Preference<Long>. Read only by the connect-phone injector.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> pageOffsetProvider;

  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;

  /**
   * Built from photoModule, not from the request component. imagePickerCallbackProvider is its
   * only reader.
   */
  private Provider<Activity> activityProvider;

  /**
   * Depends only on photoModule and activityProvider. The request component plays no part in the
   * image picker path.
   */
  private Provider<ImagePickerFragment.ImagePickerCallback> imagePickerCallbackProvider;

  private MembersInjector<ImagePickerFragment> imagePickerInjector;

  /**
   * Returns firstLaunch(). newPhotoInjector is its only consumer.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> enabledProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<CrashReportConfig> crashReportConfigProvider;

  /**
   * Returns connectivityInterceptor(). The NewPhotoActivity injector is its only consumer.
   */
  private Provider<Interceptor> interceptorProvider;

  /**
   * Only reached from Builder.build(), after both builder fields have been checked for null.
   */
  private DaggerNewPhotoActivityComponent(Builder builder) {
    // Holds only when assertions are enabled at runtime. build() passes this builder itself.
    assert builder != null;
    // Every provider and injector field stays null until this returns, so no inject method can
    // work before it.
    initialize(builder);
  }

  /**
   * Each call yields a fresh Builder with neither part set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each Factory copies builder.photoDependencies into a final field when it is created. get()
    // queries it again on every call, so nothing obtained through a Factory is cached by this
    // component.
    this.serviceProvider = new Factory<ApiService>() {
      // Captured once here. A later photoDependencies(...) call on the same Builder does not reach
      // this factory.
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public ApiService get() {
        // Preconditions.checkNotNull throws NullPointerException with the given message when
        // accountService() returns null. A missing service therefore fails during injection rather
        // than later.
        return Preconditions.checkNotNull(
          dependencies.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Uses the same capture pattern as above, but the value below skips the null check.
    this.accountProvider = new Factory<Account>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public Account get() {
        // account() is not null-checked. A null Account reaches every injector that takes
        // accountProvider, NewPhotoActivity among them.
        return dependencies.account();
      }
    };
    // Each injector must be created after every provider it takes has been assigned, or it would
    // be handed null fields. The providers used only by NewPhotoActivity are assigned late for
    // that reason, but still before newPhotoInjector.
    this.feedbackInjector =
        FeedbackDialogFragment_MembersInjector.create(serviceProvider, accountProvider);
    // Reads rateUsCount(). It is assigned here because rateAppInjector below needs it.
    this.intLimitProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
          dependencies.rateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.longLimitProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
          dependencies.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.intCountProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
          dependencies.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The five arguments are positional. intLimitProvider and intCountProvider are both
    // Preference<Integer>, so swapping them would still compile.
    this.rateAppInjector =
        RateAppDialogFragment_MembersInjector.create(serviceProvider, accountProvider, intLimitProvider, longLimitProvider, intCountProvider);
    // First of the providers gathered for the in-app notifications injector. newPhotoInjector
    // later reuses it as its first argument.
    this.eventBusProvider = new Factory<EventBus>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(
          dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Despite its name, this provider returns the value of dependencies.router().
    this.routerProvider = new Factory<com.d.a.a_2>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.d.a.a_2 get() {
        return Preconditions.checkNotNull(
          dependencies.router(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Backed by appServiceApi(). newPhotoInjector also reuses it, as its fourth argument.
    this.appServiceProvider = new Factory<AppServiceApi>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
          dependencies.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.schedulerProvider = new Factory<Scheduler>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
          dependencies.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.firstFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
          dependencies.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.secondFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
          dependencies.booleanResult(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // altIntegerFromTagManager() is wrapped, so a null fails here with NullPointerException
    // instead of being injected.
    this.countProvider = new Factory<Integer>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
          dependencies.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Arguments are matched by position. firstFlagProvider and secondFlagProvider share a type, so
    // swapping them compiles but injects the wrong flag.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(accountProvider, eventBusProvider, routerProvider, appServiceProvider, schedulerProvider, firstFlagProvider, longLimitProvider, intCountProvider, secondFlagProvider, countProvider);
    // The connect-phone providers start here. That injector also reuses secondFlagProvider, which
    // was assigned earlier.
    this.pageSizeProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
          dependencies.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pageOffsetProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {
        return Preconditions.checkNotNull(
          dependencies.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The three providers have distinct types, Preference of Integer, Long and Boolean, so a
    // misordered call would not compile.
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(pageSizeProvider, pageOffsetProvider, secondFlagProvider);
    // Memoized with DoubleCheck, so one Activity is obtained per component.
    this.activityProvider =
        DoubleCheck.provider(ActivityProvider.create(builder.photoModule));
    // This reads activityProvider and therefore must follow its assignment. Being memoized too,
    // the callback is created once per component and bound to that single Activity.
    this.imagePickerCallbackProvider =
        DoubleCheck.provider(ImagePickerCallbackProvider.create(builder.photoModule, activityProvider));
    // Every ImagePickerFragment injected through this component receives the same callback
    // instance.
    this.imagePickerInjector =
        ImagePickerFragment_MembersInjector.create(imagePickerCallbackProvider);
    // Returns firstLaunch(). The newPhotoInjector argument list takes it fifth.
    this.enabledProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {
        return Preconditions.checkNotNull(
          dependencies.firstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // userService() is wrapped. The NewPhotoActivity injector takes it sixth.
    this.userServiceProvider = new Factory<UserService>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public UserService get() {
        return Preconditions.checkNotNull(
          dependencies.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Seventh in the NewPhotoActivity list. schedulerProvider, assigned earlier, is eighth.
    this.crashReportConfigProvider = new Factory<CrashReportConfig>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public CrashReportConfig get() {
        return Preconditions.checkNotNull(
          dependencies.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Ninth in the NewPhotoActivity list, right before debugFlagProvider.
    this.interceptorProvider = new Factory<Interceptor>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public Interceptor get() {
        return Preconditions.checkNotNull(
          dependencies.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // debugFlag() yields a primitive boolean that is boxed here, so this null check can never
    // fail.
    this.debugFlagProvider = new Factory<Boolean>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public Boolean get() {
        return Preconditions.checkNotNull(
          Boolean.valueOf(dependencies.isDebugBuild()), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Eleventh in the NewPhotoActivity list, directly ahead of intTwoProvider of the same type.
    this.intOneProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
          dependencies.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.intTwoProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {
        return Preconditions.checkNotNull(
          dependencies.integerResult(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // rateUsCallback() is checked, so a null callback fails at injection with
    // NullPointerException.
    this.preferencesProvider = new Factory<AppModule.RateUsCallback>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public AppModule.RateUsCallback get() {
        return Preconditions.checkNotNull(
          dependencies.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.intThreeProvider = new Factory<Integer>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public Integer get() {
        // The Integer from intThree() is checked for null, as is intFour() below. A null fails
        // with a NullPointerException at injection time.
        return Preconditions.checkNotNull(
          dependencies.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.intFourProvider = new Factory<Integer>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public Integer get() {
        return Preconditions.checkNotNull(
          dependencies.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringOneProvider = new Factory<String>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public String get() {
        // stringOne() is passed through without a null check, and so is stringTwo() below, so
        // NewPhotoActivity may receive null for either.
        return dependencies.stringFromTagManager();
      }
    };
    // A null from hideNewsNearbyGender() throws NullPointerException here. NewPhotoActivity never
    // receives a null gender.
    this.genderProvider = new Factory<User.Gender>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public User.Gender get() {
        return Preconditions.checkNotNull(
          dependencies.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.stringTwoProvider = new Factory<String>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public String get() {
        return dependencies.nearbyAdId();
      }
    };
    // Nineteenth in the NewPhotoActivity list. picasso() is queried again on each get().
    this.busProvider = new Factory<com.squareup.picasso.Picasso>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public com.squareup.picasso.Picasso get() {
        return Preconditions.checkNotNull(
          dependencies.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Twentieth argument. The holder comes fresh from getDecodeRequest() on each injection.
    this.thumbnailProvider = new Factory<AtomicHolder<Observable<Photo.Thumbnail>>>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public AtomicHolder<Observable<Photo.Thumbnail>> get() {
        return Preconditions.checkNotNull(
          dependencies.getDecodeRequest(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Backed by photoService(). It is twenty-first in the NewPhotoActivity list.
    this.uploadServiceProvider = new Factory<PhotoService>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public PhotoService get() {
        return Preconditions.checkNotNull(
          dependencies.photoService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The last provider NewPhotoActivity takes. It must be assigned before newPhotoInjector on the
    // following statement.
    this.refWatcherProvider = new Factory<RefWatcher>() {
      private final NewPhotoActivityComponent.NewPhotoRequestComponent dependencies = builder.photoDependencies;

      @Override
      public RefWatcher get() {
        return Preconditions.checkNotNull(
          dependencies.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // All 22 providers are matched by position. Several pairs share a type: intOneProvider and
    // intTwoProvider, intThreeProvider and intFourProvider, stringOneProvider and
    // stringTwoProvider, and the two Integer providers with countProvider's type. A swapped
    // argument still compiles but injects the wrong value.
    this.newPhotoInjector =
        NewPhotoActivity_MembersInjector.create(eventBusProvider, accountProvider, serviceProvider, appServiceProvider, enabledProvider, userServiceProvider, crashReportConfigProvider, schedulerProvider, interceptorProvider, debugFlagProvider, intOneProvider, intTwoProvider, preferencesProvider, intThreeProvider, intFourProvider, stringOneProvider, genderProvider, stringTwoProvider, busProvider, thumbnailProvider, uploadServiceProvider, refWatcherProvider);
  }

  /**
   * Only serviceProvider and accountProvider are consulted, and each queries the request component
   * afresh.
   */
  @Override
  public void inject5(FeedbackDialogFragment feedbackDialogFragment) {
    feedbackInjector.injectMembers(feedbackDialogFragment);
  }

  /**
   * Uses the five rate-app providers. A null from any checked dependency throws
   * NullPointerException during this call.
   */
  @Override
  public void inject4(RateAppDialogFragment rateAppDialogFragment) {
    rateAppInjector.injectMembers(rateAppDialogFragment);
  }

  /**
   * All ten providers behind this injector are backed by the request component. None comes from
   * photoModule.
   */
  @Override
  public void inject3(InAppNotificationsFragment inAppNotificationsFragment) {
    inAppNotificationsInjector.injectMembers(inAppNotificationsFragment);
  }

  /**
   * Touches only the three preference providers. Neither the Activity nor the account is involved.
   */
  @Override
  public void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment) {
    connectPhoneInjector.injectMembers(connectPhoneDialogFragment);
  }

  /**
   * The callback comes through DoubleCheck, which creates it on its first get() and returns that
   * same instance afterwards.
   */
  @Override
  public void inject(ImagePickerFragment imagePickerFragment) {
    imagePickerInjector.injectMembers(imagePickerFragment);
  }

  /**
   * Injects NewPhotoActivity through the 22 providers above, querying the dependencies anew at the
   * time of the call.
   */
  @Override
  public void inject(NewPhotoActivity newPhotoActivity) {
    newPhotoInjector.injectMembers(newPhotoActivity);
  }

  /**
   * photoModule and photoDependencies must both be set before build(). Each setter returns the
   * builder for chaining.
   */
  public static final class Builder {
    /**
     * Set only through photoModule(...). It feeds the Activity and image picker callback
     * providers.
     */
    private NewPhotoActivityComponent.NewPhotoActivityModule photoModule;

    /**
     * Set only through photoDependencies(...). Every Factory in initialize copies it.
     */
    private NewPhotoActivityComponent.NewPhotoRequestComponent photoDependencies;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * photoModule is checked first, so when both parts are missing the message names the module.
     */
    public NewPhotoActivityComponent build() {
      // A missing part is reported by canonical class name, for example
      // "com.lansadex.android.component.NewPhotoActivityComponent.NewPhotoActivityModule must be
      // set".
      if (photoModule == null) {
        throw new IllegalStateException(NewPhotoActivityComponent.NewPhotoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (photoDependencies == null) {
        throw new IllegalStateException(NewPhotoActivityComponent.NewPhotoRequestComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads both fields during construction, so later setter calls on this
      // Builder do not affect it.
      return new DaggerNewPhotoActivityComponent(this);
    }

    public Builder photoModule(NewPhotoActivityComponent.NewPhotoActivityModule photoModule) {
      // Null is rejected here with a NullPointerException, so build() only sees null for a setter
      // that was never called.
      this.photoModule = Preconditions.checkNotNull(photoModule);
      return this;
    }

    public Builder photoDependencies(NewPhotoActivityComponent.NewPhotoRequestComponent photoDependencies) {
      // Follows the same null rule as photoModule(...). A second call replaces the earlier value.
      this.photoDependencies = Preconditions.checkNotNull(photoDependencies);
      return this;
    }
  }
}
