/*
 * Wires dependencies into TestAuthorizedActivity and its many fragments. A Builder takes an
 * ActivityModule and an ApplicationComponent, build() refuses to continue if either is missing,
 * and the private constructor runs initialize() once to assign every provider and injector field.
 * Each inject(...) overload hands its argument to the injector prepared for that type, and the
 * injector pulls values from the providers it was created with. Values from ApplicationComponent
 * are fetched again on each get(), while the Activity and the objects built from it are cached
 * through DoubleCheck, so one component hands out one instance of each. Because an injector
 * captures provider references when it is created, initialize() must assign a provider before any
 * injector that takes it.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.FacebookPhotoService;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.MessageApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.BillingApi.BillingSource;
import com.lansadex.android.ui.AccountSettingsFragment;
import com.lansadex.android.ui.AccountSettingsFragment_MembersInjector;
import com.lansadex.android.ui.AdvancedProfileFragment;
import com.lansadex.android.ui.AdvancedProfileFragment_MembersInjector;
import com.lansadex.android.ui.ChangeEmailFragment;
import com.lansadex.android.ui.ChangeEmailFragment_MembersInjector;
import com.lansadex.android.ui.ChangePasswordFragment;
import com.lansadex.android.ui.ChangePasswordFragment_MembersInjector;
import com.lansadex.android.ui.ChatBlockerSettingsFragment;
import com.lansadex.android.ui.ChatBlockerSettingsFragment_MembersInjector;
import com.lansadex.android.ui.ChatFragment;
import com.lansadex.android.ui.ChatFragment_MembersInjector;
import com.lansadex.android.ui.ConfirmEmailFragment;
import com.lansadex.android.ui.ConfirmEmailFragment_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.DeleteMyAccountFragment;
import com.lansadex.android.ui.DeleteMyAccountFragment_MembersInjector;
import com.lansadex.android.ui.FBAlbumsFragment;
import com.lansadex.android.ui.FBAlbumsFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.ForgotPasswordFragment;
import com.lansadex.android.ui.ForgotPasswordFragment_MembersInjector;
import com.lansadex.android.ui.FreeCreditsFragment;
import com.lansadex.android.ui.FreeCreditsFragment_MembersInjector;
import com.lansadex.android.ui.GalleryFragment;
import com.lansadex.android.ui.GalleryFragment_MembersInjector;
import com.lansadex.android.ui.ImagePicker;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.LocationViewer;
import com.lansadex.android.ui.MyProfileDetailsFragment;
import com.lansadex.android.ui.MyProfileDetailsFragment_MembersInjector;
import com.lansadex.android.ui.PaymentsSettingsFragment;
import com.lansadex.android.ui.PaymentsSettingsFragment_MembersInjector;
import com.lansadex.android.ui.PersonalInfoFragment;
import com.lansadex.android.ui.PersonalInfoFragment_MembersInjector;
import com.lansadex.android.ui.ProfilesFragment;
import com.lansadex.android.ui.ProfilesFragment_MembersInjector;
import com.lansadex.android.ui.PurchaseProductFragment;
import com.lansadex.android.ui.PurchaseProductFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.ResetPasswordFragment;
import com.lansadex.android.ui.ResetPasswordFragment_MembersInjector;
import com.lansadex.android.ui.SignInFragment;
import com.lansadex.android.ui.SignInFragment_MembersInjector;
import com.lansadex.android.ui.SignUpFragment;
import com.lansadex.android.ui.SignUpFragment_MembersInjector;
import com.lansadex.android.ui.SignUpSocialFragment;
import com.lansadex.android.ui.SignUpSocialFragment_MembersInjector;
import com.lansadex.android.ui.TestAuthorizedActivity;
import com.lansadex.android.ui.TestAuthorizedActivity_MembersInjector;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.ui.UserProfileFragment_MembersInjector;
import com.lansadex.android.ui.ViewPhotoFragment;
import com.lansadex.android.ui.ViewPhotoFragment_MembersInjector;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Scheduler;
import rx.Single;

/**
 * Implements TestAuthorizedActivityComponent injection for the sign-in, profile, chat, settings, payment
 * and photo screens. It holds one Provider per dependency and one MembersInjector per injectable
 * type, all set once in initialize() and never reassigned afterwards. Most providers forward to an
 * ApplicationComponent; the activity-bound ones are created from an ActivityModule.
 */
public final class DaggerTestAuthorizedActivityComponent implements TestAuthorizedActivityComponent {
  /**
   * Supplies whatever ApplicationComponent.router() returns, rejecting null; it feeds the
   * InAppNotifications, ConfirmEmail and FreeCredits injectors.
   */
  private Provider<a_2> imageLoaderProvider;

  /**
   * Cached per component through DoubleCheck, so SignUpFragment and SignUpSocialFragment injected
   * by the same component receive the same listener instance.
   */
  private Provider<SignUpFragment.OnRegisterListener> signUpListenerProvider;

  private MembersInjector<SignUpFragment> signUpInjector;

  /**
   * Cached per component and passed only to the SignInFragment injector.
   */
  private Provider<SignInFragment.OnAuthenticationListener> authenticationListenerProvider;

  private MembersInjector<SignInFragment> signInInjector;

  private MembersInjector<SignUpSocialFragment> signUpSocialInjector;

  private MembersInjector<ForgotPasswordFragment> forgotPasswordInjector;

  private MembersInjector<ResetPasswordFragment> resetPasswordInjector;

  private MembersInjector<ViewPhotoFragment> viewPhotoInjector;

  /**
   * Backed by ApplicationComponent.sessionService(); it is the dependency shared by the largest
   * number of injectors here.
   */
  private Provider<ApiService> apiClientProvider;

  /**
   * Unlike most providers in this class it does not check for null, so a null account from
   * ApplicationComponent reaches the injected field unchanged.
   */
  private Provider<Account> accountProvider;

  private MembersInjector<FeedbackDialogFragment> feedbackDialogInjector;

  /**
   * Passed only to the RateAppDialogFragment injector.
   */
  private Provider<Preference<Integer>> pageSizePrefProvider;

  /**
   * Shared by the RateAppDialogFragment and InAppNotificationsFragment injectors.
   */
  private Provider<Preference<Long>> timestampPrefProvider;

  /**
   * Shared by the RateAppDialogFragment and InAppNotificationsFragment injectors, in the same
   * argument slot order each time.
   */
  private Provider<Preference<Integer>> sizePrefProvider;

  private MembersInjector<RateAppDialogFragment> rateAppInjector;

  /**
   * Supplies the EventBus returned by ApplicationComponent.eventBus().
   */
  private Provider<EventBus> preferenceStoreProvider;

  /**
   * Supplies the AppServiceApi returned by ApplicationComponent.appService(); most settings,
   * profile and payment injectors take it.
   */
  private Provider<AppServiceApi> sessionManagerProvider;

  /**
   * The rx Scheduler from ApplicationComponent; fetched anew on each get(), so this class adds no
   * caching of its own.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * Passed only to the InAppNotificationsFragment injector.
   */
  private Provider<Preference<Boolean>> enabledPrefProvider;

  /**
   * Used by both the InAppNotificationsFragment and ConnectPhoneDialogFragment injectors.
   */
  private Provider<Preference<Boolean>> darkModePrefProvider;

  /**
   * A boxed Integer checked for null before being handed out; used only for
   * InAppNotificationsFragment.
   */
  private Provider<Integer> retryLimitProvider;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;

  /**
   * Used only by the ConnectPhoneDialogFragment injector, together with lastTimePrefProvider.
   */
  private Provider<Preference<Integer>> lastIdPrefProvider;

  private Provider<Preference<Long>> lastTimePrefProvider;

  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;

  /**
   * Holds the Activity from the ActivityModule; every activity-bound provider (snackbar, image
   * picker, location viewer, toolbar and the listeners) is built on top of it rather than any
   * injector taking it directly.
   */
  private Provider<Activity> activityProvider;

  /**
   * Supplies the UserService returned by ApplicationComponent.userService().
   */
  private Provider<UserService> locationServiceProvider;

  private MembersInjector<ChangeEmailFragment> changeEmailInjector;

  private MembersInjector<ChangePasswordFragment> changePasswordInjector;

  /**
   * Supplies the SettingsService from ApplicationComponent; used by the ChatBlockerSettings and
   * PaymentsSettings injectors.
   */
  private Provider<SettingsService> notificationServiceProvider;

  private MembersInjector<ChatBlockerSettingsFragment> chatBlockerInjector;

  /**
   * Not wrapped in DoubleCheck, so this class does not cache the Snackbar; whether repeated get()
   * calls return one object depends on ProvideSnackbarFactory.
   */
  private Provider<Snackbar> snackbarProvider;

  private MembersInjector<AdvancedProfileFragment> advancedProfileInjector;

  /**
   * Supplies the Picasso instance from ApplicationComponent.picasso(); many injectors take it,
   * from SignUpFragment to FBAlbumsFragment.
   */
  private Provider<Picasso> busProvider;

  private MembersInjector<MyProfileDetailsFragment> myProfileDetailsInjector;

  /**
   * Supplies the MessageApi from ApplicationComponent; used only for ChatFragment.
   */
  private Provider<MessageApi> userManagerProvider;

  /**
   * Cached per component and passed only to the ChatFragment injector.
   */
  private Provider<ImagePicker> imagePickerProvider;

  private Provider<LocationViewer> locationViewerProvider;

  /**
   * Supplies the LocationSource from ApplicationComponent; used only for ChatFragment.
   */
  private Provider<LocationSource> mediaServiceProvider;

  /**
   * May yield null, since its get() skips the null check; only ChatFragment receives it.
   */
  private Provider<String> sessionTokenProvider;

  private MembersInjector<ChatFragment> chatInjector;

  /**
   * A boxed Boolean checked for null; shared by the ConfirmEmailFragment and
   * TestAuthorizedActivity injectors.
   */
  private Provider<Boolean> featureFlagProvider;

  /**
   * The LeakCanary RefWatcher from ApplicationComponent, given to the fragments that take it such
   * as profiles, gallery and payments settings.
   */
  private Provider<RefWatcher> refWatcherProvider;

  private MembersInjector<ConfirmEmailFragment> confirmEmailInjector;

  private MembersInjector<DeleteMyAccountFragment> deleteAccountInjector;

  private MembersInjector<PersonalInfoFragment> personalInfoInjector;

  private MembersInjector<FreeCreditsFragment> freeCreditsInjector;

  /**
   * Supplies the PurchaseService; shared by the PurchaseProduct and PaymentsSettings injectors
   * along with the product, crash-report and billing providers.
   */
  private Provider<PurchaseService> paymentServiceProvider;

  /**
   * Supplies the ProductService from ApplicationComponent.productService().
   */
  private Provider<ProductService> creditServiceProvider;

  private Provider<CrashReportConfig> crashReportConfigProvider;

  /**
   * Supplies the BillingSource from ApplicationComponent.billingSource().
   */
  private Provider<BillingSource> billingProvider;

  private MembersInjector<PurchaseProductFragment> purchaseProductInjector;

  private MembersInjector<AccountSettingsFragment> accountSettingsInjector;

  /**
   * Reachable only through Builder.build(), which has already refused a missing ActivityModule or
   * ApplicationComponent; the assert runs only when assertions are enabled.
   */
  private DaggerTestAuthorizedActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder on every call, so separate components never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passed only to the PaymentsSettingsFragment injector.
   */
  private Provider<AtomicHolder<Observable<MaskedProfile>>> maskedProfileProvider;

  private MembersInjector<PaymentsSettingsFragment> paymentsSettingsInjector;

  /**
   * Used only by the FBAlbumsFragment injector, together with the Facebook service and album list
   * providers.
   */
  private Provider<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>>
      facebookAlbumsProvider;

  private Provider<FacebookPhotoService> facebookServiceProvider;

  private Provider<List<FacebookAlbum>> albumListProvider;

  private MembersInjector<FBAlbumsFragment> fbAlbumsInjector;

  private Provider<Preference<Boolean>> booleanPrefProvider;

  /**
   * An OkHttp Interceptor from ApplicationComponent; given only to the TestAuthorizedActivity
   * injector.
   */
  private Provider<Interceptor> interceptorProvider;

  private Provider<Preference<Integer>> intPrefProvider;

  private Provider<Preference<Integer>> maxCountPrefProvider;

  /**
   * Supplies the Analytics.AnalyticsConfig returned by ApplicationComponent.analyticsConfig();
   * used only for TestAuthorizedActivity.
   */
  private Provider<Analytics.AnalyticsConfig> billingHelperProvider;

  private Provider<Integer> typeIdProvider;

  private Provider<Integer> statusProvider;

  /**
   * May yield null, as its get() skips the null check; used only for TestAuthorizedActivity.
   */
  private Provider<String> stringValueProvider;

  private Provider<User.Gender> genderProvider;

  /**
   * May yield null, as its get() skips the null check; used only for TestAuthorizedActivity.
   */
  private Provider<String> localeProvider;

  /**
   * The single injector here that targets an Activity instead of a fragment; it is assigned last
   * in initialize().
   */
  private MembersInjector<TestAuthorizedActivity> testAuthorizedInjector;

  /**
   * Runs once from the constructor. Each Factory and DoubleCheck is created here, and each
   * create(...) call copies the current field values, so a provider assigned after the injector
   * that uses it would leave that injector holding null. For example, feedbackDialogInjector is
   * created only after apiClientProvider and accountProvider have been set.
   */
  private void initialize(final Builder builder) {

    // Each get() calls sessionService() again and throws NullPointerException with the given
    // message if it returns null; no result is cached in this class.
    this.apiClientProvider =
        new Factory<ApiService>() {
          // Reads builder.serviceModule once, when initialize() creates this Factory, so a later
          // serviceModule(...) call on the same Builder does not change this provider.
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                component.sessionService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Returns component.account() as is; a null account is not rejected here.
    this.accountProvider =
        new Factory<Account>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Account get() {
            return component.account();
          }
        };

    // Both arguments must already be assigned above, since the injector keeps the references it
    // receives now.
    this.feedbackDialogInjector =
        FeedbackDialogFragment_MembersInjector.create(apiClientProvider, accountProvider);

    // Rejects null on each get(); a null preference from ApplicationComponent fails with
    // NullPointerException at injection time, not at build time.
    this.pageSizePrefProvider =
        new Factory<Preference<Integer>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.pageSizePref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.timestampPrefProvider =
        new Factory<Preference<Long>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Long> get() {
            return Preconditions.checkNotNull(
                component.timestampPref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sizePrefProvider =
        new Factory<Preference<Integer>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.sizePref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments are matched by position. pageSizePrefProvider and sizePrefProvider are both
    // Preference<Integer>, so swapping them would still compile but would wire the wrong preference into
    // RateAppDialogFragment.
    this.rateAppInjector =
        RateAppDialogFragment_MembersInjector.create(
            apiClientProvider,
            accountProvider,
            pageSizePrefProvider,
            timestampPrefProvider,
            sizePrefProvider);

    // The EventBus provider is needed by the InAppNotifications injector below and by many later
    // injectors, so it is set before them.
    this.preferenceStoreProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                component.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Forwards router() on each call and rejects a null result.
    this.imageLoaderProvider =
        new Factory<a_2>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public a_2 get() {
            return Preconditions.checkNotNull(
                component.router(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned before the first injector that takes it, InAppNotificationsFragment, and reused by
    // many later ones.
    this.sessionManagerProvider =
        new Factory<AppServiceApi>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public AppServiceApi get() {
            return Preconditions.checkNotNull(
                component.appService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned here because InAppNotificationsFragment is the first injector to need a Scheduler.
    this.schedulerProvider =
        new Factory<Scheduler>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                component.scheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.enabledPrefProvider =
        new Factory<Preference<Boolean>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                component.enabledPref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.darkModePrefProvider =
        new Factory<Preference<Boolean>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                component.darkModePref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fetched on every get(), so a changed value from ApplicationComponent is seen by each later
    // injection.
    this.retryLimitProvider =
        new Factory<Integer>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                component.retryLimit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments are matched by position, and several share a type. enabledPrefProvider and
    // darkModePrefProvider are both Preference<Boolean>, so a swap would compile silently with the wrong
    // values.
    this.inAppNotificationsInjector =
        InAppNotificationsFragment_MembersInjector.create(
            accountProvider,
            preferenceStoreProvider,
            imageLoaderProvider,
            sessionManagerProvider,
            schedulerProvider,
            enabledPrefProvider,
            timestampPrefProvider,
            sizePrefProvider,
            darkModePrefProvider,
            retryLimitProvider);

    // Set just before ConnectPhoneDialogFragment, its only consumer.
    this.lastIdPrefProvider =
        new Factory<Preference<Integer>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.lastIdPref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.lastTimePrefProvider =
        new Factory<Preference<Long>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Long> get() {
            return Preconditions.checkNotNull(
                component.lastTimePref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The two Preference providers here differ in type (Integer and Long), but
    // darkModePrefProvider shares Preference<Boolean> with other providers. The argument order has to
    // follow the create(...) signature.
    this.connectPhoneInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            lastIdPrefProvider, lastTimePrefProvider, darkModePrefProvider);

    // DoubleCheck makes the first get() call the ActivityProvider factory and every later get()
    // return that same Activity. It has to come before the snackbar, image picker, location
    // viewer, toolbar and listener providers, which are all built from it.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));

    // Assigned before ChangeEmailFragment, the first injector that needs a UserService.
    this.locationServiceProvider =
        new Factory<UserService>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public UserService get() {
            return Preconditions.checkNotNull(
                component.userService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the app service, scheduler and user service providers in that order, all assigned
    // above.
    this.changeEmailInjector =
        ChangeEmailFragment_MembersInjector.create(
            sessionManagerProvider, schedulerProvider, locationServiceProvider);

    // Same three providers as ChangeEmailFragment plus apiClientProvider as the fourth argument.
    this.changePasswordInjector =
        ChangePasswordFragment_MembersInjector.create(
            sessionManagerProvider,
            schedulerProvider,
            locationServiceProvider,
            apiClientProvider);

    // Needed by the chat blocker injector directly below and later by PaymentsSettingsFragment.
    this.notificationServiceProvider =
        new Factory<SettingsService>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public SettingsService get() {
            return Preconditions.checkNotNull(
                component.settingsService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Six providers matched by position; all were assigned earlier in this method.
    this.chatBlockerInjector =
        ChatBlockerSettingsFragment_MembersInjector.create(
            sessionManagerProvider,
            schedulerProvider,
            locationServiceProvider,
            apiClientProvider,
            notificationServiceProvider,
            preferenceStoreProvider);

    // Built from the ActivityModule and the cached activityProvider, so activityProvider must
    // already be set.
    this.snackbarProvider =
        ProvideSnackbarFactory.create(builder.appModule, activityProvider);

    // Needs snackbarProvider, which was assigned on the previous step.
    this.advancedProfileInjector =
        AdvancedProfileFragment_MembersInjector.create(
            snackbarProvider,
            apiClientProvider,
            accountProvider,
            sessionManagerProvider,
            locationServiceProvider);

    // This supplies the Picasso value returned by picasso().
    this.busProvider =
        new Factory<Picasso>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                component.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Eight providers matched by position, including busProvider and snackbarProvider just
    // assigned.
    this.myProfileDetailsInjector =
        MyProfileDetailsFragment_MembersInjector.create(
            locationServiceProvider,
            preferenceStoreProvider,
            sessionManagerProvider,
            schedulerProvider,
            apiClientProvider,
            busProvider,
            snackbarProvider,
            accountProvider);

    // Assigned before ChatFragment, its only consumer.
    this.userManagerProvider =
        new Factory<MessageApi>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public MessageApi get() {
            return Preconditions.checkNotNull(
                component.messageApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wrapped in DoubleCheck so one ImagePicker is built per component, from the ActivityModule
    // and the cached Activity.
    this.imagePickerProvider =
        dagger.internal.DoubleCheck.provider(TestAuthorizedActivityImagePickerFactory.create(builder.appModule, activityProvider));

    // Cached the same way as the image picker: one LocationViewer per component.
    this.locationViewerProvider =
        dagger.internal.DoubleCheck.provider(TestAuthorizedActivityLocationViewerFactory.create(builder.appModule, activityProvider));

    // Assigned ahead of ChatFragment, which is the only injector that takes a LocationSource.
    this.mediaServiceProvider =
        new Factory<LocationSource>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public LocationSource get() {
            return Preconditions.checkNotNull(
                component.locationSource(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // No null check, so a null token from ApplicationComponent is injected into ChatFragment as
    // null.
    this.sessionTokenProvider =
        new Factory<String>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public String get() {
            return component.sessionToken();
          }
        };

    // Twelve providers matched by position; the chat fragment is the only consumer of the message,
    // image picker, location viewer, location source and session token providers.
    this.chatInjector =
        ChatFragment_MembersInjector.create(
            sessionManagerProvider,
            schedulerProvider,
            locationServiceProvider,
            preferenceStoreProvider,
            userManagerProvider,
            imagePickerProvider,
            locationViewerProvider,
            busProvider,
            apiClientProvider,
            mediaServiceProvider,
            accountProvider,
            sessionTokenProvider);

    // Rejects a null flag on each get(); also reused later for TestAuthorizedActivity.
    this.featureFlagProvider =
        new Factory<Boolean>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                component.featureFlag(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned before ConfirmEmailFragment, the first injector that takes a RefWatcher.
    this.refWatcherProvider =
        new Factory<RefWatcher>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public RefWatcher get() {
            return Preconditions.checkNotNull(
                component.refWatcher(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Seven providers, ending with the feature flag and RefWatcher providers assigned just above.
    this.confirmEmailInjector =
        ConfirmEmailFragment_MembersInjector.create(
            locationServiceProvider,
            imageLoaderProvider,
            preferenceStoreProvider,
            apiClientProvider,
            schedulerProvider,
            featureFlagProvider,
            refWatcherProvider);

    // Uses only the app service, scheduler and API client providers.
    this.deleteAccountInjector =
        DeleteMyAccountFragment_MembersInjector.create(
            sessionManagerProvider, schedulerProvider, apiClientProvider);

    this.personalInfoInjector =
        PersonalInfoFragment_MembersInjector.create(
            sessionManagerProvider, schedulerProvider, locationServiceProvider);

    // Seven providers, including imageLoaderProvider and snackbarProvider assigned earlier.
    this.freeCreditsInjector =
        FreeCreditsFragment_MembersInjector.create(
            sessionManagerProvider,
            schedulerProvider,
            preferenceStoreProvider,
            locationServiceProvider,
            imageLoaderProvider,
            accountProvider,
            snackbarProvider);

    // The purchase, product, crash-report and billing providers are all set before
    // PurchaseProductFragment, their first consumer.
    this.paymentServiceProvider =
        new Factory<PurchaseService>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public PurchaseService get() {
            return Preconditions.checkNotNull(
                component.purchaseService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.creditServiceProvider =
        new Factory<ProductService>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public ProductService get() {
            return Preconditions.checkNotNull(
                component.productService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned here for PurchaseProductFragment and reused later by profiles, gallery, user
    // profile, payments settings and the activity.
    this.crashReportConfigProvider =
        new Factory<CrashReportConfig>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public CrashReportConfig get() {
            return Preconditions.checkNotNull(
                component.crashReportConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.billingProvider =
        new Factory<BillingSource>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public BillingSource get() {
            return Preconditions.checkNotNull(
                component.billingSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Ten providers matched by position; the last four are the purchase, product, crash-report and
    // billing providers just assigned.
    this.purchaseProductInjector =
        PurchaseProductFragment_MembersInjector.create(
            sessionManagerProvider,
            schedulerProvider,
            accountProvider,
            preferenceStoreProvider,
            snackbarProvider,
            locationServiceProvider,
            paymentServiceProvider,
            creditServiceProvider,
            crashReportConfigProvider,
            billingProvider);

    // Four providers, all assigned earlier in this method.
    this.accountSettingsInjector =
        AccountSettingsFragment_MembersInjector.create(
            sessionManagerProvider, schedulerProvider, preferenceStoreProvider, locationServiceProvider);

    // Cached per component and built from the ActivityModule and the Activity; both SignUp
    // injectors below take this one provider.
    this.signUpListenerProvider =
        dagger.internal.DoubleCheck.provider(RegisterListenerFactory.create(builder.appModule, activityProvider));

    // Takes the register listener and the Picasso provider.
    this.signUpInjector =
        SignUpFragment_MembersInjector.create(signUpListenerProvider, busProvider);

    // Cached per component like the register listener; only SignInFragment uses it.
    this.authenticationListenerProvider =
        dagger.internal.DoubleCheck.provider(AuthorizationListenerFactory_Factory.create(builder.appModule, activityProvider));

    // Four providers, ending with the authentication listener assigned just above.
    this.signInInjector =
        SignInFragment_MembersInjector.create(
            snackbarProvider,
            locationServiceProvider,
            sessionManagerProvider,
            authenticationListenerProvider);

    // Shares signUpListenerProvider with SignUpFragment, so both see the same listener instance.
    this.signUpSocialInjector =
        SignUpSocialFragment_MembersInjector.create(signUpListenerProvider, apiClientProvider);

    // ForgotPasswordFragment and ResetPasswordFragment take the same three providers in the same
    // order.
    this.forgotPasswordInjector =
        ForgotPasswordFragment_MembersInjector.create(
            apiClientProvider, schedulerProvider, snackbarProvider);

    this.resetPasswordInjector =
        ResetPasswordFragment_MembersInjector.create(
            apiClientProvider, schedulerProvider, snackbarProvider);

    // Six providers, all assigned earlier in this method.
    this.viewPhotoInjector =
        ViewPhotoFragment_MembersInjector.create(
            sessionManagerProvider,
            schedulerProvider,
            busProvider,
            locationServiceProvider,
            apiClientProvider,
            accountProvider);

    // The field is declared further down the class, but it must be assigned here, before
    // profilesInjector captures it.
    this.toolbarProvider =
        dagger.internal.DoubleCheck.provider(ToolbarFactory3_Factory.create(builder.appModule, activityProvider));

    // This and the next three map and cache providers are used only by ProfilesFragment and must
    // be set before its injector.
    this.profileMapProvider =
        new Factory<Map<String, List<MaskedProfile>>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Map<String, List<MaskedProfile>> get() {
            return Preconditions.checkNotNull(
                component.profileMap(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.tagMapProvider =
        new Factory<Map<String, List<String>>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Map<String, List<String>> get() {
            return Preconditions.checkNotNull(
                component.tagMap(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pageMapProvider =
        new Factory<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> get() {
            return Preconditions.checkNotNull(
                component.pageMap(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each get() returns whatever profileCache() holds at that moment, after the null check.
    this.profileCacheProvider =
        new Factory<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> get() {
            return Preconditions.checkNotNull(
                component.profileCache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fourteen providers matched by position; several are general Map types, so the order here
    // must match the create(...) signature exactly.
    this.profilesInjector =
        ProfilesFragment_MembersInjector.create(
            apiClientProvider,
            locationServiceProvider,
            sessionManagerProvider,
            crashReportConfigProvider,
            schedulerProvider,
            toolbarProvider,
            snackbarProvider,
            accountProvider,
            busProvider,
            profileMapProvider,
            tagMapProvider,
            pageMapProvider,
            profileCacheProvider,
            refWatcherProvider);

    // Eight providers, all assigned earlier in this method.
    this.galleryInjector =
        GalleryFragment_MembersInjector.create(
            apiClientProvider,
            sessionManagerProvider,
            crashReportConfigProvider,
            accountProvider,
            busProvider,
            refWatcherProvider,
            snackbarProvider,
            schedulerProvider);

    // Cached per component and used only by UserProfileFragment.
    this.userFollowListenerProvider =
        dagger.internal.DoubleCheck.provider(UserFollowListenerFactory3_Factory.create(builder.appModule, activityProvider));

    // Eleven providers, including userFollowListenerProvider just assigned.
    this.userProfileInjector =
        UserProfileFragment_MembersInjector.create(
            locationServiceProvider,
            apiClientProvider,
            schedulerProvider,
            snackbarProvider,
            userFollowListenerProvider,
            refWatcherProvider,
            crashReportConfigProvider,
            preferenceStoreProvider,
            sessionManagerProvider,
            busProvider,
            accountProvider);

    // Set before PaymentsSettingsFragment, its only consumer.
    this.maskedProfileProvider =
        new Factory<AtomicHolder<Observable<MaskedProfile>>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public AtomicHolder<Observable<MaskedProfile>> get() {
            return Preconditions.checkNotNull(
                component.maskedProfile(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fourteen providers matched by position, reusing the purchase, product, crash-report and
    // billing providers set for PurchaseProductFragment.
    this.paymentsSettingsInjector =
        PaymentsSettingsFragment_MembersInjector.create(
            sessionManagerProvider,
            schedulerProvider,
            accountProvider,
            maskedProfileProvider,
            refWatcherProvider,
            snackbarProvider,
            locationServiceProvider,
            notificationServiceProvider,
            apiClientProvider,
            preferenceStoreProvider,
            paymentServiceProvider,
            creditServiceProvider,
            crashReportConfigProvider,
            billingProvider);

    // The three Facebook providers below are set before fbAlbumsInjector, their only consumer.
    this.facebookAlbumsProvider =
        new Factory<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>> get() {
            return Preconditions.checkNotNull(
                component.albumPages(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.facebookServiceProvider =
        new Factory<FacebookPhotoService>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public FacebookPhotoService get() {
            return Preconditions.checkNotNull(
                component.facebookPhotoService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.albumListProvider =
        new Factory<List<FacebookAlbum>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public List<FacebookAlbum> get() {
            return Preconditions.checkNotNull(
                component.albums(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Four providers, starting with the Picasso provider.
    this.fbAlbumsInjector =
        FBAlbumsFragment_MembersInjector.create(
            busProvider, facebookAlbumsProvider, facebookServiceProvider, albumListProvider);

    // From here on, each provider feeds only the TestAuthorizedActivity injector.
    this.booleanPrefProvider =
        new Factory<Preference<Boolean>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                component.booleanPref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.interceptorProvider =
        new Factory<Interceptor>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                component.interceptor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.intPrefProvider =
        new Factory<Preference<Integer>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.intPref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.maxCountPrefProvider =
        new Factory<Preference<Integer>>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Preference<Integer> get() {
            return Preconditions.checkNotNull(
                component.maxCountPref(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Backed by ApplicationComponent.analyticsConfig() and checked for null on each get().
    this.billingHelperProvider =
        new Factory<Analytics.AnalyticsConfig>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Analytics.AnalyticsConfig get() {
            return Preconditions.checkNotNull(
                component.analyticsConfig(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // typeIdProvider and statusProvider are both Integer, so swapping them in the activity
    // injector would compile silently with the wrong values.
    this.typeIdProvider =
        new Factory<Integer>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                component.typeId(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.statusProvider =
        new Factory<Integer>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                component.status(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Returns stringValue() without a null check.
    this.stringValueProvider =
        new Factory<String>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public String get() {
            return component.stringValue();
          }
        };

    this.genderProvider =
        new Factory<User.Gender>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public User.Gender get() {
            return Preconditions.checkNotNull(
                component.gender(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Returns locale() without a null check, like stringValueProvider.
    this.localeProvider =
        new Factory<String>() {
          private final ApplicationComponent component = builder.serviceModule;

          @Override
          public String get() {
            return component.locale();
          }
        };

    // Eighteen providers matched by position; several share types (String, Integer,
    // Preference<Integer>), so the order must follow the create(...) signature. It comes last
    // because it depends on providers from the whole method.
    this.testAuthorizedInjector =
        TestAuthorizedActivity_MembersInjector.create(
            preferenceStoreProvider,
            accountProvider,
            apiClientProvider,
            sessionManagerProvider,
            booleanPrefProvider,
            locationServiceProvider,
            crashReportConfigProvider,
            schedulerProvider,
            interceptorProvider,
            featureFlagProvider,
            intPrefProvider,
            maxCountPrefProvider,
            billingHelperProvider,
            typeIdProvider,
            statusProvider,
            stringValueProvider,
            genderProvider,
            localeProvider);
  }

  /**
   * Each inject overload hands its argument to the matching injector, which fills the fragment's
   * fields from the providers it captured; calling it again on the same fragment injects again.
   */
  @Override
  public void inject(SignUpFragment fragment) {
    signUpInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignInFragment fragment) {
    signInInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SignUpSocialFragment fragment) {
    signUpSocialInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ForgotPasswordFragment fragment) {
    forgotPasswordInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ResetPasswordFragment fragment) {
    resetPasswordInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ViewPhotoFragment fragment) {
    viewPhotoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeedbackDialogFragment fragment) {
    feedbackDialogInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RateAppDialogFragment fragment) {
    rateAppInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InAppNotificationsFragment fragment) {
    inAppNotificationsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConnectPhoneDialogFragment fragment) {
    connectPhoneInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChangeEmailFragment fragment) {
    changeEmailInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChangePasswordFragment fragment) {
    changePasswordInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChatBlockerSettingsFragment fragment) {
    chatBlockerInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AdvancedProfileFragment fragment) {
    advancedProfileInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyProfileDetailsFragment fragment) {
    myProfileDetailsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChatFragment fragment) {
    chatInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConfirmEmailFragment fragment) {
    confirmEmailInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DeleteMyAccountFragment fragment) {
    deleteAccountInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PersonalInfoFragment fragment) {
    personalInfoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FreeCreditsFragment fragment) {
    freeCreditsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PurchaseProductFragment fragment) {
    purchaseProductInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AccountSettingsFragment fragment) {
    accountSettingsInjector.injectMembers(fragment);
  }

  /**
   * Declared here but assigned in initialize() with the other fields; cached per component.
   */
  private Provider<Toolbar> toolbarProvider;

  private Provider<Map<String, List<MaskedProfile>>> profileMapProvider;

  private Provider<Map<String, List<String>>> tagMapProvider;

  private Provider<Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>
      pageMapProvider;

  private Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>
      profileCacheProvider;

  /**
   * Assigned in initialize() after the toolbar, map and cache providers it depends on.
   */
  private MembersInjector<ProfilesFragment> profilesInjector;

  private MembersInjector<GalleryFragment> galleryInjector;

  /**
   * Cached per component and given only to UserProfileFragment.
   */
  private Provider<UserProfileFragment.OnUserFollowListener> userFollowListenerProvider;

  private MembersInjector<UserProfileFragment> userProfileInjector;

  @Override
  public void inject(ProfilesFragment fragment) {
    profilesInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GalleryFragment fragment) {
    galleryInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UserProfileFragment fragment) {
    userProfileInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PaymentsSettingsFragment fragment) {
    paymentsSettingsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FBAlbumsFragment fragment) {
    fbAlbumsInjector.injectMembers(fragment);
  }

  /**
   * Fills the activity's fields with eighteen dependencies, several of them fetched from
   * ApplicationComponent at this moment.
   */
  @Override
  public void inject(TestAuthorizedActivity activity) {
    testAuthorizedInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs the component needs. Its constructor is private, so a Builder only
   * comes from DaggerTestAuthorizedActivityComponent.builder().
   */
  public static final class Builder {
    /**
     * Source of the Activity and the activity-bound objects; required by build().
     */
    private ActivityModule appModule;

    /**
     * Read by each forwarding provider once, when initialize() creates it; required by build().
     */
    private ApplicationComponent serviceModule;

    /**
     * Private, so a Builder is only obtained through the component's static builder() method.
     */
    private Builder() {}

    /**
     * Checks appModule before serviceModule, so when both are missing the error names
     * ActivityModule. The Builder stays usable afterwards and can build further components.
     */
    public TestAuthorizedActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTestAuthorizedActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the previous
     * module for the next build().
     */
    public Builder appModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null at once; the value becomes the component that every forwarding provider of the
     * next build() reads from.
     */
    public Builder serviceModule(ApplicationComponent serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
