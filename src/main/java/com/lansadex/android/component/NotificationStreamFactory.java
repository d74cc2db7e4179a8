/*
 * Supplies a ConnectableObservable of Notification values by gathering seven collaborators and
 * passing them to ServiceModule.provideNotificationStream. Six are resolved with get() at call
 * time: the UserService, AppServiceApi, NotificationFeed, an Observable of Account, the EventBus
 * and the Application. The Account provider is handed over unresolved, so the module decides when,
 * and how often, to read an account. A null stream is rejected with NullPointerException.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.app.Application;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.Notification;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.NotificationFeed;
import com.lansadex.android.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;
import rx.observables.ConnectableObservable;

public final class NotificationStreamFactory implements
    Factory<ConnectableObservable<Notification>> {
  private final ServiceModule serviceModule;

  /**
   * Stored and forwarded as a Provider; this class never calls get() on it.
   */
  private final Provider<Account> accountProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AppServiceApi> appServiceProvider;

  private final Provider<NotificationFeed> notificationFeedProvider;

  /**
   * Supplies an Observable of Account, distinct from accountProvider, whose get() yields a single
   * Account.
   */
  private final Provider<Observable<Account>> accountObservableProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Application> applicationProvider;

  public NotificationStreamFactory(
      ServiceModule serviceModule,
      Provider<Account> accountProvider,
      Provider<UserService> userServiceProvider,
      Provider<AppServiceApi> appServiceProvider,
      Provider<NotificationFeed> notificationFeedProvider,
      Provider<Observable<Account>> accountObservableProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Application> applicationProvider) {
    // Assertions only fire when Java assertions are enabled; when disabled, these fields may hold
    // null and fail in get().
    assert serviceModule != null;
    this.serviceModule = serviceModule;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert notificationFeedProvider != null;
    this.notificationFeedProvider = notificationFeedProvider;
    assert accountObservableProvider != null;
    this.accountObservableProvider = accountObservableProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * accountProvider is passed as the Provider itself, unlike the other six, so the module may call
   * get() later or repeatedly instead of using a value captured here.
   */
  @Override
  public ConnectableObservable<Notification> get() {
    // The remaining providers are resolved in parameter order; if one throws, later ones are not
    // called and the module is not invoked.
    return Preconditions.checkNotNull(
        serviceModule.provideNotificationStream(
            accountProvider,
            userServiceProvider.get(),
            appServiceProvider.get(),
            notificationFeedProvider.get(),
            accountObservableProvider.get(),
            eventBusProvider.get(),
            applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectableObservable<Notification>> create(
      ServiceModule serviceModule,
      Provider<Account> accountProvider,
      Provider<UserService> userServiceProvider,
      Provider<AppServiceApi> appServiceProvider,
      Provider<NotificationFeed> notificationFeedProvider,
      Provider<Observable<Account>> accountObservableProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Application> applicationProvider) {
    // Forwards all eight arguments to the constructor in the same order.
    return new NotificationStreamFactory(
        serviceModule,
        accountProvider,
        userServiceProvider,
        appServiceProvider,
        notificationFeedProvider,
        accountObservableProvider,
        eventBusProvider,
        applicationProvider);
  }

  /**
   * Proxies
   * {@link ServiceModule#provideNotificationStream(Provider, UserService, AppServiceApi,
   NotificationFeed, Observable, EventBus, Application)}.
   */
  public ConnectableObservable<Notification> provideNotificationStream() {
    // Repeats get() exactly, including passing accountProvider unresolved.
    return Preconditions.checkNotNull(
        serviceModule.provideNotificationStream(
            accountProvider,
            userServiceProvider.get(),
            appServiceProvider.get(),
            notificationFeedProvider.get(),
            accountObservableProvider.get(),
            eventBusProvider.get(),
            applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
