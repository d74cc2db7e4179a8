package com.lansadex.android.component;

import android.accounts.Account;

import com.lansadex.android.gcm.MyInstanceIDListenerDaemon;
import com.lansadex.android.gcm.MyInstanceIDListenerDaemon_MembersInjector;
import com.lansadex.android.service.AppServiceApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Supplies MyInstanceIDListenerDaemon from a single AppModule. Every value is fetched from the
 * module on each get(), with no memoizing.
 */
public final class DaggerMyInstanceIdListenerComponent implements MyInstanceIdListenerComponent {
  private Provider<AppServiceApi> serviceProvider;

  private Provider<Account> accountProvider;

  private Provider<Scheduler> schedulerProvider;

  private MembersInjector<MyInstanceIDListenerDaemon> daemonInjector;

  private DaggerMyInstanceIdListenerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.serviceProvider = new Factory<AppServiceApi>() {
      // Copied from the builder when the Factory is created, so later builder calls do not affect
      // this component.
      private final ApplicationComponent module = builder.daemonModule;

      @Override
      public AppServiceApi get() {
        return Preconditions.checkNotNull(
          module.appServiceApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.accountProvider = new Factory<Account>() {
      private final ApplicationComponent module = builder.daemonModule;

      @Override
      public Account get() {
        // account() is passed through unchecked, so the daemon may receive a null Account.
        // appService() and scheduler() fail with a NullPointerException when they return null.
        return module.account();
      }
    };
    this.schedulerProvider = new Factory<Scheduler>() {
      private final ApplicationComponent module = builder.daemonModule;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
          module.scheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This must follow the three provider assignments above, or it would capture null fields.
    this.daemonInjector =
        MyInstanceIDListenerDaemon_MembersInjector.create(serviceProvider, accountProvider, schedulerProvider);
  }

  @Override
  public void inject(MyInstanceIDListenerDaemon myInstanceIDListenerDaemon) {
    daemonInjector.injectMembers(myInstanceIDListenerDaemon);
  }

  public static final class Builder {
    private ApplicationComponent daemonModule;

    private Builder() {
    }

    public MyInstanceIdListenerComponent build() {
      // Throws an IllegalStateException naming com.lansadex.android.component.AppModule when
      // daemonModule() was never called.
      if (daemonModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyInstanceIdListenerComponent(this);
    }

    public Builder appComponent(ApplicationComponent daemonModule) {
      // A null module is rejected immediately with a NullPointerException.
      this.daemonModule = Preconditions.checkNotNull(daemonModule);
      return this;
    }
  }
}
