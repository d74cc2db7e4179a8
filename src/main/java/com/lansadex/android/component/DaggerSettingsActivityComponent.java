/*
 * Fills the injected fields of a settings activity and its fragments and dialogs with objects
 * taken from an ActivityComponentBuilder and a SettingsModule. The Builder collects both and
 * build() rejects a missing one; the constructor then runs initialize(), which wraps each
 * dependency accessor in a Factory and hands those factories to one MembersInjector per screen
 * type. Each public inject method forwards its argument to the matching injector, which calls
 * get() on its providers at that moment. The Activity provider is wrapped in DoubleCheck; every
 * other Factory calls its dependency method again on each get(). initialize() must assign each
 * provider before any injector that takes it.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.BillingApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.AccountSettingsFragment;
import com.lansadex.android.ui.AccountSettingsFragment_MembersInjector;
import com.lansadex.android.ui.ChangeEmailFragment;
import com.lansadex.android.ui.ChangeEmailFragment_MembersInjector;
import com.lansadex.android.ui.ChangePasswordFragment;
import com.lansadex.android.ui.ChangePasswordFragment_MembersInjector;
import com.lansadex.android.ui.ChatBlockerSettingsFragment;
import com.lansadex.android.ui.ChatBlockerSettingsFragment_MembersInjector;
import com.lansadex.android.ui.ConfirmEmailFragment;
import com.lansadex.android.ui.ConfirmEmailFragment_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneNumberFragment;
import com.lansadex.android.ui.ConnectPhoneNumberFragment_MembersInjector;
import com.lansadex.android.ui.DeleteMyAccountFragment;
import com.lansadex.android.ui.DeleteMyAccountFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.FilterSettingsFragment;
import com.lansadex.android.ui.FilterSettingsFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.NotificationsSettingsFragment;
import com.lansadex.android.ui.NotificationsSettingsFragment_MembersInjector;
import com.lansadex.android.ui.PaymentsSettingsFragment;
import com.lansadex.android.ui.PaymentsSettingsFragment_MembersInjector;
import com.lansadex.android.ui.PersonalInfoFragment;
import com.lansadex.android.ui.PersonalInfoFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.SettingsActivity;
import com.lansadex.android.ui.SettingsActivity_MembersInjector;
import com.lansadex.android.ui.SettingsFragment;
import com.lansadex.android.ui.SettingsFragment_MembersInjector;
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
 * Wires the settings screens' fields to objects supplied by an ActivityComponentBuilder and a
 * SettingsModule. Apart from the Activity, nothing is cached here: each injection asks the
 * dependencies again, so a fragment gets whatever they return at that moment.
 */
public final class DaggerSettingsActivityComponent implements SettingsActivityComponent {
  /**
   * Filled from unauthorizeRequest() and handed only to the SettingsFragment injector.
   */
  private Provider<AtomicHolder<Observable<Boolean>>> booleanStreamProvider;

  /**
   * Filled from eventBus() and shared by seven injectors, from InAppNotificationsFragment to
   * SettingsActivity, so all of them read the same accessor.
   */
  private Provider<EventBus> dataStoreProvider;

  /**
   * Filled from refWatcher(); the ConfirmEmail, PaymentsSettings and ConnectPhoneNumber injectors
   * take it.
   */
  private Provider<RefWatcher> refWatcherProvider;

  /**
   * Filled from router(). Only the InAppNotifications and ConfirmEmail injectors take it.
   */
  private Provider<com.d.a.a_2> eventBusProvider;

  /**
   * Filled from userService(). Most screen injectors take it, so a null from that method breaks
   * injection of nearly every settings screen.
   */
  private Provider<UserService> userRepositoryProvider;

  /**
   * Filled from appServiceApi(). It is the first argument of most injector create() calls.
   */
  private Provider<AppServiceApi> appServiceProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Filled from booleanResultApp(); only InAppNotificationsFragment receives it.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notificationFlagProvider;

  /**
   * Filled from booleanResult(). The InAppNotifications and ConnectPhoneDialog injectors both take
   * it, so the two screens read the same preference accessor.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> chatFlagProvider;

  /**
   * A boxed Integer filled from altIntegerFromTagManager() and used only by
   * InAppNotificationsFragment.
   */
  private Provider<Integer> limitProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Long>> durationProvider;

  /**
   * The only field built with DoubleCheck. Its sole user in this class is the snackbar provider.
   */
  private Provider<Activity> activityProvider;

  /**
   * Not memoized. Every get() goes through ProvideSnackbarFactory again, using the cached
   * Activity.
   */
  private Provider<Snackbar> snackbarProvider;

  /**
   * Filled from account() with no null check. Seven injectors take it: Feedback, RateApp,
   * InAppNotifications, SettingsFragment, PaymentsSettings, ConnectPhoneNumber and
   * SettingsActivity.
   */
  private Provider<Account> accountProvider;

  /**
   * Filled from setUserPhoneNumberRequest(). It shares its type with maskedProfileProvider, so the
   * compiler cannot catch a swap between the two.
   */
  private Provider<AtomicHolder<Observable<MaskedProfile>>> phoneMaskedProfileProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider2;

  /**
   * Filled from settingsService(). The NotificationsSettings, ChatBlocker and PaymentsSettings
   * injectors take it.
   */
  private Provider<SettingsService> settingsRepositoryProvider;

  /**
   * A boxed Boolean filled from isDebugBuild(). A null throws in get() instead of failing when a
   * screen unboxes it.
   */
  private Provider<Boolean> debugFlagProvider;

  private Provider<PurchaseService> accountServiceProvider;

  private Provider<ProductService> sessionServiceProvider;

  private Provider<CrashReportConfig> preferencesProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> featureEnabledProvider;

  /**
   * Filled from paymentsRequest() and handed only to the PaymentsSettings injector.
   */
  private Provider<AtomicHolder<Observable<MaskedProfile>>> maskedProfileProvider;

  private Provider<BillingApi.BillingSource> paymentServiceProvider;

  /**
   * Filled from accountService(). Ten injectors take it, including both dialogs that rate or send
   * feedback.
   */
  private Provider<ApiService> clientServiceProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<Integer> maxLengthProvider;

  /**
   * Filled from rateUsTimestamp(). The rate dialog and InAppNotificationsFragment both take it.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider;

  private Provider<AppModule.RateUsCallback> analyticsConfigProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> sizeProvider;

  /**
   * Filled from nearbyAdId() with no null check. It is one of two Provider<String> fields, both
   * passed only to SettingsActivity.
   */
  private Provider<String> tokenProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> timeoutProvider;

  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> retryCountProvider;

  private Provider<String> userIdProvider;

  private Provider<User.Gender> genderProvider;

  /**
   * Filled from nearbyMinOpenCount(). Its type matches maxLengthProvider and limitProvider, so a
   * wrong argument position still compiles.
   */
  private Provider<Integer> minLengthProvider;

  /**
   * Each injector field is assigned once in initialize() and reused for every later inject call of
   * its screen type.
   */
  private MembersInjector<NotificationsSettingsFragment> notificationsSettingsFragmentInjector;

  private MembersInjector<ChatBlockerSettingsFragment> chatBlockerSettingsFragmentInjector;

  private MembersInjector<ConfirmEmailFragment> confirmEmailFragmentInjector;

  private MembersInjector<AccountSettingsFragment> accountSettingsFragmentInjector;

  private MembersInjector<PersonalInfoFragment> personalInfoFragmentInjector;

  private MembersInjector<ChangeEmailFragment> changeEmailFragmentInjector;

  private MembersInjector<ChangePasswordFragment> changePasswordFragmentInjector;

  private MembersInjector<FilterSettingsFragment> filterSettingsFragmentInjector;

  private MembersInjector<DeleteMyAccountFragment> deleteMyAccountFragmentInjector;

  private MembersInjector<SettingsFragment> settingsFragmentInjector;

  /**
   * Takes eighteen providers, more than any other injector here, and twelve of them are used by no
   * other screen.
   */
  private MembersInjector<SettingsActivity> settingsActivityInjector;

  private MembersInjector<PaymentsSettingsFragment> paymentsSettingsFragmentInjector;

  private MembersInjector<ConnectPhoneNumberFragment> connectPhoneNumberFragmentInjector;

  private MembersInjector<InAppNotificationsFragment> inAppNotificationsFragmentInjector;

  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneDialogFragmentInjector;

  private MembersInjector<RateAppDialogFragment> rateAppDialogFragmentInjector;

  private MembersInjector<FeedbackDialogFragment> feedbackDialogFragmentInjector;

  /**
   * The assert only runs when assertions are enabled. Builder.build() is the only caller and
   * always passes itself.
   */
  private DaggerSettingsActivityComponent(Builder builder) {  
    assert builder != null;
    // Runs all the wiring before build() returns, so no inject method can be reached while an
    // injector field is still null.
    initialize(builder);
  }

  /**
   * Each call returns a new Builder with nothing set. Builders share no state, so two components
   * built from them share only what their dependencies return.
   */
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Order matters. Each *_MembersInjector.create() gets the current value of the provider fields,
   * so a provider must be assigned above every injector that uses it. Moving an injector higher
   * hands it a null field.
   */
  private void initialize(final Builder builder) {
    // Reads sessionService(), not a method named after this field. If it returns null,
    // checkNotNull throws NullPointerException with this message when a fragment is injected, not
    // when the component is built.
    this.clientServiceProvider = new Factory<ApiService>() {
      // The initializer block copies builder.dependencies once, when this object is built.
      // Changing the Builder later does not affect this component.
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public ApiService get() {  
        // Calls accountService() on every get(). If it returns null, checkNotNull throws
        // NullPointerException with this message when a fragment is injected, not when the
        // component is built.
        return Preconditions.checkNotNull(
            dependencies.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Unlike most providers here, this one has no null check. A null Account goes straight into
    // the fields of every fragment and the activity that take accountProvider.
    this.accountProvider = new Factory<Account>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public Account get() {  
        // The value from account() is returned as is, so whatever account() gives, null included,
        // reaches the injected field unchanged.
        return dependencies.account(); 
      }
    };

    // Providers are passed in, not values. Nothing is resolved until injectMembers runs.
    this.feedbackDialogFragmentInjector = FeedbackDialogFragment_MembersInjector.create(clientServiceProvider, accountProvider);

    // Has the same type as intProvider2, intProvider2 and sizeProvider. Swapping them in a
    // create() call still compiles but wires the wrong counter. Go by the dependency method each
    // one reads.
    this.intProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {  
        // Calls rateUsCount(). Each get() asks again, so a rate dialog injected later may receive
        // a different preference object if the dependencies change what they return.
        return Preconditions.checkNotNull(
            dependencies.rateUsCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.longProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {  
        // Calls rateUsTimestamp(). durationProvider has the same Preference<Long> type but reads
        // connectPhoneTimeStamp() instead.
        return Preconditions.checkNotNull(
            dependencies.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.intProvider2 = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {  
        // Calls rateUsLastResponse(). This value reaches both the rate dialog and
        // InAppNotificationsFragment through the same provider object.
        return Preconditions.checkNotNull(
            dependencies.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Arguments are positional. intProvider reads getRateUsCount(), longProvider reads
    // getRateUsTimestamp() and intProvider2 reads getRateUsLastResponse(); this order must match
    // the injector's parameters.
    this.rateAppDialogFragmentInjector = RateAppDialogFragment_MembersInjector.create(clientServiceProvider, accountProvider, intProvider, longProvider, intProvider2);

    // Despite the field name, this yields the EventBus from eventBus().
    this.dataStoreProvider = new Factory<EventBus>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public EventBus get() {  
        return Preconditions.checkNotNull(
            dependencies.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reads router(); the field name does not match.
    this.eventBusProvider = new Factory<com.d.a.a_2>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.d.a.a_2 get() {  
        // Calls router() and returns it as com.d.a.a_2. A null result throws here with the message
        // below.
        return Preconditions.checkNotNull(
            dependencies.router(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appServiceProvider = new Factory<AppServiceApi>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public AppServiceApi get() {  
        // Calls appServiceApi() on every get(); nothing is kept between injections.
        return Preconditions.checkNotNull(
            dependencies.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.schedulerProvider = new Factory<Scheduler>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public Scheduler get() {  
        // Calls scheduler(). Most injectors take it right after appServiceProvider, in the second
        // position.
        return Preconditions.checkNotNull(
            dependencies.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reads getShowRateUsPopup(). It has the same type as chatFlagProvider and
    // featureEnabledProvider, so a mix-up compiles silently.
    this.notificationFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {  
        // Calls booleanResultApp(). Example: if it returns null, injecting
        // InAppNotificationsFragment throws NullPointerException while the other screens still
        // inject, because no other injector takes this provider.
        return Preconditions.checkNotNull(
            dependencies.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.chatFlagProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {  
        // Calls booleanResult(). Of the three Preference<Boolean> providers, only this one reaches
        // two screens.
        return Preconditions.checkNotNull(
            dependencies.booleanResult(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // A boxed Integer from getRateUsTimeIntervalHours(). A null value throws here rather than
    // unboxing later in the fragment.
    this.limitProvider = new Factory<Integer>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public Integer get() {  
        // Calls altIntegerFromTagManager(). A null result throws at injection time, before the
        // fragment ever reads the number.
        return Preconditions.checkNotNull(
            dependencies.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Shares longProvider and intProvider2 with the rate dialog, and chatFlagProvider with the
    // phone dialog. All of them read the same dependency methods, so every screen sees one source
    // of those values.
    this.inAppNotificationsFragmentInjector = InAppNotificationsFragment_MembersInjector.create(accountProvider, dataStoreProvider, eventBusProvider, appServiceProvider, schedulerProvider, notificationFlagProvider, longProvider, intProvider2, chatFlagProvider, limitProvider);

    this.sizeProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {  
        // Calls connectPhoneTimes(). Five fields in this class hold Provider<Preference<Integer>>,
        // so the type alone cannot tell them apart.
        return Preconditions.checkNotNull(
            dependencies.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reads getConnectPhoneTimeStamp(). It has the same type as longProvider, so keep the two
    // apart in create() arguments.
    this.durationProvider = new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Long> get() {  
        // Calls connectPhoneTimeStamp(), which only the connect-phone dialog receives.
        return Preconditions.checkNotNull(
            dependencies.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The connect-phone dialog takes only preference providers, so injecting it never asks for the
    // Activity, an account or a service.
    this.connectPhoneDialogFragmentInjector = ConnectPhoneDialogFragment_MembersInjector.create(sizeProvider, durationProvider, chatFlagProvider);

    // The only memoized provider. DoubleCheck creates the Activity on the first get() and returns
    // that same instance for the rest of this component's life. It must be assigned before
    // snackbarProvider below, which takes it as an argument.
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(builder.module));

    this.userRepositoryProvider = new Factory<UserService>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public UserService get() {  
        // Calls userService(). The same Factory object serves every injector that takes
        // userRepositoryProvider.
        return Preconditions.checkNotNull(
            dependencies.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reads settingsService().
    this.settingsRepositoryProvider = new Factory<SettingsService>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public SettingsService get() {  
        return Preconditions.checkNotNull(
            dependencies.settingsService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Six providers. The ChatBlocker injector below takes the same six, but with
    // settingsRepositoryProvider and clientServiceProvider in the other order, following its own
    // parameter list.
    this.notificationsSettingsFragmentInjector = NotificationsSettingsFragment_MembersInjector.create(appServiceProvider, schedulerProvider, userRepositoryProvider, settingsRepositoryProvider, clientServiceProvider, dataStoreProvider);

    this.chatBlockerSettingsFragmentInjector = ChatBlockerSettingsFragment_MembersInjector.create(appServiceProvider, schedulerProvider, userRepositoryProvider, clientServiceProvider, settingsRepositoryProvider, dataStoreProvider);

    // Reads isDebugBuild(). Null is rejected here like any other checked value.
    this.debugFlagProvider = new Factory<Boolean>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public Boolean get() {  
        // Calls isDebugBuild(); only ConfirmEmailFragment and SettingsActivity receive the result.
        return Preconditions.checkNotNull(
            dependencies.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.refWatcherProvider = new Factory<RefWatcher>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public RefWatcher get() {  
        // Calls refWatcher(). Each of the three screens that take it gets the value returned at
        // its own injection.
        return Preconditions.checkNotNull(
            dependencies.refWatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Seven providers. This is the only fragment injector that takes debugFlagProvider; besides
    // it, only SettingsActivity does.
    this.confirmEmailFragmentInjector = ConfirmEmailFragment_MembersInjector.create(userRepositoryProvider, eventBusProvider, dataStoreProvider, clientServiceProvider, schedulerProvider, debugFlagProvider, refWatcherProvider);

    // Four providers. dataStoreProvider comes third here, after the scheduler, not last as in the
    // notifications injectors.
    this.accountSettingsFragmentInjector = AccountSettingsFragment_MembersInjector.create(appServiceProvider, schedulerProvider, dataStoreProvider, userRepositoryProvider);

    // PersonalInfoFragment and ChangeEmailFragment take the same three providers in the same
    // order.
    this.personalInfoFragmentInjector = PersonalInfoFragment_MembersInjector.create(appServiceProvider, schedulerProvider, userRepositoryProvider);

    this.changeEmailFragmentInjector = ChangeEmailFragment_MembersInjector.create(appServiceProvider, schedulerProvider, userRepositoryProvider);

    // Same three providers as ChangeEmailFragment plus clientServiceProvider;
    // FilterSettingsFragment below is wired the same way.
    this.changePasswordFragmentInjector = ChangePasswordFragment_MembersInjector.create(appServiceProvider, schedulerProvider, userRepositoryProvider, clientServiceProvider);

    this.filterSettingsFragmentInjector = FilterSettingsFragment_MembersInjector.create(appServiceProvider, schedulerProvider, userRepositoryProvider, clientServiceProvider);

    // Three providers and no user service. Of the screen injectors built after the phone dialog,
    // this is the only one that skips userRepositoryProvider.
    this.deleteMyAccountFragmentInjector = DeleteMyAccountFragment_MembersInjector.create(appServiceProvider, schedulerProvider, clientServiceProvider);

    this.booleanStreamProvider = new Factory<AtomicHolder<Observable<Boolean>>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public AtomicHolder<Observable<Boolean>> get() {  
        // Calls unauthorizeRequest(). The holder returned is passed on as the dependencies give
        // it; this class keeps no reference.
        return Preconditions.checkNotNull(
            dependencies.unauthorizeRequest(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // SettingsFragment takes the account and the unauthorize holder along with the usual service
    // and scheduler providers.
    this.settingsFragmentInjector = SettingsFragment_MembersInjector.create(appServiceProvider, schedulerProvider, userRepositoryProvider, booleanStreamProvider, accountProvider);

    this.maskedProfileProvider = new Factory<AtomicHolder<Observable<MaskedProfile>>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public AtomicHolder<Observable<MaskedProfile>> get() {  
        // Calls paymentsRequest(). Only the payments screen receives this holder; the phone-number
        // screen gets the one from setUserPhoneNumberRequest().
        return Preconditions.checkNotNull(
            dependencies.paymentsRequest(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This is not wrapped in DoubleCheck, so each get() goes back through ProvideSnackbarFactory,
    // while the Activity it uses stays the cached one.
    this.snackbarProvider = ProvideSnackbarFactory.create(builder.module, activityProvider);

    // Reads purchaseService(); the field name does not match.
    this.accountServiceProvider = new Factory<PurchaseService>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public PurchaseService get() {  
        return Preconditions.checkNotNull(
            dependencies.purchaseService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reads productService(); the field name does not match.
    this.sessionServiceProvider = new Factory<ProductService>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public ProductService get() {  
        return Preconditions.checkNotNull(
            dependencies.productService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reads crashReportConfig(); the field name does not match.
    this.preferencesProvider = new Factory<CrashReportConfig>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public CrashReportConfig get() {  
        return Preconditions.checkNotNull(
            dependencies.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reads getDefaultPaymentMethod().
    this.paymentServiceProvider = new Factory<BillingApi.BillingSource>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public BillingApi.BillingSource get() {  
        // Calls billingSource() on the dependencies and returns the BillingApi.BillingSource
        // unchanged.
        return Preconditions.checkNotNull(
            dependencies.billingSource(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Fourteen positional arguments must follow the injector's parameter order.
    // maskedProfileProvider and phoneMaskedProfileProvider share a type, and only
    // maskedProfileProvider belongs here.
    this.paymentsSettingsFragmentInjector = PaymentsSettingsFragment_MembersInjector.create(appServiceProvider, schedulerProvider, accountProvider, maskedProfileProvider, refWatcherProvider, snackbarProvider, userRepositoryProvider, settingsRepositoryProvider, clientServiceProvider, dataStoreProvider, accountServiceProvider, sessionServiceProvider, preferencesProvider, paymentServiceProvider);

    // Reads phoneMaskedProfile(). It is only used by the connect-phone-number screen.
    this.phoneMaskedProfileProvider = new Factory<AtomicHolder<Observable<MaskedProfile>>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public AtomicHolder<Observable<MaskedProfile>> get() {  
        // Calls setUserPhoneNumberRequest(); only the ConnectPhoneNumber injector takes this
        // provider.
        return Preconditions.checkNotNull(
            dependencies.setUserPhoneNumberRequest(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Eight providers, including snackbarProvider. Whichever of this screen or the payments screen
    // is injected first, its snackbar request creates the cached Activity.
    this.connectPhoneNumberFragmentInjector = ConnectPhoneNumberFragment_MembersInjector.create(appServiceProvider, schedulerProvider, accountProvider, refWatcherProvider, snackbarProvider, phoneMaskedProfileProvider, clientServiceProvider, userRepositoryProvider);

    // Reads getFirstLaunch(); the field name does not match.
    this.featureEnabledProvider = new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Boolean> get() {  
        // Calls firstLaunch(). SettingsActivity is the only receiver.
        return Preconditions.checkNotNull(
            dependencies.firstLaunch(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.interceptorProvider = new Factory<Interceptor>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public Interceptor get() {  
        // Calls connectivityInterceptor(). The okhttp3 Interceptor goes only to SettingsActivity.
        return Preconditions.checkNotNull(
            dependencies.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.retryCountProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {  
        // Calls nearbyOpenCountdown(). In the SettingsActivity call it sits right before
        // timeoutProvider, which has the same type.
        return Preconditions.checkNotNull(
            dependencies.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.timeoutProvider = new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public com.f2prateek.rx.preferences.Preference<Integer> get() {  
        // Calls integerResult(); it reaches only SettingsActivity.
        return Preconditions.checkNotNull(
            dependencies.integerResult(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.analyticsConfigProvider = new Factory<AppModule.RateUsCallback>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public AppModule.RateUsCallback get() {  
        // Calls rateUsCallback() and returns the AppModule.RateUsCallback for SettingsActivity.
        return Preconditions.checkNotNull(
            dependencies.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // minLengthProvider and maxLengthProvider are both Provider<Integer>. Swapping them in the
    // call below compiles.
    this.minLengthProvider = new Factory<Integer>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public Integer get() {  
        // Calls nearbyMinOpenCount(). Example: passing this in maxLengthProvider's slot would give
        // SettingsActivity the nearbyMinOpenCount() value where it expects the one from
        // integerFromTagManager().
        return Preconditions.checkNotNull(
            dependencies.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.maxLengthProvider = new Factory<Integer>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public Integer get() {  
        // Calls integerFromTagManager(). The boxed value is checked for null here, so
        // SettingsActivity never receives a null Integer from this provider.
        return Preconditions.checkNotNull(
            dependencies.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // There is no null check, so a null user id reaches SettingsActivity as null.
    this.userIdProvider = new Factory<String>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public String get() {  
        // Returns stringFromTagManager() without a check, so null passes through to
        // SettingsActivity.
        return dependencies.stringFromTagManager(); 
      }
    };

    this.genderProvider = new Factory<User.Gender>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public User.Gender get() {  
        // Calls hideNewsNearbyGender(). A null User.Gender throws at injection time.
        return Preconditions.checkNotNull(
            dependencies.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // There is no null check, so a null token reaches SettingsActivity as null. It has the same
    // type as userIdProvider, so the two must not trade places.
    this.tokenProvider = new Factory<String>() {
      private final ActivityComponentBuilder dependencies;
      {
        this.dependencies = builder.dependencies;
      }

      @Override
      public String get() {  
        // Returns nearbyAdId() directly, unlike genderProvider above, which checks for null.
        return dependencies.nearbyAdId(); 
      }
    };

    // Eighteen positional arguments, several of them sharing a type: two Provider<String>, two
    // Provider<Integer>, and retryCountProvider next to timeoutProvider. Their order must follow
    // SettingsActivity_MembersInjector.create().
    this.settingsActivityInjector = SettingsActivity_MembersInjector.create(dataStoreProvider, accountProvider, clientServiceProvider, appServiceProvider, featureEnabledProvider, userRepositoryProvider, preferencesProvider, schedulerProvider, interceptorProvider, debugFlagProvider, retryCountProvider, timeoutProvider, analyticsConfigProvider, minLengthProvider, maxLengthProvider, userIdProvider, genderProvider, tokenProvider);
  }

  /**
   * Each inject method only fills the fields of its own type. Injecting the same instance twice
   * reads every dependency again.
   */
  @Override
  public void injectAccountSettingsFragment(AccountSettingsFragment accountSettingsFragment) {
    // Delegates to the injector built in initialize(). No provider is called until this line runs.
    accountSettingsFragmentInjector.injectMembers(accountSettingsFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    // The SettingsFragment injector asks for the account, the unauthorize holder and three
    // services each time this runs.
    settingsFragmentInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject3(InAppNotificationsFragment inAppNotificationsFragment) {
    // InAppNotificationsFragment takes ten providers, so this call makes ten dependency lookups.
    inAppNotificationsFragmentInjector.injectMembers(inAppNotificationsFragment);
  }

  @Override
  public void inject4(RateAppDialogFragment rateAppDialogFragment) {
    // Reads the three rate-us preferences at this point, so each dialog instance gets the
    // preference objects current at its injection.
    rateAppDialogFragmentInjector.injectMembers(rateAppDialogFragment);
  }

  @Override
  public void inject5(FeedbackDialogFragment feedbackDialogFragment) {
    // Two lookups: the API service and the account.
    feedbackDialogFragmentInjector.injectMembers(feedbackDialogFragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment) {
    // Touches only the connect-phone preferences and the booleanResult() flag.
    connectPhoneDialogFragmentInjector.injectMembers(connectPhoneDialogFragment);
  }

  @Override
  public void inject(PersonalInfoFragment personalInfoFragment) {
    personalInfoFragmentInjector.injectMembers(personalInfoFragment);
  }

  @Override
  public void inject(PaymentsSettingsFragment paymentsSettingsFragment) {
    // Fourteen lookups. The snackbar lookup may create the cached Activity if no earlier injection
    // has.
    paymentsSettingsFragmentInjector.injectMembers(paymentsSettingsFragment);
  }

  @Override
  public void inject(NotificationsSettingsFragment notificationsSettingsFragment) {
    // Resolves the same six services the chat blocker screen uses.
    notificationsSettingsFragmentInjector.injectMembers(notificationsSettingsFragment);
  }

  @Override
  public void inject38(FilterSettingsFragment filterSettingsFragment) {
    filterSettingsFragmentInjector.injectMembers(filterSettingsFragment);
  }

  @Override
  public void inject39(DeleteMyAccountFragment deleteMyAccountFragment) {
    deleteMyAccountFragmentInjector.injectMembers(deleteMyAccountFragment);
  }

  @Override
  public void inject40(ConnectPhoneNumberFragment connectPhoneNumberFragment) {
    // Like the payments screen, this asks for a snackbar, so it shares the cached Activity.
    connectPhoneNumberFragmentInjector.injectMembers(connectPhoneNumberFragment);
  }

  @Override
  public void inject41(ConfirmEmailFragment confirmEmailFragment) {
    // The only fragment injection that reads isDebugBuild().
    confirmEmailFragmentInjector.injectMembers(confirmEmailFragment);
  }

  @Override
  public void inject42(ChangePasswordFragment changePasswordFragment) {
    changePasswordFragmentInjector.injectMembers(changePasswordFragment);
  }

  @Override
  public void inject43(ChangeEmailFragment changeEmailFragment) {
    changeEmailFragmentInjector.injectMembers(changeEmailFragment);
  }

  @Override
  public void inject13(ChatBlockerSettingsFragment chatBlockerSettingsFragment) {
    chatBlockerSettingsFragmentInjector.injectMembers(chatBlockerSettingsFragment);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    // Eighteen lookups. Example: a null from userService() throws here, while nulls from
    // account(), stringFromTagManager() and nearbyAdId() are passed through without a check.
    settingsActivityInjector.injectMembers(settingsActivity);
  }

  /**
   * Both module and dependencies must be set before build(); there are no defaults.
   */
  public static final class Builder {
    /**
     * Set only through module(); it stays null until then, and build() refuses to go on while it
     * is null.
     */
    private SettingsModule module;

    /**
     * Read by every anonymous Factory through its own copy, taken while initialize() runs.
     */
    private ActivityComponentBuilder dependencies;

    private Builder() {  
    }

    /**
     * Returns the interface type. Fails with IllegalStateException naming the missing part instead
     * of building a half-wired component.
     */
    public SettingsActivityComponent build() {  
      // The module is checked before the dependencies, so if both are missing the message names
      // SettingsModule.
      if (module == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (dependencies == null) {
        throw new IllegalStateException(ActivityComponentBuilder.class.getCanonicalName() + " must be set");
      }
      // Passes this Builder to the constructor. Reusing the Builder gives a second component with
      // its own injectors and its own cached Activity.
      return new DaggerSettingsActivityComponent(this);
    }

    /**
     * Rejects null at once. Calling it again replaces the earlier module.
     */
    public Builder module(SettingsModule module) {  
      // checkNotNull throws NullPointerException right away, so a null module fails here rather
      // than in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null at once. The factories take this reference when initialize() runs inside
     * build().
     */
    public Builder dependencies(ActivityComponentBuilder activityComponentBuilder) {  
      // Replaces any earlier value; only the value present when build() runs is used.
      this.dependencies = Preconditions.checkNotNull(activityComponentBuilder);
      return this;
    }
  }
}
