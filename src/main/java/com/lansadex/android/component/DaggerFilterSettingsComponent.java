/*
 * Implements FilterSettingsComponent for the filter settings activity, its fragment, and four
 * dialogs and fragments whose injector classes are also used by
 * DaggerFreeProductsAndInviteActivityComponent. The Builder takes a FilterSettingsActivityModule
 * and a FilterSettingsRetainedComponent, build checks both, and the constructor runs initialize
 * once. There, every value except the Activity gets its own anonymous Factory that calls one
 * method of the retained component on each get(), and that Factory is handed to each injector that
 * needs it. An inject method later passes its screen to the matching injector, which reads those
 * providers at that moment.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Activity;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.ConnectPhoneDialogFragment;
import com.lansadex.android.ui.ConnectPhoneDialogFragment_MembersInjector;
import com.lansadex.android.ui.FeedbackDialogFragment;
import com.lansadex.android.ui.FeedbackDialogFragment_MembersInjector;
import com.lansadex.android.ui.FilterSettingsActivity;
import com.lansadex.android.ui.FilterSettingsActivity_MembersInjector;
import com.lansadex.android.ui.FilterSettingsFragment;
import com.lansadex.android.ui.FilterSettingsFragment_MembersInjector;
import com.lansadex.android.ui.InAppNotificationsFragment;
import com.lansadex.android.ui.InAppNotificationsFragment_MembersInjector;
import com.lansadex.android.ui.RateAppDialogFragment;
import com.lansadex.android.ui.RateAppDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * Wires the six inject targets of FilterSettingsComponent to values read from a
 * FilterSettingsRetainedComponent, with one provider built from a FilterSettingsActivityModule.
 * Every provider is created once, in the constructor, and the same Provider instance is shared by
 * each injector that lists it.
 */
public final class DaggerFilterSettingsComponent implements FilterSettingsComponent {
    /**
     * Shared by four injectors: the feedback dialog, the rate-app dialog, the filter settings
     * fragment and the activity. Each of them gets this same Provider instance.
     */
    private Provider<ApiService> apiService;
    /**
     * Given to the feedback, rate-app, notifications and activity injectors, and it may yield
     * null.
     */
    private Provider<Account> account;
    private MembersInjector<FeedbackDialogFragment> feedbackDialogInjector;
    /**
     * Holds the rateUsCount() preference, which only the rate-app dialog reads.
     */
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intBoolSetting;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> longSetting2;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intSetting2;
    private MembersInjector<RateAppDialogFragment> rateAppDialogInjector;
    private Provider<EventBus> analyticsTracker;
    /**
     * Holds whatever component.router() returns. Only the notifications fragment takes it.
     */
    private Provider<com.d.a.a_2> httpClient;
    private Provider<AppServiceApi> userRepository;
    private Provider<Scheduler> scheduler;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolSetting;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolSetting2;
    private Provider<Integer> intValue;
    private MembersInjector<InAppNotificationsFragment> inAppNotificationsInjector;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intSetting3;
    private Provider<com.f2prateek.rx.preferences.Preference<Long>> longSetting3;
    private MembersInjector<ConnectPhoneDialogFragment> connectPhoneInjector;
    /**
     * The only provider fed by FilterSettingsActivityModule instead of the retained component.
     */
    private Provider<Activity> activityProvider;
    private Provider<UserService> settingsService;
    private MembersInjector<FilterSettingsFragment> filterSettingsFragmentInjector;
    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolSetting3;
    private Provider<CrashReportConfig> preferences;
    private Provider<Interceptor> interceptor;
    /**
     * Boxed result of isDebugBuild(), for the activity only.
     */
    private Provider<Boolean> boolValue;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intSetting4;
    private Provider<com.f2prateek.rx.preferences.Preference<Integer>> intSetting5;
    private Provider<AppModule.RateUsCallback> analyticsConfig;
    private Provider<Integer> intValue2;
    private Provider<Integer> intValue3;
    /**
     * Apart from account, stringValue and stringValue2 are the only providers here that pass a
     * null through unchecked.
     */
    private Provider<String> stringValue;
    private Provider<User.Gender> gender;
    private Provider<String> stringValue2;
    private MembersInjector<FilterSettingsActivity> filterSettingsActivityInjector;
    /**
     * Reachable only through Builder.build, which has already checked both modules, so initialize
     * never sees a missing module.
     */
    private DaggerFilterSettingsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }
    
    /**
     * Each call returns a new, empty Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    
    /**
     * Order matters here. Each *_MembersInjector.create call reads the provider fields as they
     * stand at that moment, so a provider must be assigned before any injector that lists it. An
     * injector moved above one of its providers would receive null for it.
     */
    private void initialize(final Builder builder){
        
        // Each Factory copies builder.componentModule into its own final field when it is created,
        // so later changes to the Builder never reach it. get() keeps nothing, and every call asks
        // the component again.
        apiService = new Factory<ApiService>() {
            private final FilterSettingsRetainedComponent component = builder.componentModule;
            
            @Override
            public ApiService get() {
                // A null from the component fails here with a NullPointerException carrying this
                // message. The failure comes at injection time, not later inside the fragment.
                return Preconditions.checkNotNull(component.accountService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        
        // The account is nullable, so it is passed through without a null check.
        account = new Factory<Account>() {
            private final FilterSettingsRetainedComponent component = builder.componentModule;
            
            @Override
            public Account get() {
                return component.account();
            }
        };
        
        // apiService and account are assigned just above. Later injectors reuse both, and they
        // receive these same two Provider instances.
        this.feedbackDialogInjector =
                FeedbackDialogFragment_MembersInjector.create(
                        apiService, account);
        
        // A null from rateUsCount() surfaces only when get() runs, because building this Factory
        // never calls the component.
        this.intBoolSetting =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsCount(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        
        // One Provider for rateUsTimestamp() serves both the rate-app dialog and the notifications
        // fragment.
        this.longSetting2 =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsTimestamp(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        
        // Likewise shared: rateUsLastResponse() goes to the rate-app dialog and to the
        // notifications fragment.
        this.intSetting2 =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.rateUsLastResponse(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // Arguments are matched by position. intBoolSetting and intSetting2 are both
        // Provider<Preference<Integer>>, so swapping them still compiles but gives each field the other's
        // value.
        this.rateAppDialogInjector =
                RateAppDialogFragment_MembersInjector.create(
                        apiService, account, 
                        intBoolSetting, longSetting2, intSetting2);
    
        // Wraps eventBus(). The notifications fragment and the activity both take it.
        this.analyticsTracker =
                new Factory<EventBus>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public EventBus get() {
                        return Preconditions.checkNotNull(
                                component.eventBus(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // Wraps router(). The notifications fragment is its only reader.
        this.httpClient =
                new Factory<com.d.a.a_2>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.d.a.a_2 get() {
                        return Preconditions.checkNotNull(
                                component.router(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // Wraps appServiceApi() for three injectors: the notifications fragment, the filter
        // settings fragment and the activity.
        this.userRepository =
                new Factory<AppServiceApi>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public AppServiceApi get() {
                        return Preconditions.checkNotNull(
                                component.appServiceApi(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // scheduler() goes to the same three injectors as userRepository, all through this one
        // Provider.
        this.scheduler =
                new Factory<Scheduler>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public Scheduler get() {
                        return Preconditions.checkNotNull(
                                component.scheduler(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // From booleanResultApp(). Only the notifications fragment reads it.
        this.boolSetting =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.booleanResultApp(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // From booleanResult(). It is shared by the notifications fragment and, further down, the
        // connect-phone dialog.
        this.boolSetting2 =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.booleanResult(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // The null-checked Integer from altIntegerFromTagManager(), read only by the notifications
        // fragment.
        this.intValue =
                new Factory<Integer>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public Integer get() {
                        return Preconditions.checkNotNull(
                                component.altIntegerFromTagManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // Reuses longSetting2 and intSetting2 from the rate-app block, so those assignments must
        // stay above this call. boolSetting and boolSetting2 share a type, so their order here is
        // checked only by position.
        this.inAppNotificationsInjector =
                InAppNotificationsFragment_MembersInjector.create(
                        account, analyticsTracker,
                        httpClient, userRepository, scheduler, boolSetting,
                        longSetting2, intSetting2, boolSetting2, intValue);
        // connectPhoneTimes() is read only by the connect-phone dialog, and so is
        // connectPhoneTimeStamp() below.
        this.intSetting3 =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.connectPhoneTimes(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        this.longSetting3 =
                new Factory<com.f2prateek.rx.preferences.Preference<Long>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Long> get() {
                        return Preconditions.checkNotNull(
                                component.connectPhoneTimeStamp(), "Cannot return null from a non-@Nullable component method");
                    }
                };
                
        // boolSetting2 comes from the notifications block above, so this injector depends on that
        // assignment as well.
        connectPhoneInjector =
                ConnectPhoneDialogFragment_MembersInjector.create(
                        intSetting3, longSetting3, boolSetting2);
        // DoubleCheck makes ActivityProvider run at most once, on the first get(), and later calls
        // return that same Activity. Its module is builder.appModule, which build has already
        // confirmed is set.
        activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.appModule));
    
        // userService() reaches the filter settings fragment and the activity through this one
        // Provider.
        this.settingsService =
                new Factory<UserService>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public UserService get() {
                        return Preconditions.checkNotNull(
                                component.userService(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // settingsService is assigned just above. userRepository, scheduler and apiService come
        // from earlier blocks.
        filterSettingsFragmentInjector =
                FilterSettingsFragment_MembersInjector.create(
                        userRepository,
                        scheduler,
                        settingsService,  apiService);
        // firstLaunch(), for the activity alone. boolSetting and boolSetting2 above hold other
        // preferences of the same type, so only position in the activity's argument list keeps
        // this one apart.
        boolSetting3 =
                new Factory<com.f2prateek.rx.preferences.Preference<Boolean>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Boolean> get() {
                        return Preconditions.checkNotNull(
                                component.firstLaunch(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // Yields crashReportConfig(), for the activity only.
        this.preferences =
                new Factory<CrashReportConfig>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public CrashReportConfig get() {
                        return Preconditions.checkNotNull(
                                component.crashReportConfig(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // connectivityInterceptor(), likewise only for the activity.
        this.interceptor =
                new Factory<Interceptor>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public Interceptor get() {
                        return Preconditions.checkNotNull(
                                component.connectivityInterceptor(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // The check throws on a null Boolean, so the activity never receives null from this
        // provider.
        this.boolValue =
                new Factory<Boolean>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public Boolean get() {
                        return Preconditions.checkNotNull(
                                component.isDebugBuild(), "Cannot return null from a non-@Nullable component method");
                    }
                };
                
        // nearbyOpenCountdown() comes first of the two Integer preferences in the activity's
        // argument list, and integerResult() follows it.
        this.intSetting4 =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.nearbyOpenCountdown(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        this.intSetting5 =
                new Factory<com.f2prateek.rx.preferences.Preference<Integer>>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public com.f2prateek.rx.preferences.Preference<Integer> get() {
                        return Preconditions.checkNotNull(
                                component.integerResult(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // rateUsCallback(), passed only to the activity.
        this.analyticsConfig =
                new Factory<AppModule.RateUsCallback>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public AppModule.RateUsCallback get() {
                        return Preconditions.checkNotNull(
                                component.rateUsCallback(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // nearbyMinOpenCount() and integerFromTagManager() below are boxed Integers. Each throws
        // on null, unlike the String providers that follow.
        this.intValue2 =
                new Factory<Integer>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public Integer get() {
                        return Preconditions.checkNotNull(
                                component.nearbyMinOpenCount(), "Cannot return null from a non-@Nullable component method");
                    }
                };
                
        this.intValue3 =
                new Factory<Integer>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public Integer get() {
                        return Preconditions.checkNotNull(
                                component.integerFromTagManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // Unlike most providers here, this one has no null check, so a null from stringValue()
        // reaches FilterSettingsActivity unchanged. stringValue2 below behaves the same way.
        this.stringValue =
                new Factory<String>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public String get() {
                        return component.stringFromTagManager();
                    }
                };
    
        // hideNewsNearbyGender() must not be null. In the activity's arguments it sits between the
        // two String providers.
        this.gender =
                new Factory<User.Gender>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public User.Gender get() {
                        return Preconditions.checkNotNull(
                                component.hideNewsNearbyGender(), "Cannot return null from a non-@Nullable component method");
                    }
                };
    
        // nearbyAdId(), the last argument of the activity injector.
        this.stringValue2 =
                new Factory<String>() {
                    private final FilterSettingsRetainedComponent component = builder.componentModule;
                    
                    @Override
                    public String get() {
                        return component.nearbyAdId();
                    }
                };
    
        // This injector reads eighteen providers, all assigned above, in the order create expects.
        // Several pairs share a type: intSetting4/intSetting5, intValue2/intValue3 and
        // stringValue/stringValue2. Swapping either member of a pair still compiles but injects
        // the wrong value.
        this.filterSettingsActivityInjector =
                FilterSettingsActivity_MembersInjector.create(
                        analyticsTracker, account, apiService, userRepository,
                        boolSetting3, settingsService, preferences, scheduler,
                        interceptor, boolValue, intSetting4, intSetting5, analyticsConfig,
                        intValue2, intValue3, stringValue, gender, stringValue2);
    }
    
    
    /**
     * The constructor has already built every injector, so any inject method works from the first
     * call on a built component.
     */
    @Override
    public void inject5(FeedbackDialogFragment fragment) {
        this.feedbackDialogInjector.injectMembers(fragment);
    }
    
    /**
     * Each provider's get() asks the retained component at the moment of injection. The dialog
     * therefore sees the values that component returns now, not those it returned when this
     * component was built.
     */
    @Override
    public void inject4(RateAppDialogFragment fragment) {
        this.rateAppDialogInjector.injectMembers(fragment);
    }
    
    /**
     * Ten providers feed this fragment. If any checked one returns null, a NullPointerException
     * leaves this call.
     */
    @Override
    public void inject3(InAppNotificationsFragment fragment) {
        this.inAppNotificationsInjector.injectMembers(fragment);
    }
    
    /**
     * Reads connectPhoneTimes(), connectPhoneTimeStamp() and booleanResult() through the three
     * shared providers, all of which are null-checked.
     */
    @Override
    public void inject6(ConnectPhoneDialogFragment fragment) {
        this.connectPhoneInjector.injectMembers(fragment);
    }
    
    /**
     * Injecting the same fragment again repeats every get(), so its fields take the retained
     * component's values as of that second call.
     */
    @Override
    public void inject38(FilterSettingsFragment fragment) {
        this.filterSettingsFragmentInjector.injectMembers(fragment);
    }
    
    /**
     * Apart from account, stringValue and stringValue2, every provider used here throws
     * NullPointerException on null during this call.
     */
    @Override
    public void inject(FilterSettingsActivity activity) {
        this.filterSettingsActivityInjector.injectMembers(activity);
    }
    
    
    /**
     * Both modules are required. The setters refuse null at once with a NullPointerException.
     * build refuses a module that was never set with an IllegalStateException naming the missing
     * class. Calling a setter twice keeps the last value. Each build call makes a new component
     * with its own providers.
     */
    public static final class Builder {
        /**
         * Feeds only activityProvider.
         */
        private FilterSettingsActivityModule appModule;
        /**
         * Captured by every Factory when initialize runs, so it is the source of all values except
         * the Activity.
         */
        private FilterSettingsRetainedComponent componentModule;
        
        /**
         * Private, so a Builder can come only from newBuilder.
         */
        private Builder() {
        }
        
        /**
         * appModule is checked first, so with both fields unset the message names
         * FilterSettingsActivityModule.
         */
        public FilterSettingsComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(FilterSettingsActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            if (componentModule == null) {
                throw new IllegalStateException(FilterSettingsRetainedComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerFilterSettingsComponent(this);
        }
        
        /**
         * Returns this for chaining, as in
         * newBuilder().setAppModule(m).setComponentModule(c).build().
         */
        public Builder setAppModule(FilterSettingsActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
        
        /**
         * Setting a new value and calling build again gives a second component wired to it, while
         * the first component keeps the old value.
         */
        public Builder setComponentModule(FilterSettingsRetainedComponent componentModule) {
            this.componentModule = Preconditions.checkNotNull(componentModule);
            return this;
        }
    }
}
