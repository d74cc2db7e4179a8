/*
 * Wires the chat screens' dependencies for one ChatsActivity and its fragments. Builder takes a
 * ChatsActivityModule and a ChatsActivityComponent.Builder, and build hands both to the
 * constructor, which runs initialize once. initialize turns each value into a Provider. Parent
 * values become pass-through Factory objects, and the module's Activity-bound values become module
 * factories, most wrapped in DoubleCheck. It then feeds those providers, by position, into one
 * MembersInjector per target type. Each inject method passes its fragment or activity to the
 * matching injector, which pulls fresh values from the providers at that moment.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.MessageApi;
import com.lansadex.android.service.ProductService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.SettingsService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.BillingApi.BillingSource;
import com.lansadex.android.ui.AdBannerFragment;
import com.lansadex.android.ui.AdBannerFragment_MembersInjector;
import com.lansadex.android.ui.AdvancedProfileFragment;
import com.lansadex.android.ui.AdvancedProfileFragment_MembersInjector;
import com.lansadex.android.ui.ChatBlockerSettingsFragment;
import com.lansadex.android.ui.ChatBlockerSettingsFragment_MembersInjector;
import com.lansadex.android.ui.ChatFragment;
import com.lansadex.android.ui.ChatFragment_MembersInjector;
import com.lansadex.android.ui.ChatsActivity;
import com.lansadex.android.ui.ChatsActivity_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.DailyChatLimitDialogFragment;
import com.lansadex.android.ui.DailyChatLimitDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.GalleryFragment;
import com.lansadex.android.ui.GalleryFragment_MembersInjector;
import com.lansadex.android.ui.ImagePicker;
import com.lansadex.android.ui.ImagePickerFragment;
import com.lansadex.android.ui.ImagePickerFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.LocationViewer;
import com.lansadex.android.ui.MyChatsFragment;
import com.lansadex.android.ui.MyChatsFragment_MembersInjector;
import com.lansadex.android.ui.PurchaseProductFragment;
import com.lansadex.android.ui.PurchaseProductFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.ui.UserProfileFragment_MembersInjector;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

import rx.Observable;
import rx.Scheduler;

/**
 * Implements ChatsActivityComponent. Every fragment and activity injector gets most of its values
 * from the ChatsActivityComponent.Builder held as netModule, and the rest from ChatsActivityModule. Instances
 * come only from Builder, which refuses to build until both are set. Besides the providers and
 * injectors created once in initialize, the component keeps no state.
 */
public final class DaggerChatsActivityComponent implements ChatsActivityComponent {
	/**
	 * Each field is assigned once in initialize and never reassigned. Injectors keep the provider
	 * objects they were given, so replacing a field later would not reach an injector that already
	 * exists.
	 */
	private Provider<com.f2prateek.rx.preferences.Preference<Integer>> pageSizeSupplier;
	/**
	 * Returns the parent's rateUsTimestamp preference. It is read by both the
	 * RateAppDialogFragment and the InAppNotificationsFragment injectors.
	 */
	private Provider<com.f2prateek.rx.preferences.Preference<Long>> timestampSupplier;
	/**
	 * Returns the parent's rateUsLastResponse preference, whatever the field name suggests. It is
	 * shared by the same two injectors as timestampSupplier.
	 */
	private Provider<com.f2prateek.rx.preferences.Preference<Integer>> limitSupplier;
	/**
	 * Takes five providers: the ApiService, the Account and three rate-us preferences. Only
	 * inject4 uses it.
	 */
	private MembersInjector<RateAppDialogFragment> rateAppDialogInjector;
	/**
	 * Filled from the parent's router() with a null check. Only the InAppNotificationsFragment
	 * injector reads it.
	 */
	private Provider<com.d.a.a_2> analyticsTracker;
	private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> adsEnabledSupplier;
	private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notificationsEnabledSupplier;
	/**
	 * Boxed Integer taken from the parent's altIntegerFromTagManager. A null there throws rather
	 * than unboxing later in the fragment.
	 */
	private Provider<Integer> badgeCountSupplier;
	private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
	private Provider<com.f2prateek.rx.preferences.Preference<Integer>> chatLimitSupplier;
	private Provider<com.f2prateek.rx.preferences.Preference<Long>> chatTimeoutSupplier;
	private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;
	/**
	 * A CrashReportConfig from the parent. It reaches four injectors: GalleryFragment,
	 * UserProfileFragment, PurchaseProductFragment and ChatsActivity.
	 */
	private Provider<CrashReportConfig> preferencesStore;
	private Provider<RefWatcher> refWatcherProvider;
	private MembersInjector<GalleryFragment> galleryInjector;
	private MembersInjector<AdvancedProfileFragment> advancedProfileInjector;
	/**
	 * Memoized per component and built by the module from the shared Activity. Only the
	 * UserProfileFragment injector receives it.
	 */
	private Provider<UserProfileFragment.OnUserFollowListener> followListenerProvider;
	private MembersInjector<UserProfileFragment> userProfileInjector;
	private Provider<SettingsService> blockerSettingsStore;
	private MembersInjector<ChatBlockerSettingsFragment> chatBlockerSettingsInjector;
	/**
	 * Memoized like followListenerProvider. It is the only dependency of the ImagePickerFragment
	 * injector.
	 */
	private Provider<ImagePickerFragment.ImagePickerCallback> imagePickerCallbackProvider;
	private MembersInjector<ImagePickerFragment> imagePickerInjector;
	private Provider<PurchaseService> purchaseServiceProvider;
	private Provider<ProductService> productServiceProvider;
	private Provider<BillingSource> billingHelperProvider;
	private MembersInjector<PurchaseProductFragment> purchaseProductInjector;
	private MembersInjector<DailyChatLimitDialogFragment> dailyChatLimitInjector;
	private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> experimentFlagSupplier;
	private Provider<Interceptor> interceptorProvider;
	/**
	 * Boxed Boolean from the parent's isDebugBuild. It is checked for null like an object
	 * dependency.
	 */
	private Provider<Boolean> debugFlagSupplier;
	private Provider<com.f2prateek.rx.preferences.Preference<Integer>> retryCountSupplier;
	private Provider<com.f2prateek.rx.preferences.Preference<Integer>> cacheSizeSupplier;
	/**
	 * Holds an AppModule.RateUsCallback from the parent's rateUsCallback, whatever the field name
	 * suggests. Only the ChatsActivity injector reads it.
	 */
	private Provider<AppModule.RateUsCallback> settingsProvider;
	private Provider<Integer> pollIntervalSupplier;
	private Provider<Integer> maxAttemptsSupplier;
	private Provider<String> baseUrlSupplier;
	private Provider<User.Gender> genderProvider;
	private Provider<String> accountNameSupplier;
	/**
	 * The widest injector, with nineteen providers. It is used only by inject14.
	 */
	private MembersInjector<ChatsActivity> chatsActivityInjector;
	/**
	 * Typed EventBus despite its name. Seven injectors receive it, including MyChatsFragment,
	 * ChatFragment and ChatsActivity.
	 */
	private Provider<EventBus> contextProvider;
	/**
	 * Carries UserService, not a chat type. It is passed to eight injectors, so a change to its
	 * source reaches most screens.
	 */
	private Provider<UserService> chatServiceProvider;
	/**
	 * Carries ApiService, taken from accountService(). It has a different type from
	 * chatServiceProvider, though the names suggest otherwise.
	 */
	private Provider<ApiService> userServiceProvider;
	private Provider<AppServiceApi> paginationServiceProvider;
	private Provider<Account> accountProvider;
	private Provider<Scheduler> schedulerProvider;
	/**
	 * Passes through the parent's myChatsRequest holder. Only the MyChatsFragment injector uses
	 * it.
	 */
	private Provider<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> chatPageProvider;
	private Provider<AtomicHolder<Map<String, Observable<Boolean>>>> chatStatusMapProvider;
	private Provider<AtomicHolder<Map<String, Observable<Boolean>>>> blockedMapProvider;
	private Provider<AtomicHolder<Observable<Boolean>>> pendingFlagProvider;
	private Provider<List<String>> tagListProvider;
	private Provider<List<Chat>> chatListProvider;
	/**
	 * The single memoized Activity. Five module providers are built from it: snackbar, image
	 * picker, location viewer, follow listener and image-picker callback.
	 */
	private Provider<Activity> activityProvider;
	/**
	 * Six injectors take it, so each of those targets gets its own Snackbar built from the shared
	 * Activity at injection time.
	 */
	private Provider<Snackbar> snackbarProvider;
	/**
	 * Despite the name, this yields a Picasso instance from the parent. Four injectors use it:
	 * MyChatsFragment, ChatFragment, GalleryFragment and UserProfileFragment.
	 */
	private Provider<com.squareup.picasso.Picasso> busProvider;
	/**
	 * Comes from the parent's chatListAdId and is read only by the MyChatsFragment injector.
	 */
	private Provider<String> sessionKeyProvider;
	private MembersInjector<MyChatsFragment> myChatsInjector;
	/**
	 * MessageApi from the parent. It is used only by ChatFragment.
	 */
	private Provider<MessageApi> syncServiceProvider;
	private Provider<ImagePicker> imagePickerProvider;
	private Provider<LocationViewer> locationViewerProvider;
	/**
	 * Typed LocationSource, whatever the name suggests. Both the ChatFragment and AdBannerFragment
	 * injectors take it.
	 */
	private Provider<LocationSource> ratingServiceProvider;
	/**
	 * Comes from the parent's chatAdId and is read only by ChatFragment.
	 */
	private Provider<String> tokenProvider;
	private MembersInjector<ChatFragment> chatInjector;
	private MembersInjector<AdBannerFragment> adBannerInjector;
	private MembersInjector<FeedbackDialogFragment> feedbackInjector;

	/**
	 * Private, so Builder.build is the only entry point, and build has already rejected a missing
	 * module.
	 */
	private DaggerChatsActivityComponent(Builder builder) {
		// Evaluated only when assertions are enabled. build always passes its own Builder, so this
		// cannot fail on that path.
		assert builder != null;
		// All wiring happens here, so the component is fully populated before build returns it.
		// Every inject method depends on its injector field being non-null by then.
		initialize(builder);
	}

	/**
	 * Each call returns a fresh, empty Builder. Both chatsActivityModule and retainedComponent
	 * must be called on it before build succeeds.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters here. Each MembersInjector.create call receives the provider fields as they
	 * are at that moment, so every provider an injector uses must be assigned above it. An
	 * injector moved earlier would be handed a null provider and would fail only when a fragment
	 * is injected. activityProvider likewise has to come before every provider built from it.
	 */
	private void initialize(final Builder builder) {
		// Each anonymous Factory asks netModule again on every get(). Nothing from the parent is
		// cached here, so fragments get whatever lifetime the parent gives its objects.
		this.contextProvider =
				new Factory<EventBus>() {
					// Copied when initialize runs, so a different ChatsActivityComponent.Builder set on the
					// Builder afterwards does not reach this component.
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					// get only delegates to a named helper method. Every anonymous Factory below
					// follows the same two-method shape, so a change to one source needs only its
					// helper touched.
					@Override
					public EventBus get() {
						return eventBus();
					}

					public EventBus eventBus() {
						// A null from the parent becomes a NullPointerException with this message.
						// It is raised when a fragment is injected, not at build time.
						return Preconditions.checkNotNull(
								dependency.eventBus(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Reads the parent's userService() on every get(). The value is then handed to eight
		// injectors.
		this.chatServiceProvider =
				new Factory<UserService>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public UserService get() {
						return userService();
					}

					public UserService userService() {
						return Preconditions.checkNotNull(
								dependency.userService(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Obtained through the parent's accountService(), not a method named after the field. A
		// null fails at injection time with the standard message.
		this.userServiceProvider =
				new Factory<ApiService>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public ApiService get() {
						return accountService();
					}

					public ApiService accountService() {
						return Preconditions.checkNotNull(
								dependency.accountService(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Uses the parent's appServiceApi(). It is the most widely shared service here, passed to
		// ten of the fifteen injectors.
		this.paginationServiceProvider =
				new Factory<AppServiceApi>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public AppServiceApi get() {
						return appService();
					}

					public AppServiceApi appService() {
						return Preconditions.checkNotNull(
								dependency.appServiceApi(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Unlike most parent values, account() is passed on without a null check, so an injected
		// Account may be null.
		this.accountProvider =
				new Factory<Account>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public Account get() {
						return account();
					}

					public Account account() {
						return dependency.account();
					}
				};
		// The Scheduler is null-checked and re-read per get(). Eight injectors receive it, so
		// whichever Scheduler the parent returns governs those screens.
		this.schedulerProvider =
				new Factory<Scheduler>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public Scheduler get() {
						return scheduler();
					}

					public Scheduler scheduler() {
						return Preconditions.checkNotNull(
								dependency.scheduler(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// A fragment gets the same holder on each injection only if the parent returns the same
		// one. There is no memoization at this level.
		this.chatPageProvider =
				new Factory<AtomicHolder<Observable<Page<Chat, IndexPageable>>>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public AtomicHolder<Observable<Page<Chat, IndexPageable>>> get() {
						return myChatsRequest();
					}

					public AtomicHolder<Observable<Page<Chat, IndexPageable>>> myChatsRequest() {
						return Preconditions.checkNotNull(
								dependency.myChatsRequest(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Sourced from deleteRequest(). It holds a map of Boolean observables keyed by String, the
		// same type as blockedMapProvider.
		this.chatStatusMapProvider =
				new Factory<AtomicHolder<Map<String, Observable<Boolean>>>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public AtomicHolder<Map<String, Observable<Boolean>>> get() {
						return deleteRequest();
					}

					public AtomicHolder<Map<String, Observable<Boolean>>> deleteRequest() {
						return Preconditions.checkNotNull(
								dependency.deleteRequest(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Sourced from markAsReadRequest(). Because it matches chatStatusMapProvider's type, only
		// position in the MyChatsFragment injector call tells the two apart.
		this.blockedMapProvider =
				new Factory<AtomicHolder<Map<String, Observable<Boolean>>>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public AtomicHolder<Map<String, Observable<Boolean>>> get() {
						return markAsReadRequest();
					}

					public AtomicHolder<Map<String, Observable<Boolean>>> markAsReadRequest() {
						return Preconditions.checkNotNull(
								dependency.markAsReadRequest(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Wraps the parent's markAllAsReadRequest, a single observable rather than a per-key map.
		this.pendingFlagProvider =
				new Factory<AtomicHolder<Observable<Boolean>>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public AtomicHolder<Observable<Boolean>> get() {
						return markAllAsReadRequest();
					}

					public AtomicHolder<Observable<Boolean>> markAllAsReadRequest() {
						return Preconditions.checkNotNull(
								dependency.markAllAsReadRequest(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Pulls myChatsListIds from the parent. The list is passed on as returned, with only a
		// null check.
		this.tagListProvider =
				new Factory<List<String>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public List<String> get() {
						return myChatsListIds();
					}

					public List<String> myChatsListIds() {
						return Preconditions.checkNotNull(
								dependency.myChatsListIds(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Pulls chatsList from the parent. Like the id list above, it is read only by the
		// MyChatsFragment injector.
		this.chatListProvider =
				new Factory<List<Chat>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public List<Chat> get() {
						return chatsList();
					}

					public List<Chat> chatsList() {
						return Preconditions.checkNotNull(
								dependency.chatsList(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// DoubleCheck keeps the first result, so all providers built from activityProvider share
		// one Activity for the life of this component.
		this.activityProvider =
				DoubleCheck.provider(
						ActivityProvider
								.create(builder.appModule));
		// Not wrapped in DoubleCheck. Each get() calls the module factory again instead of reusing
		// an earlier result.
		this.snackbarProvider =
				ProvideSnackbarFactory.create(
						builder.appModule, activityProvider);
		// Null-checked wrapper around the parent's picasso(). It carries no memoization of its
		// own.
		this.busProvider =
				new Factory<com.squareup.picasso.Picasso>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.squareup.picasso.Picasso get() {
						return picasso();
					}

					public com.squareup.picasso.Picasso picasso() {
						return Preconditions.checkNotNull(
								dependency.picasso(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Passed through without a null check, so a null string reaches the fragment unchanged.
		this.sessionKeyProvider =
				new Factory<String>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public String get() {
						return chatsAdId();
					}

					public String chatsAdId() {
						return dependency.chatListAdId();
					}
				};
		// Create takes providers by position, and several here share a type: chatStatusMapProvider
		// and blockedMapProvider are both Map holders. Swapping two such arguments still compiles,
		// but it silently swaps the injected values.
		this.myChatsInjector =
				MyChatsFragment_MembersInjector.create(
						contextProvider,
						chatServiceProvider,
						userServiceProvider,
						paginationServiceProvider,
						accountProvider,
						schedulerProvider,
						chatPageProvider,
						chatStatusMapProvider,
						blockedMapProvider,
						pendingFlagProvider,
						tagListProvider,
						chatListProvider,
						snackbarProvider,
						busProvider,
						sessionKeyProvider);
		// Wraps messageApi() with a null check. Declared just before chatInjector, which is its
		// only consumer.
		this.syncServiceProvider =
				new Factory<MessageApi>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public MessageApi get() {
						return messageApi();
					}

					public MessageApi messageApi() {
						return Preconditions.checkNotNull(
								dependency.messageApi(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Memoized, so every ChatFragment injected from this component shares one ImagePicker tied
		// to the shared Activity.
		this.imagePickerProvider =
				DoubleCheck.provider(
						ImagePickerFactory.create(
								builder.appModule, activityProvider));
		// Memoized like the image picker, so one LocationViewer serves every ChatFragment from
		// this component.
		this.locationViewerProvider =
				DoubleCheck.provider(
						LocationViewerFactory.create(
								builder.appModule, activityProvider));
		// Wraps the parent's locationSource(). It must exist before both chatInjector and
		// adBannerInjector are created below.
		this.ratingServiceProvider =
				new Factory<LocationSource>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public LocationSource get() {
						return locationSource();
					}

					public LocationSource locationSource() {
						return Preconditions.checkNotNull(
								dependency.locationSource(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Same type as sessionKeyProvider and likewise unchecked for null. Keep the two distinct
		// in injector argument lists.
		this.tokenProvider =
				new Factory<String>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public String get() {
						return chatAdId();
					}

					public String chatAdId() {
						return dependency.chatAdId();
					}
				};
		// ChatFragment receives both memoized Activity-bound providers alongside the parent's
		// services. The argument order must match ChatFragment_MembersInjector.create exactly.
		this.chatInjector =
				ChatFragment_MembersInjector.create(
						paginationServiceProvider,
						schedulerProvider,
						chatServiceProvider,
						contextProvider,
						syncServiceProvider,
						imagePickerProvider,
						locationViewerProvider,
						busProvider,
						userServiceProvider,
						ratingServiceProvider,
						accountProvider,
						tokenProvider);
		// Takes four providers, none memoized here. Every injection of an AdBannerFragment asks
		// the parent again, and the Account may be null as noted earlier.
		this.adBannerInjector =
				AdBannerFragment_MembersInjector.create(
						chatServiceProvider,
						paginationServiceProvider,
						ratingServiceProvider,
						accountProvider);
		// Needs only the ApiService and the Account. It is the smallest injector apart from
		// ImagePickerFragment's.
		this.feedbackInjector =
				FeedbackDialogFragment_MembersInjector.create(userServiceProvider, accountProvider);
		// Returns the parent's rateUsCount preference, whatever the field name suggests. It is
		// read only by the RateAppDialogFragment injector.
		this.pageSizeSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Integer> get() {
						return pageSize();
					}

					public com.f2prateek.rx.preferences.Preference<Integer> pageSize() {
						return Preconditions.checkNotNull(
								dependency.rateUsCount(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Comes from rateUsTimestamp. It is created before both injectors that take it, which the
		// order rule in initialize requires.
		this.timestampSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Long> get() {
						return timestamp();
					}

					public com.f2prateek.rx.preferences.Preference<Long> timestamp() {
						return Preconditions.checkNotNull(
								dependency.rateUsTimestamp(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Comes from rateUsLastResponse, not from a limit setting. It is reused unchanged by the
		// InAppNotificationsFragment injector.
		this.limitSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Integer> get() {
						return limit();
					}

					public com.f2prateek.rx.preferences.Preference<Integer> limit() {
						return Preconditions.checkNotNull(
								dependency.rateUsLastResponse(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// timestampSupplier and limitSupplier are shared with the InAppNotificationsFragment
		// injector below. Every get() still reaches the parent, so both fragments see whatever it
		// returns at that moment.
		this.rateAppDialogInjector =
				RateAppDialogFragment_MembersInjector.create(
						userServiceProvider,
						accountProvider,
						pageSizeSupplier,
						timestampSupplier,
						limitSupplier);
		// Reads the parent's router() on each get() and rejects null.
		this.analyticsTracker =
				new Factory<com.d.a.a_2>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.d.a.a_2 get() {
						return router();
					}

					public com.d.a.a_2 router() {
						return Preconditions.checkNotNull(
								dependency.router(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Backed by the parent's booleanResultApp. Only the InAppNotificationsFragment injector
		// reads it.
		this.adsEnabledSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Boolean> get() {
						return adsEnabled();
					}

					public com.f2prateek.rx.preferences.Preference<Boolean> adsEnabled() {
						return Preconditions.checkNotNull(
								dependency.booleanResultApp(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Backed by booleanResult. It is assigned here so it already exists when the
		// ConnectPhoneDialogFragment injector is built further down, since that injector also
		// takes it.
		this.notificationsEnabledSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Boolean> get() {
						return notificationsEnabled();
					}

					public com.f2prateek.rx.preferences.Preference<Boolean> notificationsEnabled() {
						return Preconditions.checkNotNull(
								dependency.booleanResult(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Boxed values such as this one, pollInterval, maxAttempts and debugFlag are null-checked
		// like the object dependencies. A null therefore fails at injection time.
		this.badgeCountSupplier =
				new Factory<Integer>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public Integer get() {
						return badgeCount();
					}

					public Integer badgeCount() {
						return Preconditions.checkNotNull(
								dependency.altIntegerFromTagManager(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Takes ten providers. Three of them, timestampSupplier, limitSupplier and
		// notificationsEnabledSupplier, are shared with other dialog injectors.
		this.inAppNotificationsInjector =
				InAppNotificationsFragment_MembersInjector.create(
						accountProvider,
						contextProvider,
						analyticsTracker,
						paginationServiceProvider,
						schedulerProvider,
						adsEnabledSupplier,
						timestampSupplier,
						limitSupplier,
						notificationsEnabledSupplier,
						badgeCountSupplier);
		// Returns the parent's connectPhoneTimes preference. It is only read by the
		// ConnectPhoneDialogFragment injector.
		this.chatLimitSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Integer> get() {
						return chatLimit();
					}

					public com.f2prateek.rx.preferences.Preference<Integer> chatLimit() {
						return Preconditions.checkNotNull(
								dependency.connectPhoneTimes(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Shares its Long type with timestampSupplier. Positional injector arguments must not mix
		// them up.
		this.chatTimeoutSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Long> get() {
						return chatTimeout();
					}

					public com.f2prateek.rx.preferences.Preference<Long> chatTimeout() {
						return Preconditions.checkNotNull(
								dependency.connectPhoneTimeStamp(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// All three inputs are preference providers. The injector touches no service and no
		// Account.
		this.connectPhoneInjector =
				ConnectPhoneDialogFragment_MembersInjector.create(
						chatLimitSupplier, chatTimeoutSupplier, notificationsEnabledSupplier);
		// Null-checked CrashReportConfig from the parent. It must exist before the gallery,
		// user-profile, purchase and activity injectors below.
		this.preferencesStore =
				new Factory<CrashReportConfig>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public CrashReportConfig get() {
						return crashReportConfig();
					}

					public CrashReportConfig crashReportConfig() {
						return Preconditions.checkNotNull(
								dependency.crashReportConfig(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// A LeakCanary RefWatcher from the parent. Only GalleryFragment and UserProfileFragment
		// receive it.
		this.refWatcherProvider =
				new Factory<RefWatcher>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public RefWatcher get() {
						return refWatcher();
					}

					public RefWatcher refWatcher() {
						return Preconditions.checkNotNull(
								dependency.refWatcher(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Takes eight providers, including the unmemoized snackbar, so each GalleryFragment
		// injection asks the module for a Snackbar.
		this.galleryInjector =
				GalleryFragment_MembersInjector.create(
						userServiceProvider,
						paginationServiceProvider,
						preferencesStore,
						accountProvider,
						busProvider,
						refWatcherProvider,
						snackbarProvider,
						schedulerProvider);
		// Five providers and no preferences. The snackbar comes from a fresh module call on each
		// injection, while the Activity behind it stays shared.
		this.advancedProfileInjector =
				AdvancedProfileFragment_MembersInjector.create(
						snackbarProvider,
						userServiceProvider,
						accountProvider,
						paginationServiceProvider,
						chatServiceProvider);
		// Memoized, so every UserProfileFragment injected from this component reports to the same
		// follow listener.
		this.followListenerProvider =
				DoubleCheck.provider(
						UserFollowListenerFactory.create(
								builder.appModule, activityProvider));
		// Takes eleven providers. followListenerProvider is the only memoized one, so the listener
		// is the one value every UserProfileFragment is sure to share.
		this.userProfileInjector =
				UserProfileFragment_MembersInjector.create(
						chatServiceProvider,
						userServiceProvider,
						schedulerProvider,
						snackbarProvider,
						followListenerProvider,
						refWatcherProvider,
						preferencesStore,
						contextProvider,
						paginationServiceProvider,
						busProvider,
						accountProvider);
		// Wraps settingsService(). It is read solely by the ChatBlockerSettingsFragment injector.
		this.blockerSettingsStore =
				new Factory<SettingsService>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public SettingsService get() {
						return settingsService();
					}

					public SettingsService settingsService() {
						return Preconditions.checkNotNull(
								dependency.settingsService(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Six providers, all from the parent. Nothing Activity-bound reaches this fragment.
		this.chatBlockerSettingsInjector =
				ChatBlockerSettingsFragment_MembersInjector.create(
						paginationServiceProvider,
						schedulerProvider,
						chatServiceProvider,
						userServiceProvider,
						blockerSettingsStore,
						contextProvider);
		// Memoized, so every ImagePickerFragment shares one callback derived from the shared
		// Activity.
		this.imagePickerCallbackProvider =
				DoubleCheck.provider(
						ImagePickerCallbackFactory.create(
								builder.appModule, activityProvider));
		// Its only input is the memoized callback, so this injector depends on the module alone
		// and not on the parent.
		this.imagePickerInjector =
				ImagePickerFragment_MembersInjector.create(imagePickerCallbackProvider);
		// Null-checked PurchaseService. It is consumed only by PurchaseProductFragment.
		this.purchaseServiceProvider =
				new Factory<PurchaseService>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public PurchaseService get() {
						return purchaseService();
					}

					public PurchaseService purchaseService() {
						return Preconditions.checkNotNull(
								dependency.purchaseService(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// ProductService is shared by two injectors: PurchaseProductFragment and
		// DailyChatLimitDialogFragment.
		this.productServiceProvider =
				new Factory<ProductService>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public ProductService get() {
						return productService();
					}

					public ProductService productService() {
						return Preconditions.checkNotNull(
								dependency.productService(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Null-checked BillingSource. It is the last of the parent values that
		// PurchaseProductFragment needs.
		this.billingHelperProvider =
				new Factory<BillingSource>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public BillingSource get() {
						return billingSource();
					}

					public BillingSource billingSource() {
						return Preconditions.checkNotNull(
								dependency.billingSource(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Takes ten providers. productServiceProvider and billingHelperProvider must both be
		// assigned above this call.
		this.purchaseProductInjector =
				PurchaseProductFragment_MembersInjector.create(
						paginationServiceProvider,
						schedulerProvider,
						accountProvider,
						contextProvider,
						snackbarProvider,
						chatServiceProvider,
						purchaseServiceProvider,
						productServiceProvider,
						preferencesStore,
						billingHelperProvider);
		// Needs only the Account, which may be null, and the ProductService.
		this.dailyChatLimitInjector =
				DailyChatLimitDialogFragment_MembersInjector.create(
						accountProvider, productServiceProvider);
		// Returns the parent's firstLaunch preference, whatever the field name suggests.
		this.experimentFlagSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Boolean> get() {
						return experimentFlag();
					}

					public com.f2prateek.rx.preferences.Preference<Boolean> experimentFlag() {
						return Preconditions.checkNotNull(
								dependency.firstLaunch(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Returns the parent's connectivityInterceptor. It is an OkHttp Interceptor handed only to
		// ChatsActivity.
		this.interceptorProvider =
				new Factory<Interceptor>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public Interceptor get() {
						return interceptor();
					}

					public Interceptor interceptor() {
						return Preconditions.checkNotNull(
								dependency.connectivityInterceptor(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		this.debugFlagSupplier =
				new Factory<Boolean>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public Boolean get() {
						return debugFlag();
					}

					public Boolean debugFlag() {
						return Preconditions.checkNotNull(
								dependency.isDebugBuild(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Comes from nearbyOpenCountdown, not from a retry setting.
		this.retryCountSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Integer> get() {
						return retryCount();
					}

					public com.f2prateek.rx.preferences.Preference<Integer> retryCount() {
						return Preconditions.checkNotNull(
								dependency.nearbyOpenCountdown(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Comes from integerResult. It is a preference of the same Integer type as
		// retryCountSupplier, so its position in the ChatsActivity argument list matters.
		this.cacheSizeSupplier =
				new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public com.f2prateek.rx.preferences.Preference<Integer> get() {
						return cacheSize();
					}

					public com.f2prateek.rx.preferences.Preference<Integer> cacheSize() {
						return Preconditions.checkNotNull(
								dependency.integerResult(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Reads rateUsCallback and rejects null. The helper's name does not reflect that source.
		this.settingsProvider =
				new Factory<AppModule.RateUsCallback>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public AppModule.RateUsCallback get() {
						return analyticsConfig();
					}

					public AppModule.RateUsCallback analyticsConfig() {
						return Preconditions.checkNotNull(
								dependency.rateUsCallback(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Boxed Integer from nearbyMinOpenCount. A null throws at injection time.
		this.pollIntervalSupplier =
				new Factory<Integer>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public Integer get() {
						return pollInterval();
					}

					public Integer pollInterval() {
						return Preconditions.checkNotNull(
								dependency.nearbyMinOpenCount(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Boxed Integer from integerFromTagManager, checked like pollIntervalSupplier.
		this.maxAttemptsSupplier =
				new Factory<Integer>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public Integer get() {
						return maxAttempts();
					}

					public Integer maxAttempts() {
						return Preconditions.checkNotNull(
								dependency.integerFromTagManager(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Returned without a null check, unlike most parent values.
		this.baseUrlSupplier =
				new Factory<String>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public String get() {
						return baseUrl();
					}

					public String baseUrl() {
						return dependency.stringFromTagManager();
					}
				};
		// Returns hideNewsNearbyGender as a User.Gender. A null is rejected even though the type
		// is an enum-like value.
		this.genderProvider =
				new Factory<User.Gender>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public User.Gender get() {
						return gender();
					}

					public User.Gender gender() {
						return Preconditions.checkNotNull(
								dependency.hideNewsNearbyGender(),
								"Cannot return null from a non-@Nullable component method");
					}
				};
		// Also unchecked for null, and the same type as baseUrlSupplier.
		this.accountNameSupplier =
				new Factory<String>() {
					private final ChatsActivityComponent.Builder dependency = builder.netModule;

					@Override
					public String get() {
						return accountName();
					}

					public String accountName() {
						return dependency.nearbyAdId();
					}
				};
		// This is the longest argument list. pollIntervalSupplier and maxAttemptsSupplier are both
		// Provider<Integer>, and baseUrlSupplier and accountNameSupplier are both
		// Provider<String>, so positions must match create exactly.
		this.chatsActivityInjector =
				ChatsActivity_MembersInjector.create(
						contextProvider,
						accountProvider,
						userServiceProvider,
						paginationServiceProvider,
						experimentFlagSupplier,
						chatServiceProvider,
						preferencesStore,
						schedulerProvider,
						interceptorProvider,
						debugFlagSupplier,
						retryCountSupplier,
						cacheSizeSupplier,
						settingsProvider,
						pollIntervalSupplier,
						maxAttemptsSupplier,
						baseUrlSupplier,
						genderProvider,
						accountNameSupplier,
						snackbarProvider);
	}

	/**
	 * Injecting the same instance twice fills it again. Memoized providers return the same
	 * objects; the rest call their source again.
	 */
	@Override
	public void inject(MyChatsFragment myChatsFragment) {
		// Like every inject method here, this only forwards to the injector built in initialize.
		// Calling it before build returns is impossible, because the constructor finishes
		// initialize first.
		myChatsInjector.injectMembers(myChatsFragment);
	}

	@Override
	public void inject12(ChatFragment chatFragment) {
		// Reuses the memoized ImagePicker and LocationViewer across calls. The other eight
		// ChatFragment dependencies are fetched again on each call.
		chatInjector.injectMembers(chatFragment);
	}

	@Override
	public void inject10(AdBannerFragment adBannerFragment) {
		adBannerInjector.injectMembers(adBannerFragment);
	}

	@Override
	public void inject5(FeedbackDialogFragment feedbackDialogFragment) {
		feedbackInjector.injectMembers(feedbackDialogFragment);
	}

	@Override
	public void inject4(RateAppDialogFragment rateAppDialogFragment) {
		// Each call re-reads the three rate-us preferences from the parent. A dialog injected
		// twice therefore sees whatever the parent returns the second time.
		rateAppDialogInjector.injectMembers(rateAppDialogFragment);
	}

	@Override
	public void inject3(InAppNotificationsFragment inAppNotificationsFragment) {
		inAppNotificationsInjector.injectMembers(inAppNotificationsFragment);
	}

	@Override
	public void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment) {
		// Fills the dialog from three preference providers only. No Account or service is
		// involved.
		connectPhoneInjector.injectMembers(connectPhoneDialogFragment);
	}

	@Override
	public void inject2(GalleryFragment galleryFragment) {
		galleryInjector.injectMembers(galleryFragment);
	}

	@Override
	public void injectAdvancedProfileFragment(
			AdvancedProfileFragment advancedProfileFragment) {
		advancedProfileInjector.injectMembers(advancedProfileFragment);
	}

	@Override
	public void inject7(UserProfileFragment userProfileFragment) {
		userProfileInjector.injectMembers(userProfileFragment);
	}

	@Override
	public void inject13(ChatBlockerSettingsFragment chatBlockerSettingsFragment) {
		chatBlockerSettingsInjector.injectMembers(chatBlockerSettingsFragment);
	}

	@Override
	public void inject(ImagePickerFragment imagePickerFragment) {
		// Every ImagePickerFragment injected through this component receives the same callback
		// object.
		imagePickerInjector.injectMembers(imagePickerFragment);
	}

	@Override
	public void inject8(PurchaseProductFragment purchaseProductFragment) {
		purchaseProductInjector.injectMembers(purchaseProductFragment);
	}

	@Override
	public void inject11(DailyChatLimitDialogFragment dailyChatLimitDialogFragment) {
		dailyChatLimitInjector.injectMembers(dailyChatLimitDialogFragment);
	}

	@Override
	public void inject14(ChatsActivity chatsActivity) {
		// The ChatsActivity receives a Snackbar built from the memoized Activity, which is the
		// Activity the module supplied.
		chatsActivityInjector.injectMembers(chatsActivity);
	}

	/**
	 * Collects the two required inputs. build may be called more than once, and each call yields a
	 * separate component with its own memoized Activity and other DoubleCheck values.
	 */
	public static final class Builder {
		/**
		 * Supplies the Activity and every provider derived from it. initialize reads it once.
		 */
		private ChatsActivityModule appModule;
		/**
		 * Copied into each anonymous Factory during initialize. All non-Activity values come from
		 * it.
		 */
		private ChatsActivityComponent.Builder netModule;

		/**
		 * Private, so builder() is the only way to obtain a Builder.
		 */
		private Builder() {
		}

		/**
		 * Checked in this order, so when both are missing the message names ChatsActivityModule.
		 */
		public ChatsActivityComponent build() {
			if (appModule == null) {
				throw new IllegalStateException(
						ChatsActivityModule.class.getCanonicalName() + " must be set");
			}
			if (netModule == null) {
				throw new IllegalStateException(
						ChatsActivityComponent.Builder.class.getCanonicalName() + " must be set");
			}
			// Both fields are read while the component is constructed. Later setter calls on this
			// Builder do not change a component already returned.
			return new DaggerChatsActivityComponent(this);
		}

		/**
		 * A null argument throws NullPointerException at once, so build's IllegalStateException
		 * only ever means a module was never set.
		 */
		public Builder chatsActivityModule(ChatsActivityModule appModule) {
			this.appModule = Preconditions.checkNotNull(appModule);
			// Returns this for chaining. Calling the setter again replaces the module for any
			// later build call.
			return this;
		}

		/**
		 * The setter's name differs from the field it fills. Like chatsActivityModule, it rejects
		 * null at once.
		 */
		public Builder retainedComponent(ChatsActivityComponent.Builder netModule) {
			this.netModule = Preconditions.checkNotNull(netModule);
			return this;
		}
	}
}
