package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.AdvancedProfileFragment;
import com.lansadex.android.ui.AdvancedProfileFragment_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.GalleryFragment;
import com.lansadex.android.ui.GalleryFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.UserProfileActivity;
import com.lansadex.android.ui.UserProfileActivity_MembersInjector;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.ui.UserProfileFragment_MembersInjector;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Wires the user profile screens from a UserProfileRetainedComponent and a UserProfileModule. Most
 * providers forward to the retained component on each call. Only activityProvider and
 * userFollowListener hold one value per component instance.
 */
public final class DaggerUserProfileComponent implements UserProfileComponent {
  private MembersInjector<FeedbackDialogFragment> feedbackDialogInjector;

  private MembersInjector<RateAppDialogFragment> rateAppDialogInjector;

  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneDialogInjector;

  private MembersInjector<GalleryFragment> galleryFragmentInjector;

  private MembersInjector<AdvancedProfileFragment> advancedProfileFragmentInjector;

  private MembersInjector<UserProfileFragment> userProfileFragmentInjector;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  private MembersInjector<UserProfileActivity> userProfileActivityInjector;

  private Provider<Preference<Boolean>> pagingEnabledProvider;

  private Provider<String> nameProvider;

  private Provider<String> tokenProvider;

  private Provider<AppModule.RateUsCallback> trackerProvider;

  private Provider<Activity> activityProvider;

  private Provider<Integer> pageSizeProvider;

  private Provider<EventBus> repositoryProvider;

  private Provider<Picasso> busProvider;

  private Provider<ApiService> serviceProvider;

  private Provider<Preference<Integer>> unreadCountProvider;

  private Provider<Account> accountProvider;

  private Provider<Boolean> enabledFlagProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<Preference<Integer>> retryCountProvider;

  private Provider<Integer> maxItemsProvider;

  private Provider<Snackbar> snackbarProvider;

  private Provider<Preference<Integer>> offsetProvider;

  private Provider<UserProfileFragment.OnUserFollowListener> userFollowListener;

  private Provider<Preference<Boolean>> cacheEnabledProvider;

  private Provider<CrashReportConfig> preferencesProvider;

  private Provider<Integer> versionProvider;

  private Provider<RefWatcher> refWatcherProvider;

  private Provider<Preference<Long>> timestampProvider;

  private Provider<Preference<Long>> durationProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<Preference<Boolean>> featureFlagProvider;

  private Provider<a_2> clientProvider;

  private Provider<User.Gender> genderProvider;

  private Provider<Preference<Integer>> pageIndexProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<AppServiceApi> messageServiceProvider;

  private Provider<Preference<Integer>> notificationCountProvider;

  /**
   * The assert only runs with assertions enabled. build() already guarantees both builder fields
   * are set.
   */
  private DaggerUserProfileComponent(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  /**
   * Builder's constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider =
        new Factory<ApiService>() {
          // Reads builder.dependencies once, when this factory is created. Setting different
          // dependencies on the same builder later does not change what this component delivers,
          // and the same holds for every factory below.
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public ApiService get() {
            // Each get() calls into dependencies again with no caching. A null result throws
            // NullPointerException with this message at injection time, so the target never gets a
            // null field.
            return Preconditions.checkNotNull(
                dependencies.accountService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.accountProvider =
        new Factory<Account>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Account get() {
            // Unlike most factories here, account() is passed through without a null check, so
            // injected fields may receive null.
            return dependencies.account();
          }
        };
    // A provider must be assigned before it is passed to an injector's create(). A field that is
    // still null here would be captured as null and only fail when injecting.
    this.feedbackDialogInjector =
        FeedbackDialogFragment_MembersInjector.create(serviceProvider, accountProvider);
    // Holds getRateUsCount(). Field names in this class do not follow the getters they wrap, so
    // check the getter before reusing a provider elsewhere.
    this.notificationCountProvider =
        new Factory<Preference<Integer>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.timestampProvider =
        new Factory<Preference<Long>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Long> get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsTimestamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.unreadCountProvider =
        new Factory<Preference<Integer>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsLastResponse(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Arguments are matched by position, not by name. notificationCountProvider and
    // unreadCountProvider are both Preference<Integer>, so swapping them compiles but mixes the rate-us
    // count with the last response.
    this.rateAppDialogInjector =
        RateAppDialogFragment_MembersInjector.create(
            serviceProvider,
            accountProvider,
            notificationCountProvider,
            timestampProvider,
            unreadCountProvider);
    this.repositoryProvider =
        new Factory<EventBus>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                dependencies.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.clientProvider =
        new Factory<a_2>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public a_2 get() {
            return Preconditions.checkNotNull(
                dependencies.router(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.messageServiceProvider =
        new Factory<AppServiceApi>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public AppServiceApi get() {
            return Preconditions.checkNotNull(
                dependencies.appServiceApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.schedulerProvider =
        new Factory<Scheduler>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                dependencies.scheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.pagingEnabledProvider =
        new Factory<Preference<Boolean>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependencies.booleanResultApp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.cacheEnabledProvider =
        new Factory<Preference<Boolean>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependencies.booleanResult(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.versionProvider =
        new Factory<Integer>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                dependencies.altIntegerFromTagManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // timestampProvider and unreadCountProvider are the same instances given to the rate-app
    // dialog. Both screens therefore read the rate-us timestamp and last response.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            accountProvider,
            repositoryProvider,
            clientProvider,
            messageServiceProvider,
            schedulerProvider,
            pagingEnabledProvider,
            timestampProvider,
            unreadCountProvider,
            cacheEnabledProvider,
            versionProvider);
    this.offsetProvider =
        new Factory<Preference<Integer>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.connectPhoneTimes(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.durationProvider =
        new Factory<Preference<Long>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Long> get() {
            return Preconditions.checkNotNull(
                dependencies.connectPhoneTimeStamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Shares cacheEnabledProvider, which wraps getShowConnectPhoneNumber(), with the in-app
    // notifications fragment.
    this.connectPhoneDialogInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            offsetProvider, durationProvider, cacheEnabledProvider);
    // DoubleCheck memoizes the result. Every consumer of activityProvider in this component shares
    // one Activity, taken from the module on the first get().
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(builder.appModule));
    this.preferencesProvider =
        new Factory<CrashReportConfig>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public CrashReportConfig get() {
            return Preconditions.checkNotNull(
                dependencies.crashReportConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.busProvider =
        new Factory<Picasso>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                dependencies.picasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.refWatcherProvider =
        new Factory<RefWatcher>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public RefWatcher get() {
            return Preconditions.checkNotNull(
                dependencies.refWatcher(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck, so each get() goes back to the factory. Only the Activity it is
    // built from is shared.
    this.snackbarProvider =
        ProvideSnackbarFactory.create(builder.appModule, activityProvider);
    this.galleryFragmentInjector =
        GalleryFragment_MembersInjector.create(
            serviceProvider,
            messageServiceProvider,
            preferencesProvider,
            accountProvider,
            busProvider,
            refWatcherProvider,
            snackbarProvider,
            schedulerProvider);
    this.userServiceProvider =
        new Factory<UserService>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public UserService get() {
            return Preconditions.checkNotNull(
                dependencies.userService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.advancedProfileFragmentInjector =
        AdvancedProfileFragment_MembersInjector.create(
            snackbarProvider,
            serviceProvider,
            accountProvider,
            messageServiceProvider,
            userServiceProvider);
    // Memoized like activityProvider, so every injection of the user profile fragment through this
    // component receives the same listener.
    this.userFollowListener =
        DoubleCheck.provider(
            UserProfileFollowListenerFactory.create(builder.appModule, activityProvider));
    this.userProfileFragmentInjector =
        UserProfileFragment_MembersInjector.create(
            userServiceProvider,
            serviceProvider,
            schedulerProvider,
            snackbarProvider,
            userFollowListener,
            refWatcherProvider,
            preferencesProvider,
            repositoryProvider,
            messageServiceProvider,
            busProvider,
            accountProvider);
    this.featureFlagProvider =
        new Factory<Preference<Boolean>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependencies.firstLaunch(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.interceptorProvider =
        new Factory<Interceptor>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                dependencies.connectivityInterceptor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.enabledFlagProvider =
        new Factory<Boolean>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                dependencies.isDebugBuild(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.retryCountProvider =
        new Factory<Preference<Integer>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.nearbyOpenCountdown(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.pageIndexProvider =
        new Factory<Preference<Integer>>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.integerResult(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.trackerProvider =
        new Factory<AppModule.RateUsCallback>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public AppModule.RateUsCallback get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsCallback(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.pageSizeProvider =
        new Factory<Integer>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                dependencies.nearbyMinOpenCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.maxItemsProvider =
        new Factory<Integer>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                dependencies.integerFromTagManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.tokenProvider =
        new Factory<String>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public String get() {
            // Not null-checked, so getNewsAdId() may hand a null String to the activity.
            return dependencies.stringFromTagManager();
          }
        };
    this.genderProvider =
        new Factory<User.Gender>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public User.Gender get() {
            return Preconditions.checkNotNull(
                dependencies.hideNewsNearbyGender(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.nameProvider =
        new Factory<String>() {
          private final UserProfileComponent.UserProfileRetainedComponent dependencies = builder.dependencies;

          @Override
          public String get() {
            // Also not null-checked, so getNearbyAdId() may be null as well.
            return dependencies.nearbyAdId();
          }
        };
    // Eighteen providers in positional order, several with identical types: retryCountProvider and
    // pageIndexProvider, pageSizeProvider and maxItemsProvider, tokenProvider and nameProvider.
    // Swapping a same-typed pair compiles but delivers the wrong value.
    this.userProfileActivityInjector =
        UserProfileActivity_MembersInjector.create(
            repositoryProvider,
            accountProvider,
            serviceProvider,
            messageServiceProvider,
            featureFlagProvider,
            userServiceProvider,
            preferencesProvider,
            schedulerProvider,
            interceptorProvider,
            enabledFlagProvider,
            retryCountProvider,
            pageIndexProvider,
            trackerProvider,
            pageSizeProvider,
            maxItemsProvider,
            tokenProvider,
            genderProvider,
            nameProvider);
  }

  /**
   * Each inject method fills the given instance's fields from the providers set up in
   * initialize(). A second call fetches every non-memoized value again.
   */
  @Override
  public void inject5(FeedbackDialogFragment dialog) {
    feedbackDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject4(RateAppDialogFragment dialog) {
    rateAppDialogInjector.injectMembers(dialog);
  }

  @Override
  public void inject3(InAppNotificationsFragment fragment) {
    inAppNotificationsInjector.injectMembers(fragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment dialogFragment) {
    connectPhoneDialogInjector.injectMembers(dialogFragment);
  }

  @Override
  public void inject2(GalleryFragment fragment) {
    galleryFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectAdvancedProfileFragment(AdvancedProfileFragment coverPhotoFragment) {
    advancedProfileFragmentInjector.injectMembers(coverPhotoFragment);
  }

  @Override
  public void inject7(UserProfileFragment userProfileFragment) {
    userProfileFragmentInjector.injectMembers(userProfileFragment);
  }

  @Override
  public void inject(UserProfileActivity userProfileActivity) {
    userProfileActivityInjector.injectMembers(userProfileActivity);
  }

  public static final class Builder {
    private UserProfileComponent.UserProfileModule appModule;

    private UserProfileComponent.UserProfileRetainedComponent dependencies;

    private Builder() {}

    /**
     * Both the module and the retained component are required. A missing one is reported here by
     * class name as IllegalStateException rather than failing later inside initialize().
     */
    public UserProfileComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(UserProfileComponent.UserProfileModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(UserProfileComponent.UserProfileRetainedComponent.class.getCanonicalName() + " must be set");
      }
      // All providers are wired in the constructor, so the returned component is fully
      // initialized.
      return new DaggerUserProfileComponent(this);
    }

    public Builder setAppModule(UserProfileComponent.UserProfileModule appModule) {
      // Rejects null at once with NullPointerException. Calling this again replaces the earlier
      // module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setDependencies(UserProfileComponent.UserProfileRetainedComponent dependencies) {
      // Rejects null at once. Calling this again replaces the earlier dependencies, but only until
      // build(), because each component copies them when it is created.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
