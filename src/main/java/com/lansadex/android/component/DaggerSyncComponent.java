package com.lansadex.android.component;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.ContactApi;
import com.lansadex.android.service.SyncAdapter;
import com.lansadex.android.service.SyncAdapterMembersInjector;
import com.lansadex.android.service.UserService;
import com.lansadex.android.sync.SyncTask;
import com.lansadex.android.sync.SyncTaskMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects sync classes from an AppModule instance. Every provider calls AppModule again on each
 * get(), with no caching.
 */
public final class DaggerSyncComponent implements SyncComponent {
  private Provider<CacheDao> profileDaoProvider;

  private Provider<ApiDao> cacheDaoProvider;

  private Provider<UserService> userRepositoryProvider;

  private Provider<ApiService> clientServiceProvider;

  private Provider<ContactApi> apiServiceProvider;

  private Provider<AppServiceApi> serviceProvider;

  private MembersInjector<SyncAdapter> serviceInjector;

  private MembersInjector<SyncTask> adapterInjector;

  private DaggerSyncComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  /**
   * All factories read builder.module, the value given to Builder.dependencies(). serviceInjector
   * must come after the five providers it takes.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new Factory<AppServiceApi>() {
      private final ApplicationComponent dependencies;
      {
        this.dependencies = builder.module;
      }

      @Override
      public AppServiceApi get() {  
        return Preconditions.checkNotNull(
            dependencies.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Returns an ApiDao from apiDao(), despite the field name.
    this.cacheDaoProvider = new Factory<ApiDao>() {
      private final ApplicationComponent dependencies;
      {
        this.dependencies = builder.module;
      }

      @Override
      public ApiDao get() {  
        return Preconditions.checkNotNull(
            dependencies.apiDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Returns a CacheDao from localDao(), despite the field name.
    this.profileDaoProvider = new Factory<CacheDao>() {
      private final ApplicationComponent dependencies;
      {
        this.dependencies = builder.module;
      }

      @Override
      public CacheDao get() {  
        return Preconditions.checkNotNull(
            dependencies.cacheDao(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepositoryProvider = new Factory<UserService>() {
      private final ApplicationComponent dependencies;
      {
        this.dependencies = builder.module;
      }

      @Override
      public UserService get() {  
        return Preconditions.checkNotNull(
            dependencies.userService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.clientServiceProvider = new Factory<ApiService>() {
      private final ApplicationComponent dependencies;
      {
        this.dependencies = builder.module;
      }

      @Override
      public ApiService get() {  
        return Preconditions.checkNotNull(
            dependencies.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Fills SyncAdapter. The arguments are positional and must follow the injector's parameter
    // order.
    this.serviceInjector = SyncAdapterMembersInjector.create(serviceProvider, cacheDaoProvider, profileDaoProvider, userRepositoryProvider, clientServiceProvider);

    this.apiServiceProvider = new Factory<ContactApi>() {
      private final ApplicationComponent dependencies;
      {
        this.dependencies = builder.module;
      }

      @Override
      public ContactApi get() {  
        return Preconditions.checkNotNull(
            dependencies.contactApi(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // SyncTask only needs the ContactApi from contactService().
    this.adapterInjector = SyncTaskMembersInjector.create(apiServiceProvider);
  }

  /**
   * The two inject overloads are chosen by the argument's static type.
   */
  @Override
  public void inject(SyncAdapter service) {
    serviceInjector.injectMembers(service);
  }

  @Override
  public void inject(SyncTask adapter) {
    adapterInjector.injectMembers(adapter);
  }

  public static final class Builder {
    private ApplicationComponent module;

    private Builder() {  
    }

    /**
     * Without an AppModule, build() throws IllegalStateException rather than creating factories
     * that would fail on first use.
     */
    public SyncComponent build() {  
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSyncComponent(this);
    }

    /**
     * The setter is named dependencies but fills the module field. Null is rejected here.
     */
    public Builder initialize(ApplicationComponent appModule) {  
      this.module = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
