package com.lansadex.android.component;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.lansadex.android.service.GcmIntentService;
import com.lansadex.android.service.GcmIntentService_MembersInjector;
import com.lansadex.android.service.UserService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

/**
 * Follows the same scheme as DaggerFilterSettingsComponent but has a single target, GcmIntentService, and
 * takes every value from one AppModule.
 */
public final class DaggerGcmIntentServiceComponent implements GcmIntentServiceComponent {
    private Provider<com.google.gson.Gson> gson;
    private Provider<UserService> settingsService;
    private Provider<com.lansadex.android.bus.EventBus> analyticsTracker;
    private Provider<AccountManager> accountManager;
    private Provider<com.lansadex.android.util.AccountStore> preferences;
    private Provider<BehaviorSubject<Boolean>> connectivitySubject;
    private Provider<Account> account;
    private MembersInjector<GcmIntentService> gcmIntentInjector;
    private DaggerGcmIntentServiceComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }
    
    public static Builder newBuilder() {
        return new Builder();
    }
    
    /**
     * All seven providers are assigned before gcmIntentInjector because create reads the fields at
     * call time. An injector built earlier would get null providers. None of the factories caches,
     * so each injection calls the AppModule again.
     */
    private void initialize(final Builder builder){
        this.gson = new Factory<com.google.gson.Gson>() {
            private final ApplicationComponent appModule = builder.appModule;
            
            @Override
            public com.google.gson.Gson get() {
                return Preconditions.checkNotNull(appModule.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsService = new Factory<UserService>() {
            private final ApplicationComponent appModule = builder.appModule;
    
            @Override
            public UserService get() {
                return Preconditions.checkNotNull(appModule.userService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.analyticsTracker = new Factory<com.lansadex.android.bus.EventBus>() {
            private final ApplicationComponent appModule = builder.appModule;

            @Override
            public com.lansadex.android.bus.EventBus get() {
                return Preconditions.checkNotNull(
                        appModule.eventBus(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.accountManager =
                new Factory<AccountManager>() {
                    private final ApplicationComponent appModule = builder.appModule;
                    
                    @Override
                    public AccountManager get() {
                        return Preconditions.checkNotNull(
                                appModule.accountManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.preferences =
                new Factory<com.lansadex.android.util.AccountStore>() {
                    private final ApplicationComponent appModule = builder.appModule;
                    
                    @Override
                    public com.lansadex.android.util.AccountStore get() {
                        return Preconditions.checkNotNull(
                                appModule.accountStore(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.connectivitySubject =
                new Factory<BehaviorSubject<Boolean>>() {
                    private final ApplicationComponent appModule = builder.appModule;
                    
                    @Override
                    public BehaviorSubject<Boolean> get() {
                        return Preconditions.checkNotNull(
                                appModule.loginStateSubject(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The account is nullable, so it is passed through without a null check.
        this.account =
                new Factory<Account>() {
                    private final ApplicationComponent appModule = builder.appModule;
                    
                    @Override
                    public Account get() {
                        return appModule.account();
                    }
                };
        // All seven provider types differ, so the compiler catches an argument passed out of
        // order.
        this.gcmIntentInjector =
                GcmIntentService_MembersInjector.create(
                        gson,  settingsService, analyticsTracker, accountManager,
                       preferences, connectivitySubject, account);
    }
    
    @Override
    public void inject(GcmIntentService service) {
        this.gcmIntentInjector.injectMembers(service);
    }
    
    
    public static final class Builder {
        private ApplicationComponent appModule;
        
        private Builder() {
        }
        
        /**
         * A missing AppModule fails here with an IllegalStateException naming the class, rather
         * than later as a null inside a factory.
         */
        public GcmIntentServiceComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerGcmIntentServiceComponent(this);
        }
    
        /**
         * Rejects null right away with a NullPointerException. A second call replaces the module.
         */
        public Builder setAppModule(ApplicationComponent appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
