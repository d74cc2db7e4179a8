/*
 * Builds the object graph for MainActivity and 28 other classes from two inputs, a
 * MainActivityModule and a MainActivityDependencies, which the nested Builder collects and build()
 * checks before the private constructor runs. initialize then assigns every provider field and,
 * interleaved with them, one MembersInjector per served class. Each injector captures the provider
 * fields as they stand when it is created, so the order of assignment is part of the contract.
 * Five providers are built from the module: activity itself, plus snackbar, toolbar and two
 * callbacks that take the activity provider as input, and all but snackbar are wrapped in
 * DoubleCheck. Every other provider is an anonymous Factory that forwards each get() to one method
 * on the dependencies object, and the public inject methods only pass their argument to the
 * matching injector.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.AdBannerFragment;
import com.lansadex.android.ui.AdBannerFragment_MembersInjector;
import com.lansadex.android.ui.AdvancedProfileFragment;
import com.lansadex.android.ui.AdvancedProfileFragment_MembersInjector;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.EditMessageStatusFragment;
import com.lansadex.android.ui.EditMessageStatusFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.FollowersListFragment;
import com.lansadex.android.ui.FollowersListFragment_MembersInjector;
import com.lansadex.android.ui.GalleryFragment;
import com.lansadex.android.ui.GalleryFragment_MembersInjector;
import com.lansadex.android.ui.ImagePickerFragment;
import com.lansadex.android.ui.ImagePickerFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.LikedYouListFragment;
import com.lansadex.android.ui.LikedYouListFragment_MembersInjector;
import com.lansadex.android.ui.LookingForFragment;
import com.lansadex.android.ui.LookingForFragment_MembersInjector;
import com.lansadex.android.ui.MainActivity;
import com.lansadex.android.ui.MainActivity_MembersInjector;
import com.lansadex.android.ui.MainFragment;
import com.lansadex.android.ui.MainFragment_MembersInjector;
import com.lansadex.android.ui.MatchListFragment;
import com.lansadex.android.ui.MatchListFragment_MembersInjector;
import com.lansadex.android.ui.MyChatsFragment;
import com.lansadex.android.ui.MyChatsFragment_MembersInjector;
import com.lansadex.android.ui.MyGalleryFragment;
import com.lansadex.android.ui.MyGalleryFragment_MembersInjector;
import com.lansadex.android.ui.MyProfileDetailsFragment;
import com.lansadex.android.ui.MyProfileDetailsFragment_MembersInjector;
import com.lansadex.android.ui.MyProfileTabsFragment;
import com.lansadex.android.ui.MyProfileTabsFragment_MembersInjector;
import com.lansadex.android.ui.NearByFragment;
import com.lansadex.android.ui.NearByFragment_MembersInjector;
import com.lansadex.android.ui.NewsFeedFragment;
import com.lansadex.android.ui.NewsFeedFragment_MembersInjector;
import com.lansadex.android.ui.NotificationFragment;
import com.lansadex.android.ui.NotificationFragment_MembersInjector;
import com.lansadex.android.ui.PlayFragment;
import com.lansadex.android.ui.PlayFragment_MembersInjector;
import com.lansadex.android.ui.ProfilesFragment;
import com.lansadex.android.ui.ProfilesFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;
import com.lansadex.android.ui.UserInfoEditFragment;
import com.lansadex.android.ui.UserInfoEditFragment_MembersInjector;
import com.lansadex.android.ui.UserProfileFragment;
import com.lansadex.android.ui.UserProfileFragment_MembersInjector;
import com.lansadex.android.ui.ViewPhotoFragment;
import com.lansadex.android.ui.ViewPhotoFragment_MembersInjector;
import com.lansadex.android.ui.widget.TopUsersFragment;
import com.lansadex.android.ui.widget.TopUsersFragment_MembersInjector;
import com.lansadex.android.ui.widget.TopUsersListFragment;
import com.lansadex.android.ui.widget.TopUsersListFragment_MembersInjector;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Scheduler;
import rx.Single;

/**
 * Component that supplies fields to MainActivity and its fragments. It can only be built through
 * Builder, which insists on both a MainActivityModule and a MainActivityDependencies. Every
 * provider below reads from one of those two objects.
 */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Each field is assigned exactly once, in initialize, and never reassigned. Until initialize
   * runs they are all null.
   */
  private Provider<UserService> userService;
  /**
   * Holds the EventBus taken from dependency.eventBus(). Eight injectors receive it, among them
   * MainFragment and MainActivity, so changing its source touches the activity and several
   * fragments at once.
   */
  private Provider<EventBus> appPreferences;
  /**
   * Supplies the AppServiceApi from dependency.appServiceApi(). Every injector takes it except
   * those of FeedbackDialogFragment, RateAppDialogFragment, ConnectPhoneDialogFragment,
   * ImagePickerFragment and NotificationFragment.
   */
  private Provider<com.lansadex.android.service.AppServiceApi> networkService;
  /**
   * Supplies the Scheduler from dependency.scheduler(). The injectors of FeedbackDialogFragment,
   * RateAppDialogFragment, ConnectPhoneDialogFragment, AdBannerFragment, AdvancedProfileFragment
   * and ImagePickerFragment are the only ones that leave it out.
   */
  private Provider<Scheduler> backgroundScheduler;
  private Provider<ApiService> pageService;
  private Provider<com.squareup.picasso.Picasso> eventBus;
  /**
   * Wrapped in DoubleCheck, so the first get() creates the Activity through the module and every
   * later get() on this component returns that same object. snackbar, toolbar and both callbacks
   * are built on this provider rather than on a fresh lookup.
   */
  private Provider<Activity> activity;
  /**
   * Unlike activity, this provider is not wrapped in DoubleCheck, so this class keeps no Snackbar
   * of its own between calls. Nineteen injectors take it.
   */
  private Provider<Snackbar> snackbar;
  /**
   * Taken by every injector except those of ConnectPhoneDialogFragment and ImagePickerFragment, so
   * a change to how the Account is found reaches 27 of the 29 injected classes.
   */
  private Provider<Account> account;
  /**
   * One MembersInjector per served class, and each is read only by its matching inject method.
   * None is shared between two classes, even where the argument lists are identical, as for
   * LikedYouListFragment and MatchListFragment.
   */
  private MembersInjector<MyProfileDetailsFragment> myProfileDetailsFragmentInjector;
  private MembersInjector<ViewPhotoFragment> viewPhotoFragmentInjector;
  private MembersInjector<LookingForFragment> lookingForFragmentInjector;
  private MembersInjector<UserInfoEditFragment> userInfoEditFragmentInjector;
  private MembersInjector<FeedbackDialogFragment> feedbackDialogFragmentInjector;
  /**
   * integerSourceP, longSourceQ and integerSourceR are fed by dependency.rateUsCount(),
   * rateUsTimestamp() and rateUsLastResponse(), in that order. P reaches only
   * RateAppDialogFragment, while Q and R also reach InAppNotificationsFragment.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerSourceP;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longSourceQ;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerSourceR;
  private MembersInjector<RateAppDialogFragment> rateAppDialogFragmentInjector;
  /**
   * Fed by dependency.router().
   */
  private Provider<com.d.a.a_2> analyticsTracker;
  /**
   * booleanSourceU comes from dependency.booleanResultApp() and reaches only
   * InAppNotificationsFragment. booleanSourceV comes from dependency.booleanResult() and reaches
   * both InAppNotificationsFragment and ConnectPhoneDialogFragment.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanSourceU;
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> booleanSourceV;
  /**
   * Fed by dependency.altIntegerFromTagManager(). InAppNotificationsFragment is the only class
   * that receives it.
   */
  private Provider<Integer> integerValue;
  private MembersInjector<InAppNotificationsFragment> inAppNotificationsFragmentInjector;
  /**
   * integerSourceY and longSourceZ read connectPhoneTimes() and connectPhoneTimeStamp().
   * ConnectPhoneDialogFragment is their only consumer.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> integerSourceY;
  private Provider<com.f2prateek.rx.preferences.Preference<Long>> longSourceZ;
  private MembersInjector<ConnectPhoneDialogFragment> connectPhoneDialogFragmentInjector;
  /**
   * Twelve injectors take this CrashReportConfig provider, the first being MyGalleryFragment's, so
   * it must be assigned before that injector is created.
   */
  private Provider<CrashReportConfig> photoLoader;
  /**
   * Fed by dependency.providePhotos() and given only to MyGalleryFragment.
   */
  private Provider<List<Photo>> photoList;
  /**
   * Eleven injectors take this RefWatcher, from MyGalleryFragment's through MatchListFragment's.
   */
  private Provider<RefWatcher> refWatcher;
  private MembersInjector<MyGalleryFragment> myGalleryFragmentInjector;
  private MembersInjector<MyProfileTabsFragment> myProfileTabsFragmentInjector;
  /**
   * This provider and the six fields after it, through timestamp, reach only NewsFeedFragment. The
   * AtomicHolder instances they pass along are produced by the dependency and are never read or
   * written by this class.
   */
  private Provider<com.lansadex.android.util.AtomicHolder<Observable<Page<Feed, IndexPageable>>>> feedPageSource;
  private Provider<com.lansadex.android.util.AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> pairBooleanResultSource;
  private Provider<com.lansadex.android.util.AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> feedSingleMapSource;
  private Provider<com.lansadex.android.util.AtomicHolder<? extends List<Feed>>> feedListSource;
  private Provider<List<String>> stringList;
  /**
   * cacheKey is read from dependency.stringFromTagManagerApp(), and timestamp from
   * dependency.longFromTagManager().
   */
  private Provider<String> cacheKey;
  private Provider<Long> timestamp;
  private MembersInjector<NewsFeedFragment> newsFeedFragmentInjector;
  /**
   * Fed by provideTopUsers() and given only to TopUsersFragment. topProfilesList below has the
   * same type but a different source.
   */
  private Provider<List<MaskedProfile>> maskedProfileList;
  private MembersInjector<TopUsersFragment> topUsersFragmentInjector;
  /**
   * Wrapped in DoubleCheck like activity, so the six list-style injectors that take it all get a
   * provider that hands out one Toolbar per component.
   */
  private Provider<Toolbar> toolbar;
  /**
   * topProfilesList and topUserIds come from provideTopProfilesList() and
   * provideTopUsersListIds(), and they reach only TopUsersListFragment.
   */
  private Provider<List<MaskedProfile>> topProfilesList;
  private Provider<List<String>> topUserIds;
  private MembersInjector<TopUsersListFragment> topUsersListFragmentInjector;
  /**
   * These three category maps come from getProfileLists(), getUserIdLists() and
   * getProfilePageRequests().
   */
  private Provider<Map<String, List<MaskedProfile>>> profilesByCategory;
  private Provider<Map<String, List<String>>> profileIdsByCategory;
  private Provider<Map<String, com.lansadex.android.util.AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>> profilePagesByCategory;
  /**
   * Fed by getUnlockRequests(). It is keyed by Pair<String, Integer> like pairBooleanResultSource
   * and likeResultSource, but its values are Observable<MaskedProfile>.
   */
  private Provider<com.lansadex.android.util.AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>> profilePairSource;
  private Provider<LocationSource> adService;
  /**
   * apiKey reads nearbyNativeAdId() and lastUpdate reads nearbyNativeAdPeriod(). Both reach only
   * NearByFragment.
   */
  private Provider<String> apiKey;
  private Provider<Long> lastUpdate;
  private MembersInjector<NearByFragment> nearByFragmentInjector;
  private MembersInjector<ProfilesFragment> profilesFragmentInjector;
  /**
   * chatPageSource through chatFilter reach only MyChatsFragment. chatIds and chatList come from
   * provideMyChatsListIds() and provideChatsList(), and chatFilter comes from chatListAdId().
   */
  private Provider<com.lansadex.android.util.AtomicHolder<Observable<Page<Chat, IndexPageable>>>> chatPageSource;
  private Provider<com.lansadex.android.util.AtomicHolder<Map<String, Observable<Boolean>>>> booleanMapSource;
  private Provider<com.lansadex.android.util.AtomicHolder<Map<String, Observable<Boolean>>>> booleanMapSourceTwo;
  private Provider<com.lansadex.android.util.AtomicHolder<Observable<Boolean>>> booleanSource;
  private Provider<List<String>> chatIds;
  private Provider<List<Chat>> chatList;
  private Provider<String> chatFilter;
  private MembersInjector<MyChatsFragment> myChatsFragmentInjector;
  private MembersInjector<AdBannerFragment> adBannerFragmentInjector;
  private MembersInjector<GalleryFragment> galleryFragmentInjector;
  private MembersInjector<AdvancedProfileFragment> advancedProfileFragmentInjector;
  /**
   * Wrapped in DoubleCheck and given only to UserProfileFragment.
   */
  private Provider<UserProfileFragment.OnUserFollowListener> onUserFollowListener;
  private MembersInjector<UserProfileFragment> userProfileFragmentInjector;
  private Provider<ImagePickerFragment.ImagePickerCallback> imagePickerCallback;
  private MembersInjector<ImagePickerFragment> imagePickerFragmentInjector;
  /**
   * preferenceFlags through flashMessageSource reach only PlayFragment.
   */
  private Provider<Map<String, Boolean>> preferenceFlags;
  private Provider<List<MaskedProfile>> playProfiles;
  private Provider<List<MaskedProfile>> playMatches;
  private Provider<com.lansadex.android.util.AtomicHolder<Observable<List<MaskedProfile>>>> playProfileSource;
  private Provider<com.lansadex.android.util.AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>> flashMessageSource;
  private MembersInjector<PlayFragment> playFragmentInjector;
  /**
   * Fed by connectivityInterceptor().
   */
  private Provider<Interceptor> interceptor;
  /**
   * Read from dependency.isDebugBuild().
   */
  private Provider<Boolean> premiumEnabled;
  /**
   * unreadCountSource reads nearbyOpenCountdown(), and notificationCountSource reads
   * integerResult().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> unreadCountSource;
  private Provider<com.f2prateek.rx.preferences.Preference<Integer>> notificationCountSource;
  /**
   * Read from dependency.rateUsCallback().
   */
  private Provider<AppModule.RateUsCallback> settingsProvider;
  /**
   * pageSize reads nearbyMinOpenCount(), and maxItems reads integerFromTagManager().
   */
  private Provider<Integer> pageSize;
  private Provider<Integer> maxItems;
  /**
   * locale reads stringFromTagManager(), gender reads hideNewsNearbyGender(), and deviceId reads
   * nearbyAdId().
   */
  private Provider<String> locale;
  private Provider<User.Gender> gender;
  private Provider<String> deviceId;
  private MembersInjector<MainFragment> mainFragmentInjector;
  private MembersInjector<EditMessageStatusFragment> editMessageStatusFragmentInjector;
  private MembersInjector<FollowersListFragment> followersListFragmentInjector;
  private Provider<com.lansadex.android.util.AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> likeResultSource;
  private MembersInjector<LikedYouListFragment> likedYouListFragmentInjector;
  private MembersInjector<NotificationFragment> notificationFragmentInjector;
  private MembersInjector<MatchListFragment> matchListFragmentInjector;
  /**
   * Read from dependency.firstLaunch().
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> permissionSource;
  /**
   * Created last in initialize and read only by inject33.
   */
  private MembersInjector<MainActivity> mainActivityInjector;

  /**
   * Reached only from Builder.build, which has already rejected a missing module or dependency.
   * The assert runs only when assertions are enabled, so it is not the real guard.
   */
  private DaggerMainActivityComponent(Builder builder) {
    assert builder != null;
    // initialize reads builder.appModule and builder.dependency without checking them again, so it
    // relies on build() having already rejected a missing one.
    initialize(builder);
  }

  /**
   * Entry point for creating the component. Set both the module and the dependency before calling
   * build().
   */
  public static Builder builder() {
    // Each call returns a new Builder. Each build() creates fresh providers, so every component
    // gets its own DoubleCheck caches for the Activity, Toolbar and callbacks, even when two
    // components are built from one module.
    return new Builder();
  }

  /**
   * Order matters here. Every create call receives the provider fields as they stand at that
   * moment. A field used before its assignment is passed as null, and that null stays inside the
   * injector. New providers must be assigned above the first injector that takes them.
   */
  private void initialize(final Builder builder) {

    // Pattern shared by every Factory below. It copies builder.dependency into its own final field
    // when it is created, so the built component no longer depends on the builder. get() asks the
    // dependency again on every call and keeps nothing. A null answer ends in a
    // NullPointerException carrying the message shown.
    this.userService =
        new Factory<UserService>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public UserService get() {
            // Example: if userService() returns null, this get() throws a NullPointerException
            // with the message below, and the inject call that needed the UserService fails at
            // that point. Providers with no check, such as account, pass the null on instead.
            return Preconditions.checkNotNull(
                dependency.userService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // appPreferences carries the EventBus returned by dependency.eventBus(). Injectors receive it
    // under this field name.
    this.appPreferences =
        new Factory<EventBus>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                dependency.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Dependency-backed factories keep no value between calls. Two fragments injected at different
    // times each trigger their own appServiceApi() call, so whether they end up sharing one
    // instance is decided by the dependency, not here.
    this.networkService =
        new Factory<com.lansadex.android.service.AppServiceApi>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.service.AppServiceApi get() {
            return Preconditions.checkNotNull(
                dependency.appServiceApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.backgroundScheduler =
        new Factory<Scheduler>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                dependency.scheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // pageService carries the ApiService from dependency.accountService().
    this.pageService =
        new Factory<ApiService>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public ApiService get() {
            // Eight injectors do without it: InAppNotifications, ConnectPhoneDialog,
            // MyProfileTabs, AdBanner, ImagePicker, MainFragment, EditMessageStatus and
            // Notification. MainActivity takes it even though MainFragment does not, and
            // permissionSource is the only other provider in MainActivity's list that is missing
            // from MainFragment's.
            return Preconditions.checkNotNull(
                dependency.accountService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The field named eventBus carries the com.squareup.picasso.Picasso returned by dependency.picasso().
    this.eventBus =
        new Factory<com.squareup.picasso.Picasso>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.squareup.picasso.Picasso get() {
            // Fifteen injectors take this Picasso provider. MainFragment and MainActivity are not
            // among them.
            return Preconditions.checkNotNull(
                dependency.picasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned before snackbar, toolbar, onUserFollowListener and imagePickerCallback, because all
    // four are created from this provider.
    this.activity =
        dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));

    // Built from appModule and the activity provider. Unlike activity, toolbar and the two
    // callbacks, it is not passed through DoubleCheck.provider.
    this.snackbar =
        ProvideSnackbarFactory.create(
            builder.appModule,
            activity);

    // No null check here, unlike most factories. If dependency.account() returns null, that null
    // reaches every injector that takes account, and nearly all of them do.
    this.account =
        new Factory<Account>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Account get() {
            // Forwarded without caching, so each get() reads dependency.account() afresh. The
            // Account a class receives depends on when the value is asked for, not on when the
            // component was built.
            return dependency.account();
          }
        };

    // Injector arguments are matched by position, not by name. Swapping two providers of the same
    // type still compiles but hands each fragment the other's value.
    this.myProfileDetailsFragmentInjector =
        MyProfileDetailsFragment_MembersInjector.create(
            userService,
            appPreferences,
            networkService,
            backgroundScheduler,
            pageService,
            eventBus,
            snackbar,
            account);

    // ViewPhotoFragment's six providers are all dependency-backed. Unlike
    // MyProfileDetailsFragment's injector, it takes neither snackbar nor appPreferences.
    this.viewPhotoFragmentInjector =
        ViewPhotoFragment_MembersInjector.create(
            networkService,
            backgroundScheduler,
            eventBus,
            userService,
            pageService,
            account);

    // LookingForFragment here and UserInfoEditFragment below take the same six providers in
    // different orders, each following its own create signature. Because the six types all differ,
    // a wrong order in either call fails to compile rather than mixing values.
    this.lookingForFragmentInjector =
        LookingForFragment_MembersInjector.create(
            networkService,
            backgroundScheduler,
            userService,
            pageService,
            account,
            snackbar);

    this.userInfoEditFragmentInjector =
        UserInfoEditFragment_MembersInjector.create(
            userService,
            pageService,
            networkService,
            backgroundScheduler,
            account,
            snackbar);

    // FeedbackDialogFragment gets only pageService and account. RateAppDialogFragment below begins
    // with the same two and adds the P, Q and R preferences.
    this.feedbackDialogFragmentInjector =
        FeedbackDialogFragment_MembersInjector.create(
            pageService,
            account);

    // integerSourceP, longSourceQ and integerSourceR read integerPreferenceP, longPreferenceQ and
    // integerPreferenceR on the dependency.
    this.integerSourceP =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            // Example: if rateUsCount() returns a Preference whose stored value is 0, that
            // Preference object is passed on untouched. The check rejects only a null Preference,
            // not any value held inside it.
            return Preconditions.checkNotNull(
                dependency.rateUsCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.longSourceQ =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                dependency.rateUsTimestamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integerSourceR =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependency.rateUsLastResponse(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // integerSourceP and integerSourceR have the same type. Swapping their order in this call
    // compiles but gives the fragment each other's values.
    this.rateAppDialogFragmentInjector =
        RateAppDialogFragment_MembersInjector.create(
            pageService,
            account,
            integerSourceP,
            longSourceQ,
            integerSourceR);

    // analyticsTracker is used only by InAppNotificationsFragment among the injectors below.
    this.analyticsTracker =
        new Factory<com.d.a.a_2>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.d.a.a_2 get() {
            return Preconditions.checkNotNull(
                dependency.router(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.booleanSourceU =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependency.booleanResultApp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.booleanSourceV =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependency.booleanResult(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Integer is boxed, so the null check covers a missing value rather than zero. Zero passes
    // through unchanged.
    this.integerValue =
        new Factory<Integer>() {
          // Every Provider<String> in this class forwards without a null check, while every boxed
          // number or Boolean, including this one, goes through checkNotNull.
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                dependency.altIntegerFromTagManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Shares longSourceQ and integerSourceR with RateAppDialogFragment, so both fragments read the
    // same dependency methods. booleanSourceU and booleanSourceV have one type, so their order in
    // this call must be kept.
    this.inAppNotificationsFragmentInjector =
        InAppNotificationsFragment_MembersInjector.create(
            account,
            appPreferences,
            analyticsTracker,
            networkService,
            backgroundScheduler,
            booleanSourceU,
            longSourceQ,
            integerSourceR,
            booleanSourceV,
            integerValue);

    this.integerSourceY =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependency.connectPhoneTimes(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.longSourceZ =
        new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Long> get() {
            return Preconditions.checkNotNull(
                dependency.connectPhoneTimeStamp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reuses booleanSourceV from the InAppNotifications wiring, which is why that provider has to
    // be assigned first.
    this.connectPhoneDialogFragmentInjector =
        ConnectPhoneDialogFragment_MembersInjector.create(
            integerSourceY,
            longSourceZ,
            booleanSourceV);

    // photoLoader carries the CrashReportConfig from dependency.crashReportConfig(). Many
    // injectors take it under this name.
    this.photoLoader =
        new Factory<CrashReportConfig>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public CrashReportConfig get() {
            return Preconditions.checkNotNull(
                dependency.crashReportConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.photoList =
        new Factory<List<Photo>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public List<Photo> get() {
            // GalleryFragment, created further down, gets no photo list, so providePhotos() is
            // consulted only on behalf of MyGalleryFragment.
            return Preconditions.checkNotNull(
                dependency.providePhotos(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // refWatcher must be assigned before MyGalleryFragment and every later injector that takes it.
    this.refWatcher =
        new Factory<RefWatcher>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public RefWatcher get() {
            return Preconditions.checkNotNull(
                dependency.refWatcher(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // MyGalleryFragment's injector is the first to take photoLoader, so the CrashReportConfig
    // factory above must stay ahead of it.
    this.myGalleryFragmentInjector =
        MyGalleryFragment_MembersInjector.create(
            pageService,
            userService,
            networkService,
            photoLoader,
            backgroundScheduler,
            snackbar,
            account,
            eventBus,
            photoList,
            refWatcher);

    // All four providers are dependency-backed. MyProfileTabsFragment receives no snackbar,
    // pageService or eventBus.
    this.myProfileTabsFragmentInjector =
        MyProfileTabsFragment_MembersInjector.create(
            networkService,
            backgroundScheduler,
            account,
            userService);

    // This factory does no caching. Whether fragments share one holder depends only on what
    // provideNewsFeedRequest returns on each call.
    this.feedPageSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Observable<Page<Feed, IndexPageable>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Observable<Page<Feed, IndexPageable>>> get() {
            return Preconditions.checkNotNull(
                dependency.provideNewsFeedRequest(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // pairBooleanResultSource has the same type as likeResultSource but comes from
    // provideFollowRequests. It goes only to NewsFeedFragment.
    this.pairBooleanResultSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> get() {
            return Preconditions.checkNotNull(
                dependency.provideFollowRequests(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.feedSingleMapSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> get() {
            // Keyed by Integer and read from provideLikeRequests(). pairBooleanResultSource, the
            // other request map NewsFeedFragment takes, is keyed by Pair<String, Integer> instead,
            // so swapping the two in the create call fails to compile.
            return Preconditions.checkNotNull(
                dependency.provideLikeRequests(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The wildcard type means the holder's list can be read but not filled with new Feed lists
    // through this provider.
    this.feedListSource =
        new Factory<com.lansadex.android.util.AtomicHolder<? extends List<Feed>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<? extends List<Feed>> get() {
            return Preconditions.checkNotNull(
                dependency.provideNewsFeed(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fed by provideNewsFeedListIds(). It shares the List<String> type with topUserIds and
    // chatIds, but each of the three goes to a different injector.
    this.stringList =
        new Factory<List<String>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public List<String> get() {
            return Preconditions.checkNotNull(
                dependency.provideNewsFeedListIds(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // cacheKey has no null check, so NewsFeedFragment can receive null from it.
    this.cacheKey =
        new Factory<String>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public String get() {
            return dependency.stringFromTagManagerApp();
          }
        };

    // Boxed Long: a value of 0L passes the check and reaches NewsFeedFragment unchanged. Only a
    // null from longFromTagManager() throws here.
    this.timestamp =
        new Factory<Long>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Long get() {
            return Preconditions.checkNotNull(
                dependency.longFromTagManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Fifteen positional providers. stringList, cacheKey and timestamp come last and must stay in
    // that order.
    this.newsFeedFragmentInjector =
        NewsFeedFragment_MembersInjector.create(
            refWatcher,
            backgroundScheduler,
            userService,
            pageService,
            networkService,
            eventBus,
            feedPageSource,
            pairBooleanResultSource,
            feedSingleMapSource,
            account,
            feedListSource,
            snackbar,
            stringList,
            cacheKey,
            timestamp);

    this.maskedProfileList =
        new Factory<List<MaskedProfile>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public List<MaskedProfile> get() {
            return Preconditions.checkNotNull(
                dependency.provideTopUsers(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // maskedProfileList, from provideTopUsers, is separate from topProfilesList, which
    // TopUsersListFragment receives.
    this.topUsersFragmentInjector =
        TopUsersFragment_MembersInjector.create(
            backgroundScheduler,
            eventBus,
            userService,
            pageService,
            appPreferences,
            networkService,
            maskedProfileList,
            account);

    // Needs activity, so it must stay below that assignment. toolbar itself must come before
    // TopUsersListFragment and the list injectors further down.
    this.toolbar =
        dagger.internal.DoubleCheck.provider(MainActivityToolbarFactory.create(builder.appModule, activity));

    this.topProfilesList =
        new Factory<List<MaskedProfile>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public List<MaskedProfile> get() {
            return Preconditions.checkNotNull(
                dependency.provideTopProfilesList(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.topUserIds =
        new Factory<List<String>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public List<String> get() {
            return Preconditions.checkNotNull(
                dependency.provideTopUsersListIds(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // TopUsersListFragment's list follows the shape of FollowersListFragment's below. It has
    // appPreferences, then the same nine shared providers, then its own two list providers where
    // Followers has the three category maps, then refWatcher.
    this.topUsersListFragmentInjector =
        TopUsersListFragment_MembersInjector.create(
            appPreferences,
            pageService,
            userService,
            networkService,
            photoLoader,
            backgroundScheduler,
            toolbar,
            snackbar,
            account,
            eventBus,
            topProfilesList,
            topUserIds,
            refWatcher);

    // profilesByCategory, profileIdsByCategory and profilePagesByCategory are shared by the
    // NearBy, Profiles, FollowersList, LikedYouList and MatchList injectors. Changing one of these
    // factories affects all five.
    this.profilesByCategory =
        new Factory<Map<String, List<MaskedProfile>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Map<String, List<MaskedProfile>> get() {
            // All five category injectors receive this same provider object, but each get() calls
            // getProfileLists() again, so whether they see one shared Map is up to the dependency.
            return Preconditions.checkNotNull(
                dependency.getProfileLists(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.profileIdsByCategory =
        new Factory<Map<String, List<String>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Map<String, List<String>> get() {
            return Preconditions.checkNotNull(
                dependency.getUserIdLists(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.profilePagesByCategory =
        new Factory<Map<String, com.lansadex.android.util.AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Map<String, com.lansadex.android.util.AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> get() {
            // The map's values are AtomicHolders, one per String key. This class neither creates
            // nor looks up those keys.
            return Preconditions.checkNotNull(
                dependency.getProfilePageRequests(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // profilePairSource goes only to NearByFragment and ProfilesFragment.
    this.profilePairSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> get() {
            // NearByFragment and ProfilesFragment take this provider in the slot where
            // LikedYouListFragment and MatchListFragment take likeResultSource. The two types
            // differ, so passing one where the other belongs would not compile.
            return Preconditions.checkNotNull(
                dependency.getUnlockRequests(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // adService carries the LocationSource from dependency.locationSource(). It is used by
    // NearByFragment and AdBannerFragment.
    this.adService =
        new Factory<LocationSource>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public LocationSource get() {
            return Preconditions.checkNotNull(
                dependency.locationSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // apiKey has no null check, so NearByFragment can receive null from it.
    this.apiKey =
        new Factory<String>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public String get() {
            return dependency.nearbyNativeAdId();
          }
        };

    // Example: a period of 0L is returned as is. The check on this boxed Long rejects only a
    // missing value from nearbyNativeAdPeriod().
    this.lastUpdate =
        new Factory<Long>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Long get() {
            return Preconditions.checkNotNull(
                dependency.nearbyNativeAdPeriod(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same leading arguments as ProfilesFragment, plus adService, apiKey and lastUpdate at the
    // end.
    this.nearByFragmentInjector =
        NearByFragment_MembersInjector.create(
            pageService,
            userService,
            networkService,
            photoLoader,
            backgroundScheduler,
            toolbar,
            snackbar,
            account,
            eventBus,
            profilesByCategory,
            profileIdsByCategory,
            profilePagesByCategory,
            profilePairSource,
            refWatcher,
            adService,
            apiKey,
            lastUpdate);

    // ProfilesFragment's fourteen arguments are NearByFragment's first fourteen, in the same
    // order, so a change to the shared part of one list usually has to be mirrored in the other.
    this.profilesFragmentInjector =
        ProfilesFragment_MembersInjector.create(
            pageService,
            userService,
            networkService,
            photoLoader,
            backgroundScheduler,
            toolbar,
            snackbar,
            account,
            eventBus,
            profilesByCategory,
            profileIdsByCategory,
            profilePagesByCategory,
            profilePairSource,
            refWatcher);

    // The four chat holders come from provideMyChatsRequest, provideDeleteRequest,
    // provideMarkAsReadRequest and provideMarkAllAsReadRequest. booleanMapSource and
    // booleanMapSourceTwo have one type, so their order in MyChatsFragment's create must be kept.
    this.chatPageSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Observable<Page<Chat, IndexPageable>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Observable<Page<Chat, IndexPageable>>> get() {
            return Preconditions.checkNotNull(
                dependency.provideMyChatsRequest(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.booleanMapSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Map<String, Observable<Boolean>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Map<String, Observable<Boolean>>> get() {
            return Preconditions.checkNotNull(
                dependency.provideDeleteRequest(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.booleanMapSourceTwo =
        new Factory<com.lansadex.android.util.AtomicHolder<Map<String, Observable<Boolean>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Map<String, Observable<Boolean>>> get() {
            return Preconditions.checkNotNull(
                dependency.provideMarkAsReadRequest(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.booleanSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Observable<Boolean>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Observable<Boolean>> get() {
            return Preconditions.checkNotNull(
                dependency.provideMarkAllAsReadRequest(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatIds =
        new Factory<List<String>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public List<String> get() {
            return Preconditions.checkNotNull(
                dependency.provideMyChatsListIds(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatList =
        new Factory<List<Chat>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public List<Chat> get() {
            return Preconditions.checkNotNull(
                dependency.provideChatsList(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // chatFilter has no null check, so MyChatsFragment can receive null from it.
    this.chatFilter =
        new Factory<String>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public String get() {
            return dependency.chatListAdId();
          }
        };

    // MyChatsFragment takes fifteen providers. booleanSource, the holder from
    // provideMarkAllAsReadRequest(), has a different type from the two Map holders before it, so
    // only those two can be swapped without a compile error.
    this.myChatsFragmentInjector =
        MyChatsFragment_MembersInjector.create(
            appPreferences,
            userService,
            pageService,
            networkService,
            account,
            backgroundScheduler,
            chatPageSource,
            booleanMapSource,
            booleanMapSourceTwo,
            booleanSource,
            chatIds,
            chatList,
            snackbar,
            eventBus,
            chatFilter);

    // AdBannerFragment's four providers include no snackbar and no scheduler.
    this.adBannerFragmentInjector =
        AdBannerFragment_MembersInjector.create(
            userService,
            networkService,
            adService,
            account);

    // GalleryFragment takes eight providers. Unlike MyGalleryFragment's ten, its list has no
    // userService and no photoList.
    this.galleryFragmentInjector =
        GalleryFragment_MembersInjector.create(
            pageService,
            networkService,
            photoLoader,
            account,
            eventBus,
            refWatcher,
            snackbar,
            backgroundScheduler);

    // AdvancedProfileFragment's injector is the only one whose first argument is the snackbar
    // provider.
    this.advancedProfileFragmentInjector =
        AdvancedProfileFragment_MembersInjector.create(
            snackbar,
            pageService,
            account,
            networkService,
            userService);

    // Built from the module and the activity provider, so it must stay below activity and above
    // UserProfileFragment's injector.
    this.onUserFollowListener =
        dagger.internal.DoubleCheck.provider(MainActivityUserFollowListenerFactory.create(builder.appModule, activity));

    // UserProfileFragment takes eleven providers and is the only consumer of onUserFollowListener,
    // which is why that provider is created immediately above.
    this.userProfileFragmentInjector =
        UserProfileFragment_MembersInjector.create(
            userService,
            pageService,
            backgroundScheduler,
            snackbar,
            onUserFollowListener,
            refWatcher,
            photoLoader,
            appPreferences,
            networkService,
            eventBus,
            account);

    // ImagePickerFragment's only dependency. It is built from the activity provider.
    this.imagePickerCallback =
        dagger.internal.DoubleCheck.provider(MainActivityImagePickerCallbackFactory.create(builder.appModule, activity));

    // ImagePickerFragment's injector takes no dependency-backed provider at all. What it gets
    // comes from the module and the activity provider.
    this.imagePickerFragmentInjector =
        ImagePickerFragment_MembersInjector.create(
            imagePickerCallback);

    // preferenceFlags carries providePlayerVotes. playProfiles and playMatches come from
    // providePlayers and providePendingMatches. All three go to PlayFragment.
    this.preferenceFlags =
        new Factory<Map<String, Boolean>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Map<String, Boolean> get() {
            return Preconditions.checkNotNull(
                dependency.providePlayerVotes(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.playProfiles =
        new Factory<List<MaskedProfile>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public List<MaskedProfile> get() {
            return Preconditions.checkNotNull(
                dependency.providePlayers(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.playMatches =
        new Factory<List<MaskedProfile>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public List<MaskedProfile> get() {
            return Preconditions.checkNotNull(
                dependency.providePendingMatches(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Read from providePlayersRequest(). Its holder wraps an Observable of a whole player list,
    // while playProfiles above is a plain list from providePlayers().
    this.playProfileSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Observable<List<MaskedProfile>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Observable<List<MaskedProfile>>> get() {
            return Preconditions.checkNotNull(
                dependency.providePlayersRequest(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // flashMessageSource comes from provideVoteRequests and is used only by PlayFragment.
    this.flashMessageSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> get() {
            return Preconditions.checkNotNull(
                dependency.provideVoteRequests(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // PlayFragment takes fourteen providers. playProfiles and playMatches share the
    // List<MaskedProfile> type, so their order in this call must be kept or the two lists trade
    // places without any error.
    this.playFragmentInjector =
        PlayFragment_MembersInjector.create(
            eventBus,
            userService,
            pageService,
            networkService,
            backgroundScheduler,
            refWatcher,
            preferenceFlags,
            playProfiles,
            playMatches,
            playProfileSource,
            account,
            flashMessageSource,
            photoLoader,
            snackbar);

    // From here to deviceId, the providers serve only MainFragment and MainActivity, so they are
    // created just before MainFragment's injector, the first of the two that needs them.
    this.interceptor =
        new Factory<Interceptor>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Interceptor get() {
            return Preconditions.checkNotNull(
                dependency.connectivityInterceptor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // premiumEnabled is boxed, so the check rejects a missing value only. false passes through
    // unchanged.
    this.premiumEnabled =
        new Factory<Boolean>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                dependency.isDebugBuild(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // unreadCountSource and notificationCountSource share a type. Their relative order must match
    // in both the MainFragment and MainActivity calls.
    this.unreadCountSource =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependency.nearbyOpenCountdown(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationCountSource =
        new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Integer> get() {
            return Preconditions.checkNotNull(
                dependency.integerResult(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Typed as AppModule.RateUsCallback, a type nested in AppModule rather than in
    // MainActivityModule, yet it is read from the dependency, not from the module.
    this.settingsProvider =
        new Factory<AppModule.RateUsCallback>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public AppModule.RateUsCallback get() {
            return Preconditions.checkNotNull(
                dependency.rateUsCallback(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // pageSize and maxItems are both Provider<Integer>. Swapping them in a create call compiles
    // but exchanges the two values.
    this.pageSize =
        new Factory<Integer>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Integer get() {
            // Example: if nearbyMinOpenCount() returns 3 and integerFromTagManager() returns 10,
            // pageSize yields 3 and maxItems yields 10. Swapped in a create call, the receiving
            // class would see 10 and 3.
            return Preconditions.checkNotNull(
                dependency.nearbyMinOpenCount(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.maxItems =
        new Factory<Integer>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public Integer get() {
            return Preconditions.checkNotNull(
                dependency.integerFromTagManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // locale has no null check.
    this.locale =
        new Factory<String>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public String get() {
            // The String from stringFromTagManager() passes through unchecked, so MainFragment and
            // MainActivity can both receive null from it.
            return dependency.stringFromTagManager();
          }
        };

    this.gender =
        new Factory<User.Gender>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public User.Gender get() {
            // A null from hideNewsNearbyGender() is rejected here, so MainFragment and
            // MainActivity get a non-null User.Gender whenever this provider answers.
            return Preconditions.checkNotNull(
                dependency.hideNewsNearbyGender(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // deviceId has no null check, so MainFragment and MainActivity can receive null from it.
    this.deviceId =
        new Factory<String>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public String get() {
            return dependency.nearbyAdId();
          }
        };

    // Its arguments from interceptor through snackbar match MainActivity's create call. Changing
    // that run for one likely needs the same change for the other.
    this.mainFragmentInjector =
        MainFragment_MembersInjector.create(
            networkService,
            backgroundScheduler,
            account,
            userService,
            appPreferences,
            photoLoader,
            interceptor,
            premiumEnabled,
            unreadCountSource,
            notificationCountSource,
            settingsProvider,
            pageSize,
            maxItems,
            locale,
            gender,
            deviceId,
            snackbar);

    // EditMessageStatusFragment's five providers all also appear in MainFragment's list. None of
    // the category maps or request holders reach it.
    this.editMessageStatusFragmentInjector =
        EditMessageStatusFragment_MembersInjector.create(
            networkService,
            backgroundScheduler,
            userService,
            account,
            snackbar);

    // Unlike LikedYouList and MatchList, FollowersListFragment receives appPreferences and no
    // likeResultSource.
    this.followersListFragmentInjector =
        FollowersListFragment_MembersInjector.create(
            appPreferences,
            pageService,
            userService,
            networkService,
            photoLoader,
            backgroundScheduler,
            toolbar,
            snackbar,
            account,
            eventBus,
            profilesByCategory,
            profileIdsByCategory,
            profilePagesByCategory,
            refWatcher);

    // Same type as pairBooleanResultSource but read from dependency.getDeleteRequests().
    // LikedYouListFragment and MatchListFragment both get this one.
    this.likeResultSource =
        new Factory<com.lansadex.android.util.AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.lansadex.android.util.AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> get() {
            return Preconditions.checkNotNull(
                dependency.getDeleteRequests(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // LikedYouListFragment's argument list is identical, provider for provider, to
    // MatchListFragment's below, so both read the same likeResultSource and category maps.
    this.likedYouListFragmentInjector =
        LikedYouListFragment_MembersInjector.create(
            pageService,
            userService,
            networkService,
            photoLoader,
            backgroundScheduler,
            toolbar,
            snackbar,
            account,
            eventBus,
            profilesByCategory,
            profileIdsByCategory,
            profilePagesByCategory,
            likeResultSource,
            refWatcher);

    // NotificationFragment is wired with only account, userService and backgroundScheduler.
    this.notificationFragmentInjector =
        NotificationFragment_MembersInjector.create(
            account,
            userService,
            backgroundScheduler);

    // Its only placement rule is that every provider it takes is already assigned above, which
    // holds here.
    this.matchListFragmentInjector =
        MatchListFragment_MembersInjector.create(
            pageService,
            userService,
            networkService,
            photoLoader,
            backgroundScheduler,
            toolbar,
            snackbar,
            account,
            eventBus,
            profilesByCategory,
            profileIdsByCategory,
            profilePagesByCategory,
            likeResultSource,
            refWatcher);

    // permissionSource goes only to MainActivity.
    this.permissionSource =
        new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
          private final MainActivityDependencies dependency = builder.dependency;

          @Override
          public com.f2prateek.rx.preferences.Preference<Boolean> get() {
            return Preconditions.checkNotNull(
                dependency.firstLaunch(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The last assignment. It uses providers made throughout this method, so it has to stay at the
    // end.
    this.mainActivityInjector =
        MainActivity_MembersInjector.create(
            appPreferences,
            account,
            pageService,
            networkService,
            permissionSource,
            userService,
            photoLoader,
            backgroundScheduler,
            interceptor,
            premiumEnabled,
            unreadCountSource,
            notificationCountSource,
            settingsProvider,
            pageSize,
            maxItems,
            locale,
            gender,
            deviceId,
            snackbar);
  }

  /**
   * Each inject method passes the instance to the injector made in initialize. The set of
   * injectors is fixed once the component is built.
   */
  @Override
  public void inject(MyProfileDetailsFragment myProfileDetailsFragment) {
    myProfileDetailsFragmentInjector.injectMembers(myProfileDetailsFragment);
  }

  @Override
  public void inject16(ViewPhotoFragment viewPhotoFragment) {
    viewPhotoFragmentInjector.injectMembers(viewPhotoFragment);
  }

  @Override
  public void inject29(LookingForFragment lookingForFragment) {
    lookingForFragmentInjector.injectMembers(lookingForFragment);
  }

  @Override
  public void inject28(UserInfoEditFragment userInfoEditFragment) {
    userInfoEditFragmentInjector.injectMembers(userInfoEditFragment);
  }

  @Override
  public void inject5(FeedbackDialogFragment feedbackDialogFragment) {
    feedbackDialogFragmentInjector.injectMembers(feedbackDialogFragment);
  }

  @Override
  public void inject4(RateAppDialogFragment rateAppDialogFragment) {
    rateAppDialogFragmentInjector.injectMembers(rateAppDialogFragment);
  }

  @Override
  public void inject3(InAppNotificationsFragment inAppNotificationsFragment) {
    inAppNotificationsFragmentInjector.injectMembers(inAppNotificationsFragment);
  }

  @Override
  public void inject6(ConnectPhoneDialogFragment connectPhoneDialogFragment) {
    connectPhoneDialogFragmentInjector.injectMembers(connectPhoneDialogFragment);
  }

  @Override
  public void inject(MyGalleryFragment myGalleryFragment) {
    myGalleryFragmentInjector.injectMembers(myGalleryFragment);
  }

  @Override
  public void inject(MyProfileTabsFragment myProfileTabsFragment) {
    myProfileTabsFragmentInjector.injectMembers(myProfileTabsFragment);
  }

  /**
   * NewsFeedFragment gets fifteen values in one call, seven of them from providers that no other
   * class receives.
   */
  @Override
  public void inject(NewsFeedFragment newsFeedFragment) {
    newsFeedFragmentInjector.injectMembers(newsFeedFragment);
  }

  @Override
  public void inject18(TopUsersFragment topUsersFragment) {
    topUsersFragmentInjector.injectMembers(topUsersFragment);
  }

  @Override
  public void inject17(TopUsersListFragment topUsersListFragment) {
    topUsersListFragmentInjector.injectMembers(topUsersListFragment);
  }

  @Override
  public void inject(NearByFragment nearByFragment) {
    nearByFragmentInjector.injectMembers(nearByFragment);
  }

  @Override
  public void inject(ProfilesFragment profilesFragment) {
    profilesFragmentInjector.injectMembers(profilesFragment);
  }

  @Override
  public void inject(MyChatsFragment myChatsFragment) {
    myChatsFragmentInjector.injectMembers(myChatsFragment);
  }

  @Override
  public void inject10(AdBannerFragment adBannerFragment) {
    adBannerFragmentInjector.injectMembers(adBannerFragment);
  }

  @Override
  public void inject2(GalleryFragment galleryFragment) {
    galleryFragmentInjector.injectMembers(galleryFragment);
  }

  /**
   * This one is named differently from the inject overloads. Any rename has to follow the method
   * declared in MainActivityComponent.
   */
  @Override
  public void injectAdvancedProfileFragment(AdvancedProfileFragment advancedProfileFragment) {
    advancedProfileFragmentInjector.injectMembers(advancedProfileFragment);
  }

  @Override
  public void inject7(UserProfileFragment userProfileFragment) {
    userProfileFragmentInjector.injectMembers(userProfileFragment);
  }

  /**
   * ImagePickerFragment receives only the DoubleCheck-cached callback, so every
   * ImagePickerFragment injected by one component is handed the same callback object.
   */
  @Override
  public void inject(ImagePickerFragment imagePickerFragment) {
    imagePickerFragmentInjector.injectMembers(imagePickerFragment);
  }

  @Override
  public void inject(PlayFragment playFragment) {
    playFragmentInjector.injectMembers(playFragment);
  }

  /**
   * MainFragment and MainActivity receive the same ten providers from interceptor onwards, so both
   * read those settings from the same dependency methods.
   */
  @Override
  public void inject(MainFragment mainFragment) {
    mainFragmentInjector.injectMembers(mainFragment);
  }

  @Override
  public void inject32(EditMessageStatusFragment editMessageStatusFragment) {
    editMessageStatusFragmentInjector.injectMembers(editMessageStatusFragment);
  }

  @Override
  public void inject31(FollowersListFragment followersListFragment) {
    followersListFragmentInjector.injectMembers(followersListFragment);
  }

  @Override
  public void inject30(LikedYouListFragment likedYouListFragment) {
    likedYouListFragmentInjector.injectMembers(likedYouListFragment);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    notificationFragmentInjector.injectMembers(notificationFragment);
  }

  @Override
  public void inject(MatchListFragment matchListFragment) {
    matchListFragmentInjector.injectMembers(matchListFragment);
  }

  /**
   * inject33 is the only method that runs mainActivityInjector. That injector takes nineteen
   * providers, more than any other in this class.
   */
  @Override
  public void inject33(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  /**
   * Holds the two inputs until build(). The built component keeps copies of both references, so
   * changing the builder afterwards does not affect a component already built.
   */
  public static final class Builder {
    /**
     * Can only be set to a non-null value. It stays null only if setAppModule is never called,
     * which build() reports.
     */
    private MainActivityModule appModule;
    private MainActivityDependencies dependency;

    /**
     * Private, so a Builder can only come from the static builder() method.
     */
    private Builder() {
    }

    /**
     * appModule is checked first. With both missing, the error reads
     * "com.lansadex.android.component.MainActivityModule must be set".
     */
    public MainActivityComponent build() {
      // Because appModule is tested first, with neither input set only the module error appears.
      // Setting the module and calling build() again then reports the missing dependency.
      if (appModule == null) {
        throw new IllegalStateException(MainActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dependency == null) {
        throw new IllegalStateException(MainActivityDependencies.class.getCanonicalName() + " must be set");
      }
      // Each successful build() makes a new component with its own provider fields. The builder
      // can be reused: components built from it share the module and dependency objects but not
      // each other's DoubleCheck caches.
      return new DaggerMainActivityComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException instead of waiting for build(). It
     * returns the builder so calls can be chained.
     */
    public Builder setAppModule(MainActivityModule appModule) {
      // checkNotNull is called here without a message, so a null argument throws a
      // NullPointerException with no text, unlike the IllegalStateException that build() throws.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same rule as setAppModule: null is rejected on the spot. Every Factory in initialize copies
     * this reference.
     */
    public Builder setDependency(MainActivityDependencies dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
