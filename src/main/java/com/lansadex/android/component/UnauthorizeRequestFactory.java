/*
 * Supplies the AtomicHolder of an Observable of Boolean returned by
 * RetainedRequestModule.unauthorizeRequest(), turning a null result into a NullPointerException
 * with the given message.
 */
package com.lansadex.android.component;

import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class UnauthorizeRequestFactory implements
    Factory<AtomicHolder<Observable<Boolean>>> {
  private final SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule;

  public UnauthorizeRequestFactory(
      SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule) {
    // Checked only with Java assertions enabled; a null module otherwise fails at the first get().
    assert requestModule != null;
    this.requestModule = requestModule;
  }

  /**
   * The module is consulted on each call; this factory stores no holder, so any sharing of one
   * holder comes from the module.
   */
  @Override
  public AtomicHolder<Observable<Boolean>> get() {
    return Preconditions.checkNotNull(
        requestModule.unauthorizeRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<Boolean>>> create(
      SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule) {
    return new UnauthorizeRequestFactory(requestModule);
  }

  /**
   * Proxies
   * {@link SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule#unauthorizeRequest()}.
   */
  public AtomicHolder<Observable<Boolean>> provideUnauthorizeRequest() {
    return Preconditions.checkNotNull(
        requestModule.unauthorizeRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
