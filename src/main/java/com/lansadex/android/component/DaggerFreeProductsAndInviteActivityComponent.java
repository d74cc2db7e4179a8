/*
 * Implements FreeProductsAndInviteActivityComponent with one members injector for each of eight
 * targets. They are the free products and invite activity, its invite, credits and VIP fragments,
 * and four dialogs and fragments that DaggerFilterSettingsComponent injects with the same injector
 * classes. Almost every value comes from a FreeProductsAndInviteDependencies object through an
 * anonymous Factory whose get() calls provide(), which calls one dependency method afresh. The
 * Activity and the Snackbar come instead from the module stored as appComponent. A caller sets
 * both on a Builder, calls build, and then passes each screen to its inject overload.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.EmailServiceClient;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.FreeCreditsFragment;
import com.lansadex.android.ui.FreeCreditsFragment_MembersInjector;
import com.lansadex.android.ui.FreeProductsAndInviteActivity;
import com.lansadex.android.ui.FreeProductsAndInviteActivity_MembersInjector;
import com.lansadex.android.ui.FreeVipFragment;
import com.lansadex.android.ui.FreeVipFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.SocialMediaInviteFragment;
import com.lansadex.android.ui.SocialMediaInviteFragment_MembersInjector;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Scheduler;

/**
 * Component for the free products and invite screen and its fragments and dialogs. It follows the
 * same pattern as the photo picker component: one-time wiring, and a fresh dependency lookup on
 * every get().
 */
public final class DaggerFreeProductsAndInviteActivityComponent implements FreeProductsAndInviteActivityComponent {
  /**
   * Backs five injectors: the feedback and rate-app dialogs, the invite and VIP fragments, and the
   * activity.
   */
  private Provider<ApiService> apiService;
  /**
   * Handed to seven of the eight injectors. Only the connect-phone dialog goes without it.
   */
  private Provider<Account> account;
  private MembersInjector<FeedbackDialogFragment> feedbackDialogInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> unreadCountProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> lastSyncTimeProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageOffsetProvider;
  private MembersInjector<RateAppDialogFragment> rateAppDialogInjector;
  /**
   * Wraps eventBus(). It is read by the notifications fragment, the credits fragment and the
   * activity.
   */
  private Provider<EventBus> photoRepositoryProvider;
  /**
   * Read by the notifications, credits and VIP fragments, never by the activity.
   */
  private Provider<com.d.a.a_2> analyticsProvider;
  /**
   * Wraps appServiceApi(). The invite, credits, VIP and notifications fragments and the activity
   * all take it.
   */
  private Provider<AppServiceApi> notificationServiceProvider;
  /**
   * Has exactly the same five readers as notificationServiceProvider.
   */
  private Provider<Scheduler> schedulerProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> canLoadMoreProvider;
  /**
   * From booleanResult(). It is shared by the notifications fragment and the connect-phone dialog.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> canSendProvider;
  /**
   * altIntegerFromTagManager(), checked for null and read only by the notifications fragment.
   */
  private Provider<Integer> pageSizeProvider;
  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> minCountProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> minTimeProvider;
  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneDialogInjector;
  /**
   * Cached by DoubleCheck. Its one reader in this component is snackbarProvider.
   */
  private Provider<Activity> activityProvider;
  private Provider<UserService> inviteServiceProvider;
  private Provider<Snackbar> snackbarProvider;
  private MembersInjector<SocialMediaInviteFragment> socialMediaInviteInjector;
  private MembersInjector<FreeCreditsFragment> freeCreditsInjector;
  private Provider<AtomicHolder<Observable<ApiResponse<EmailServiceClient>>>> emailResponseProvider;
  private Provider<RefWatcher> refWatcherProvider;
  private MembersInjector<FreeVipFragment> freeVipInjector;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> hasPermissionProvider;
  private Provider<CrashReportConfig> apiClientProvider;
  private Provider<Interceptor> interceptorProvider;
  private Provider<Boolean> isDebugProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> limitProvider;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> offsetProvider;
  private Provider<AppModule.RateUsCallback> viewStateProvider;
  private Provider<Integer> inviteCountProvider;
  private Provider<Integer> creditCountProvider;
  private Provider<String> userIdProvider;
  private Provider<User.Gender> genderProvider;
  private Provider<String> userNameProvider;
  /**
   * Built last, because its eighteen arguments include providers assigned throughout initialize.
   */
  private MembersInjector<FreeProductsAndInviteActivity> freeProductsInjector;

  /**
   * The assert runs only with assertions enabled. build() has already checked both builder fields
   * for null.
   */
  private DaggerFreeProductsAndInviteActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder on each call.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider field as it is at that moment, so
   * every provider must be assigned before the first injector that takes it.
   */
  private void initialize(final Builder builder) {

    this.apiService =
        new Factory<ApiService>() {
          // The dependencies reference is read from the builder once. Later builder changes do not
          // reach this component.
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          // Callers hold this object only as a Provider, so they reach provide() through get().
          // The same split repeats in every Factory below.
          @Override
          public ApiService get() {
            return provide();
          }

          // Nothing is cached. Each get() calls the dependency again, and a null result throws
          // NullPointerException with this message when injection happens.
          public ApiService provide() {
            return Preconditions.checkNotNull(
                dependencies.accountService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.account =
        new Factory<Account>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public Account get() {
            return provide();
          }

          // No null check here. A null Account passes through to every injector that takes this
          // provider.
          public Account provide() {
            return dependencies.account();
          }
        };

    // apiService and account are assigned just above. Moving this line up would pass null
    // providers.
    this.feedbackDialogInjector =
        FeedbackDialogFragment_MembersInjector.create(apiService, account);

    // rateUsCount(), read only by the rate-app dialog.
    this.unreadCountProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Integer> provide() {
            return Preconditions.checkNotNull(
                dependencies.rateUsCount(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // rateUsTimestamp(). One instance serves both the rate-app dialog and the notifications
    // fragment.
    this.lastSyncTimeProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Long> provide() {
            return Preconditions.checkNotNull(
                dependencies.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // rateUsLastResponse(), shared the same way between the rate-app dialog and the notifications
    // fragment.
    this.pageOffsetProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Integer> provide() {
            return Preconditions.checkNotNull(
                dependencies.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The arguments are positional. unreadCountProvider and pageOffsetProvider share a type, so a
    // swap would compile and inject the wrong values.
    this.rateAppDialogInjector =
        RateAppDialogFragment_MembersInjector.create(
            apiService, account, unreadCountProvider, lastSyncTimeProvider, pageOffsetProvider);

    // eventBus(), checked for null on each get().
    this.photoRepositoryProvider =
        new Factory<EventBus>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public EventBus get() {
            return provide();
          }

          public EventBus provide() {
            return Preconditions.checkNotNull(
                dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies dependencies.router().
    this.analyticsProvider =
        new Factory<com.d.a.a_2>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public com.d.a.a_2 get() {
            return provide();
          }

          public com.d.a.a_2 provide() {
            return Preconditions.checkNotNull(
                dependencies.router(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // appServiceApi(), held in one Provider for five injectors.
    this.notificationServiceProvider =
        new Factory<AppServiceApi>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public AppServiceApi get() {
            return provide();
          }

          public AppServiceApi provide() {
            return Preconditions.checkNotNull(
                dependencies.appServiceApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // scheduler(). The same Provider instance reaches all five of its injectors.
    this.schedulerProvider =
        new Factory<Scheduler>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public Scheduler get() {
            return provide();
          }

          public Scheduler provide() {
            return Preconditions.checkNotNull(
                dependencies.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // booleanResultApp(), read only by the notifications fragment.
    this.canLoadMoreProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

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
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
            return Preconditions.checkNotNull(
                dependencies.booleanResult(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Throws before a null Integer could reach the fragment.
    this.pageSizeProvider =
        new Factory<Integer>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public Integer get() {
            return provide();
          }

          public Integer provide() {
            return Preconditions.checkNotNull(
                dependencies.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Several arguments share a type, for example canLoadMore and canSend. Their position is the
    // only thing that keeps them apart.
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

    // connectPhoneTimes(), used only by the connect-phone dialog, like connectPhoneTimeStamp()
    // below.
    this.minCountProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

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
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Long> provide() {
            return Preconditions.checkNotNull(
                dependencies.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // canSendProvider was assigned in the notifications block, so this line must stay below that
    // block.
    this.connectPhoneDialogInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            minCountProvider, minTimeProvider, canSendProvider);

    // The activity comes from the module in builder.appComponent. snackbarProvider below depends
    // on it.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appComponent));

    // userService(), checked for null on each get().
    this.inviteServiceProvider =
        new Factory<UserService>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public UserService get() {
            return provide();
          }

          public UserService provide() {
            return Preconditions.checkNotNull(
                dependencies.userService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The snackbar is built from the module and the activity provider. It is shared by the invite
    // and credits fragments.
    this.snackbarProvider =
        ProvideSnackbarFactory.create(builder.appComponent, activityProvider);

    // inviteServiceProvider is also used by the credits fragment and the activity, so all three
    // read the same dependency method.
    this.socialMediaInviteInjector =
        SocialMediaInviteFragment_MembersInjector.create(
            inviteServiceProvider,
            apiService,
            account,
            notificationServiceProvider,
            schedulerProvider,
            snackbarProvider);

    // snackbarProvider, assigned above, must come before this call. The other six providers come
    // from earlier blocks.
    this.freeCreditsInjector =
        FreeCreditsFragment_MembersInjector.create(
            notificationServiceProvider,
            schedulerProvider,
            photoRepositoryProvider,
            inviteServiceProvider,
            analyticsProvider,
            account,
            snackbarProvider);

    // The holder is returned as given by dependencies.provideEmailClients(). The component keeps
    // no copy.
    this.emailResponseProvider =
        new Factory<AtomicHolder<Observable<ApiResponse<EmailServiceClient>>>>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public AtomicHolder<Observable<ApiResponse<EmailServiceClient>>> get() {
            return provide();
          }

          public AtomicHolder<Observable<ApiResponse<EmailServiceClient>>> provide() {
            return Preconditions.checkNotNull(
                dependencies.provideEmailClients(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // refWatcher() must not be null. The check throws when get() runs during injection of the VIP
    // fragment.
    this.refWatcherProvider =
        new Factory<RefWatcher>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public RefWatcher get() {
            return provide();
          }

          public RefWatcher provide() {
            return Preconditions.checkNotNull(
                dependencies.refWatcher(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // emailResponseProvider and refWatcherProvider are used only by this injector.
    this.freeVipInjector =
        FreeVipFragment_MembersInjector.create(
            notificationServiceProvider,
            schedulerProvider,
            apiService,
            analyticsProvider,
            account,
            emailResponseProvider,
            refWatcherProvider);

    // firstLaunch(), read only by the activity.
    this.hasPermissionProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Boolean> provide() {
            return Preconditions.checkNotNull(
                dependencies.firstLaunch(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies dependencies.crashReportConfig() under this field name.
    this.apiClientProvider =
        new Factory<CrashReportConfig>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public CrashReportConfig get() {
            return provide();
          }

          public CrashReportConfig provide() {
            return Preconditions.checkNotNull(
                dependencies.crashReportConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // connectivityInterceptor(), for the activity only.
    this.interceptorProvider =
        new Factory<Interceptor>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public Interceptor get() {
            return provide();
          }

          public Interceptor provide() {
            return Preconditions.checkNotNull(
                dependencies.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The boxed Boolean must not be null. The check throws before a null could be unboxed in the
    // activity.
    this.isDebugProvider =
        new Factory<Boolean>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public Boolean get() {
            return provide();
          }

          public Boolean provide() {
            return Preconditions.checkNotNull(
                dependencies.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // nearbyOpenCountdown(). Only the activity reads it.
    this.limitProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Integer> provide() {
            return Preconditions.checkNotNull(
                dependencies.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // limitProvider and offsetProvider have the same type, so the order of these two arguments in
    // the activity injector decides which is which.
    this.offsetProvider =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return provide();
          }

          public com.f2prateek.rx.preferences.Preference<Integer> provide() {
            return Preconditions.checkNotNull(
                dependencies.integerResult(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies dependencies.rateUsCallback() under this field name.
    this.viewStateProvider =
        new Factory<AppModule.RateUsCallback>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public AppModule.RateUsCallback get() {
            return provide();
          }

          public AppModule.RateUsCallback provide() {
            return Preconditions.checkNotNull(
                dependencies.rateUsCallback(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // inviteCountProvider and creditCountProvider are both Integer and sit next to each other in
    // the activity injector. Swapping them would compile silently.
    this.inviteCountProvider =
        new Factory<Integer>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public Integer get() {
            return provide();
          }

          public Integer provide() {
            return Preconditions.checkNotNull(
                dependencies.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // integerFromTagManager(). The check throws before a null could reach the activity.
    this.creditCountProvider =
        new Factory<Integer>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public Integer get() {
            return provide();
          }

          public Integer provide() {
            return Preconditions.checkNotNull(
                dependencies.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userIdProvider =
        new Factory<String>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public String get() {
            return provide();
          }

          // No null check. A null user id is passed through as is.
          public String provide() {
            return dependencies.stringFromTagManager();
          }
        };

    // hideNewsNearbyGender() must not be null.
    this.genderProvider =
        new Factory<User.Gender>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public User.Gender get() {
            return provide();
          }

          public User.Gender provide() {
            return Preconditions.checkNotNull(
                dependencies.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userNameProvider =
        new Factory<String>() {
          private final FreeProductsAndInviteDependencies dependencies = builder.freeProductsComponent;

          @Override
          public String get() {
            return provide();
          }

          // No null check, as with userId. Both String providers may yield null, and their
          // argument order in the activity injector keeps them apart.
          public String provide() {
            return dependencies.nearbyAdId();
          }
        };

    // This list has eighteen positional arguments with several repeated types. Any reordering must
    // match the injector exactly, because the compiler catches only type mismatches.
    this.freeProductsInjector =
        FreeProductsAndInviteActivity_MembersInjector.create(
            photoRepositoryProvider,
            account,
            apiService,
            notificationServiceProvider,
            hasPermissionProvider,
            inviteServiceProvider,
            apiClientProvider,
            schedulerProvider,
            interceptorProvider,
            isDebugProvider,
            limitProvider,
            offsetProvider,
            viewStateProvider,
            inviteCountProvider,
            creditCountProvider,
            userIdProvider,
            genderProvider,
            userNameProvider);
  }

  /**
   * Fills the feedback dialog from apiService and account. DaggerFilterSettingsComponent injects
   * the same fragment class through the same injector class.
   */
  @Override
  public void inject5(FeedbackDialogFragment feedbackDialogFragment) {
    feedbackDialogInjector.injectMembers(feedbackDialogFragment);
  }

  /**
   * Reads its five providers at this moment, so each value is whatever the dependencies return
   * now.
   */
  @Override
  public void inject4(RateAppDialogFragment rateAppDialogFragment) {
    rateAppDialogInjector.injectMembers(rateAppDialogFragment);
  }

  /**
   * Ten providers are read. Any checked one that returns null throws out of this call.
   */
  @Override
  public void inject3(InAppNotificationsFragment inAppNotificationsFragment) {
    inAppNotificationsInjector.injectMembers(inAppNotificationsFragment);
  }

  /**
   * Needs only the three connect-phone providers, each of which is null-checked.
   */
  @Override
  public void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment) {
    connectPhoneDialogInjector.injectMembers(connectPhoneDialogFragment);
  }

  /**
   * Named injectSocialMediaInvite to match the interface. Its work is the same as the other inject
   * methods.
   */
  @Override
  public void inject(SocialMediaInviteFragment socialMediaInviteView) {
    socialMediaInviteInjector.injectMembers(socialMediaInviteView);
  }

  /**
   * snackbarProvider is not wrapped in DoubleCheck here, unlike activityProvider. The credits and
   * invite fragments each read it through get().
   */
  @Override
  public void inject(FreeCreditsFragment freeCreditsFragment) {
    freeCreditsInjector.injectMembers(freeCreditsFragment);
  }

  /**
   * Also reads provideEmailClients() and refWatcher(), which no other injector here uses.
   */
  @Override
  public void inject(FreeVipFragment freeVipFragment) {
    freeVipInjector.injectMembers(freeVipFragment);
  }

  /**
   * account, userIdProvider and userNameProvider may hand null to the activity. The other fifteen
   * providers throw instead.
   */
  @Override
  public void inject(FreeProductsAndInviteActivity freeProductsAndInviteView) {
    freeProductsInjector.injectMembers(freeProductsAndInviteView);
  }

  /**
   * Both fields are required. Setters reject null right away, and the last call wins.
   */
  public static final class Builder {
    /**
     * Holds the module passed to ActivityProvider and ProvideSnackbarFactory.
     */
    private FreeProductsAndInviteActivityComponent.FreeProductsAndInviteActivityModule appComponent;
    /**
     * Read by every anonymous Factory when initialize runs.
     */
    private FreeProductsAndInviteDependencies freeProductsComponent;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Throws IllegalStateException with the canonical name of whichever type was never set. The
     * module is checked first.
     */
    public FreeProductsAndInviteActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            FreeProductsAndInviteActivityComponent.FreeProductsAndInviteActivityModule.class.getCanonicalName() + " must be set");
      }
      if (freeProductsComponent == null) {
        throw new IllegalStateException(
            FreeProductsAndInviteDependencies.class.getCanonicalName() + " must be set");
      }
      // Each call builds a new component with its own providers, so one Builder can yield several
      // independent components.
      return new DaggerFreeProductsAndInviteActivityComponent(this);
    }

    /**
     * Returns this for chaining, as in builder().appComponent(m).freeProductsComponent(d).build().
     */
    public Builder appComponent(FreeProductsAndInviteActivityComponent.FreeProductsAndInviteActivityModule freeProductsAndInviteModule) {
      this.appComponent = Preconditions.checkNotNull(freeProductsAndInviteModule);
      return this;
    }

    /**
     * Null fails right away with NullPointerException instead of at build().
     */
    public Builder freeProductsComponent(
        FreeProductsAndInviteDependencies freeProductsAndInviteDependencies) {
      this.freeProductsComponent = Preconditions.checkNotNull(freeProductsAndInviteDependencies);
      return this;
    }
  }
}
