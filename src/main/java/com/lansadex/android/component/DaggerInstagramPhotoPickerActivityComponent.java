package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.PhotoSource;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FBPhotosFragment;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.InstagramPhotoPickerActivity;
import com.lansadex.android.ui.InstagramPhotoPickerActivity_MembersInjector;
import com.lansadex.android.ui.InstagramPhotosFragment;
import com.lansadex.android.ui.InstagramPhotosFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.util.AtomicHolder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;
import rx.Single;

/**
 * Component for the Instagram photo picker screen and its dialogs and fragments. Every provider is
 * wired once in initialize, and each inject method only hands its target to one members injector.
 * Dependencies are looked up again on each provider get(); the component keeps no values of its
 * own.
 */
public final class DaggerInstagramPhotoPickerActivityComponent implements InstagramPhotoPickerActivityComponent {
  private Provider<ApiService> apiService;
  private Provider<Account> account;
  private MembersInjector<FeedbackDialogFragment> feedbackDialogInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> unreadCountProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> lastSyncTimeProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageOffsetProvider;
  private MembersInjector<RateAppDialogFragment> rateAppDialogInjector;
  private Provider<EventBus> photoRepositoryProvider;
  private Provider<com.d.a.a_2> analyticsProvider;
  private Provider<AppServiceApi> notificationServiceProvider;
  private Provider<Scheduler> schedulerProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> canLoadMoreProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> canSendProvider;
  private Provider<Integer> pageSizeProvider;
  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> minCountProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> minTimeProvider;
  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneDialogInjector;
  private Provider<Activity> activityProvider;
  private Provider<PhotoSource> socialPhotoServiceProvider;
  private Provider<List<SocialPhoto>> socialPhotoListProvider;
  private Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>>
      socialPhotoPageProvider;
  private Provider<FBPhotosFragment.OnPhotoClickAction> photoClickActionProvider;
  private MembersInjector<InstagramPhotosFragment> instagramPhotosInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> hasPermissionProvider;
  private MembersInjector<InstagramPhotoPickerActivity> instagramPhotoPickerInjector;

  /**
   * The assert runs only when assertions are enabled. build() always passes itself, and it has
   * already checked both builder fields for null.
   */
  private DaggerInstagramPhotoPickerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * This is the only way to get a Builder, because the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each MembersInjector.create call receives the current value of the
   * provider fields. Any provider that is assigned after an injector that uses it would reach that
   * injector as null.
   */
  private void initialize(final Builder builder) {

    this.apiService =
        new Factory<ApiService>() {
          // Captures the dependencies reference once, when initialize runs. Setting the builder
          // again after build() does not change this component.
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public ApiService get() {
            return provide();
          }

          // The dependency is called again on every get(); this factory caches nothing. A null
          // return throws NullPointerException with this message at injection time, not at
          // build().
          public ApiService provide() {
            return Preconditions.checkNotNull(
                dependencies.accountService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.account =
        new Factory<Account>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public Account get() {
            return provide();
          }

          // Unlike the other factories, this one has no null check. A null Account from the
          // dependencies reaches the injected classes unchanged.
          public Account provide() {
            return dependencies.account();
          }
        };

    // Both providers are created just above and must stay above this line. Otherwise the injector
    // would capture null fields.
    this.feedbackDialogInjector =
        FeedbackDialogFragment_MembersInjector.create(apiService, account);

    this.unreadCountProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Integer> provide() {
            return Preconditions.checkNotNull(
                dependencies.rateUsCount(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.lastSyncTimeProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Long> provide() {
            return Preconditions.checkNotNull(
                dependencies.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pageOffsetProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Integer> provide() {
            return Preconditions.checkNotNull(
                dependencies.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The arguments are positional. unreadCountProvider and pageOffsetProvider have the same type,
    // so swapping them would still compile but inject the wrong values.
    this.rateAppDialogInjector =
        RateAppDialogFragment_MembersInjector.create(
            apiService, account, unreadCountProvider, lastSyncTimeProvider, pageOffsetProvider);

    this.photoRepositoryProvider =
        new Factory<EventBus>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public EventBus get() {
            return provide();
          }

          public EventBus provide() {
            return Preconditions.checkNotNull(
                dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies dependencies.router(), not a method with a matching name.
    this.analyticsProvider =
        new Factory<com.d.a.a_2>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public com.d.a.a_2 get() {
            return provide();
          }

          public com.d.a.a_2 provide() {
            return Preconditions.checkNotNull(
                dependencies.router(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationServiceProvider =
        new Factory<AppServiceApi>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public AppServiceApi get() {
            return provide();
          }

          public AppServiceApi provide() {
            return Preconditions.checkNotNull(
                dependencies.appServiceApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.schedulerProvider =
        new Factory<Scheduler>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public Scheduler get() {
            return provide();
          }

          public Scheduler provide() {
            return Preconditions.checkNotNull(
                dependencies.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.canLoadMoreProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
            return Preconditions.checkNotNull(
                dependencies.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.canSendProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
            return Preconditions.checkNotNull(
                dependencies.booleanResult(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pageSizeProvider =
        new Factory<Integer>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public Integer get() {
            return provide();
          }

          public Integer provide() {
            return Preconditions.checkNotNull(
                dependencies.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Long and Boolean providers come in pairs of the same type, such as canLoadMore and
    // canSend. Their position in this list is the only thing that tells them apart.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            account,
            photoRepositoryProvider,
            analyticsProvider,
            notificationServiceProvider,
            schedulerProvider,
            canLoadMoreProvider,
            lastSyncTimeProvider,
            pageOffsetProvider,
            canSendProvider,
            pageSizeProvider);

    this.minCountProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Integer> provide() {
            return Preconditions.checkNotNull(
                dependencies.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.minTimeProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Long> provide() {
            return Preconditions.checkNotNull(
                dependencies.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // canSendProvider is reused from the notifications wiring above, so both injectors read the
    // same dependency method.
    this.connectPhoneDialogInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            minCountProvider, minTimeProvider, canSendProvider);

    // The activity comes from the module held in builder.appComponent, not from the dependencies
    // object.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appComponent));

    this.socialPhotoServiceProvider =
        new Factory<PhotoSource>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public PhotoSource get() {
            return provide();
          }

          public PhotoSource provide() {
            return Preconditions.checkNotNull(
                dependencies.photoSource(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.socialPhotoListProvider =
        new Factory<List<SocialPhoto>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public List<SocialPhoto> get() {
            return provide();
          }

          public List<SocialPhoto> provide() {
            return Preconditions.checkNotNull(
                dependencies.provideSocialPhotos(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The holder is returned as given. The fragment gets whatever instance
    // dependencies.provideSocialPhotosRequest() returns on each call.
    this.socialPhotoPageProvider =
        new Factory<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> get() {
            return provide();
          }

          public AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> provide() {
            return Preconditions.checkNotNull(
                dependencies.provideSocialPhotosRequest(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The click action is built from the module and depends on activityProvider. That provider
    // must therefore be assigned first.
    this.photoClickActionProvider =
        dagger.internal.DoubleCheck.provider(
            OnPhotoClickActionFactory.create(builder.appComponent, activityProvider));

    this.instagramPhotosInjector =
        InstagramPhotosFragment_MembersInjector.create(
            socialPhotoServiceProvider,
            schedulerProvider,
            socialPhotoListProvider,
            socialPhotoPageProvider,
            photoClickActionProvider);

    this.hasPermissionProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final PhotoPickerDependencies dependencies = builder.socialComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
            return Preconditions.checkNotNull(
                dependencies.firstLaunch(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // hasPermissionProvider is assigned just above and is used only by this injector.
    this.instagramPhotoPickerInjector =
        InstagramPhotoPickerActivity_MembersInjector.create(
            photoRepositoryProvider,
            account,
            apiService,
            notificationServiceProvider,
            hasPermissionProvider);
  }

  @Override
  public void inject5(FeedbackDialogFragment feedbackDialogFragment) {
    feedbackDialogInjector.injectMembers(feedbackDialogFragment);
  }

  @Override
  public void inject4(RateAppDialogFragment rateAppDialogFragment) {
    rateAppDialogInjector.injectMembers(rateAppDialogFragment);
  }

  @Override
  public void inject3(InAppNotificationsFragment inAppNotificationsFragment) {
    inAppNotificationsInjector.injectMembers(inAppNotificationsFragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment) {
    connectPhoneDialogInjector.injectMembers(connectPhoneDialogFragment);
  }

  @Override
  public void inject(InstagramPhotosFragment instagramPhotosFragment) {
    instagramPhotosInjector.injectMembers(instagramPhotosFragment);
  }

  @Override
  public void inject(InstagramPhotoPickerActivity instagramPhotoPickerActivity) {
    instagramPhotoPickerInjector.injectMembers(instagramPhotoPickerActivity);
  }

  /**
   * Both fields are required. Each setter rejects null right away, and a later call replaces the
   * earlier value.
   */
  public static final class Builder {
    private PhotoPickerModule appComponent;
    private PhotoPickerDependencies socialComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called.
     */
    public InstagramPhotoPickerActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(PhotoPickerModule.class.getCanonicalName() + " must be set");
      }
      if (socialComponent == null) {
        throw new IllegalStateException(
            PhotoPickerDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerInstagramPhotoPickerActivityComponent(this);
    }

    /**
     * Null fails right away with NullPointerException, so a bad module never reaches build().
     */
    public Builder appComponent(PhotoPickerModule photoPickerModule) {
      this.appComponent = Preconditions.checkNotNull(photoPickerModule);
      return this;
    }

    public Builder socialComponent(PhotoPickerDependencies photoPickerDependencies) {
      this.socialComponent = Preconditions.checkNotNull(photoPickerDependencies);
      return this;
    }
  }
}
