package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.FacebookPhotoService;
import com.lansadex.android.service.PhotoSource;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FBAlbumsFragment;
import com.lansadex.android.ui.FBAlbumsFragment_MembersInjector;
import com.lansadex.android.ui.FBPhotosFragment;
import com.lansadex.android.ui.FBPhotosFragment_MembersInjector;
import com.lansadex.android.ui.FbPhotoPickerActivity;
import com.lansadex.android.ui.FbPhotoPickerActivity_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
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
 * Dagger component that injects the photo picker activity and the fragments shown in it.
 */
public final class DaggerFbPhotoPickerComponent implements FbPhotoPickerComponent {
  /**
   * All fields are assigned once in initialize(), which is why they are not final.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> connectPhoneCountLazy;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> connectPhoneTimestampLazy;

  private Provider<ApiService> apiServiceProvider;

  /**
   * The account provider has no null check, so targets may receive a null account.
   */
  private Provider<Account> accountProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> limitLazy;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> timestampLazy;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> offsetLazy;

  private Provider<EventBus> eventBusProvider;

  private Provider<com.d.a.a_2> analyticsProvider;

  private Provider<AppServiceApi> restServiceProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notifyEnabledLazy;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> pushEnabledLazy;

  private Provider<Integer> notificationCountProvider;

  private Provider<Activity> activityProvider;

  private Provider<com.lansadex.android.service.UserService> userServiceProvider;

  private Provider<FacebookPhotoService> facebookPhotoServiceProvider;

  private Provider<List<SocialPhoto>> socialPhotosProvider;

  private Provider<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>> socialPhotosPageProvider;

  private Provider<FBPhotosFragment.OnPhotoClickAction> photoClickActionProvider;

  private Provider<com.squareup.picasso.Picasso> imageLoaderProvider;

  private Provider<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>> albumsPageProvider;

  private Provider<List<FacebookAlbum>> albumsProvider;

  private Provider<PhotoSource> photoSourceProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> featureFlagLazy;

  private MembersInjector<FeedbackDialogFragment> feedbackInjector;

  private MembersInjector<RateAppDialogFragment> rateAppInjector;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;

  private MembersInjector<FBPhotosFragment> fbPhotosInjector;

  private MembersInjector<FBAlbumsFragment> fbAlbumsInjector;

  private MembersInjector<InstagramPhotosFragment> instagramPhotosInjector;

  private MembersInjector<FbPhotoPickerActivity> fbPhotoPickerInjector;

  /**
   * Only Builder.build() calls this constructor, after checking both required parts. The assert
   * runs only with assertions enabled.
   */
  private DaggerFbPhotoPickerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before any injector that takes them, because create receives the
   * field values current at that point. An injector given a still unassigned field holds null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.apiServiceProvider =
        new Factory<ApiService>() {
          // The dependencies reference is copied when this factory is built, so changing the
          // Builder afterwards has no effect on this component.
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          // Every get() calls the dependencies component again, and no value is cached at this
          // level.
          @Override
          public ApiService get() {
            // A null result is turned into NullPointerException with this message; the same holds
            // for every checked factory below.
            return Preconditions.checkNotNull(
                dependencies.accountService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.accountProvider =
        new Factory<Account>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public Account get() {
            // Unlike the other factories, this one passes a null account through unchanged.
            return dependencies.account();
          }
        };
    this.feedbackInjector = FeedbackDialogFragment_MembersInjector.create(apiServiceProvider, accountProvider);
    this.limitLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsCount(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.timestampLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.offsetLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // limitLazy and offsetLazy share a type, so the argument positions alone keep them apart.
    this.rateAppInjector =
        RateAppDialogFragment_MembersInjector.create(
            apiServiceProvider, accountProvider, limitLazy, timestampLazy, offsetLazy);
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.analyticsProvider =
        new Factory<com.d.a.a_2>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.d.a.a_2 get() {
            return Preconditions.checkNotNull(
                dependencies.router(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.restServiceProvider =
        new Factory<AppServiceApi>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public AppServiceApi get() {
            return Preconditions.checkNotNull(
                dependencies.appServiceApi(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.schedulerProvider =
        new Factory<Scheduler>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                dependencies.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.notifyEnabledLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependencies.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.pushEnabledLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependencies.booleanResult(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.notificationCountProvider =
        new Factory<Integer>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                dependencies.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // notifyEnabledLazy and pushEnabledLazy share a type, so swapping their positions would
    // compile.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            accountProvider,
            eventBusProvider,
            analyticsProvider,
            restServiceProvider,
            schedulerProvider,
            notifyEnabledLazy,
            timestampLazy,
            offsetLazy,
            pushEnabledLazy,
            notificationCountProvider);
    // The two connect-phone preferences are used only by connectPhoneInjector.
    this.connectPhoneCountLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependencies.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.connectPhoneTimestampLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                dependencies.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // pushEnabledLazy is reused from the in-app notifications setup above. It must stay assigned
    // before this line, or this injector receives null.
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(connectPhoneCountLazy, connectPhoneTimestampLazy, pushEnabledLazy);
    // activityProvider must exist before photoClickActionProvider, which is created from it.
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.module));
    this.userServiceProvider =
        new Factory<com.lansadex.android.service.UserService>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.lansadex.android.service.UserService get() {
            return Preconditions.checkNotNull(
                dependencies.userService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.facebookPhotoServiceProvider =
        new Factory<FacebookPhotoService>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public FacebookPhotoService get() {
            return Preconditions.checkNotNull(
                dependencies.facebookPhotoService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // socialPhotosProvider and socialPhotosPageProvider are handed to both fbPhotosInjector and
    // instagramPhotosInjector, so both fragments read through the same provider objects.
    this.socialPhotosProvider =
        new Factory<List<SocialPhoto>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public List<SocialPhoto> get() {
            return Preconditions.checkNotNull(
                dependencies.providePhotos(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.socialPhotosPageProvider =
        new Factory<AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> get() {
            return Preconditions.checkNotNull(
                dependencies.providePhotoPages(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // One click action provider object is shared by the Facebook and Instagram photo injectors. It
    // must be assigned before either of them.
    this.photoClickActionProvider =
        dagger.internal.DoubleCheck.provider(
            ProvidePhotoClickActionFactory.create(builder.module, activityProvider));
    // The argument order must match create's parameter list.
    this.fbPhotosInjector =
        FBPhotosFragment_MembersInjector.create(
            userServiceProvider,
            facebookPhotoServiceProvider,
            schedulerProvider,
            socialPhotosProvider,
            socialPhotosPageProvider,
            photoClickActionProvider);
    this.imageLoaderProvider =
        new Factory<com.squareup.picasso.Picasso>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.squareup.picasso.Picasso get() {
            return Preconditions.checkNotNull(
                dependencies.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.albumsPageProvider =
        new Factory<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>> get() {
            return Preconditions.checkNotNull(
                dependencies.provideAlbumPages(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.albumsProvider =
        new Factory<List<FacebookAlbum>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public List<FacebookAlbum> get() {
            return Preconditions.checkNotNull(
                dependencies.provideAlbums(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // facebookPhotoServiceProvider is shared with fbPhotosInjector.
    this.fbAlbumsInjector =
        FBAlbumsFragment_MembersInjector.create(
            imageLoaderProvider,
            albumsPageProvider,
            facebookPhotoServiceProvider,
            albumsProvider);
    this.photoSourceProvider =
        new Factory<PhotoSource>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public PhotoSource get() {
            return Preconditions.checkNotNull(
                dependencies.photoSource(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // This injector uses photoSourceProvider instead of facebookPhotoServiceProvider, but it
    // shares the scheduler, photo list, page holder and click action providers with
    // fbPhotosInjector.
    this.instagramPhotosInjector =
        InstagramPhotosFragment_MembersInjector.create(
            photoSourceProvider,
            schedulerProvider,
            socialPhotosProvider,
            socialPhotosPageProvider,
            photoClickActionProvider);
    // featureFlagLazy is used only by fbPhotoPickerInjector, so it only needs to be assigned
    // before that call.
    this.featureFlagLazy =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final FbPhotoPickerRetainedComponent dependencies = builder.dependencies;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependencies.firstLaunch(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.fbPhotoPickerInjector =
        FbPhotoPickerActivity_MembersInjector.create(
            eventBusProvider,
            accountProvider,
            apiServiceProvider,
            restServiceProvider,
            featureFlagLazy);
  }

  /**
   * Each inject method forwards to the injector created in initialize(). One injector serves every
   * target passed in.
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
  public void inject(FBPhotosFragment fragment) {
    fbPhotosInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FBAlbumsFragment fragment) {
    fbAlbumsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InstagramPhotosFragment fragment) {
    instagramPhotosInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FbPhotoPickerActivity activity) {
    fbPhotoPickerInjector.injectMembers(activity);
  }

  /**
   * Both the module and the dependencies must be set before build(). The setters return this for
   * chaining.
   */
  public static final class Builder {
    private FbPhotoPickerActivityModule module;

    private FbPhotoPickerRetainedComponent dependencies;

    private Builder() {}

    /**
     * The module is checked before the dependencies, so if both are missing the message names
     * FbPhotoPickerActivityModule.
     */
    public DaggerFbPhotoPickerComponent build() {
      if (module == null) {
        throw new IllegalStateException(FbPhotoPickerActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(FbPhotoPickerRetainedComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFbPhotoPickerComponent(this);
    }

    public Builder fbPhotoPickerActivityModule(FbPhotoPickerActivityModule module) {
      // A null module fails here with NullPointerException. Setting it again replaces the earlier
      // value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder fbPhotoPickerRetainedComponent(FbPhotoPickerRetainedComponent dependencies) {
      // A null is rejected immediately. The value present when build() runs is the one the
      // factories copy.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
