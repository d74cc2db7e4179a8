/*
 * Supplies an AtomicHolder of an Observable of MaskedProfile from one of two modules, selected by
 * the constructor used. Exactly one of module and requestModule is non-null, and get() tries
 * module first, falling back to requestModule.paymentsRequest(). providePaymentsRequest()
 * delegates to get() when module is set and otherwise repeats the requestModule branch; both
 * reject a null holder.
 */
package com.lansadex.android.component;

import com.lansadex.android.component.TestAuthorizedActivityComponent.DataComponent.RequestsModule;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class PaymentsRequestFactory implements
    Factory<AtomicHolder<Observable<MaskedProfile>>> {
  /**
   * Set only by the RetainedRequestModule constructor; null otherwise.
   */
  private final SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule;
  /**
   * Set only by the RequestsModule constructor; null otherwise.
   */
  private final RequestsModule module;

  public PaymentsRequestFactory(
      SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule) {
    assert requestModule != null;
    this.requestModule = requestModule;
    this.module = null;
  }

  public PaymentsRequestFactory(RequestsModule module) {
    assert module != null;
    this.module = module;
    this.requestModule = null;
  }

  @Override
  public AtomicHolder<Observable<MaskedProfile>> get() {
    // Checking module first means an instance built from a RequestsModule never reaches
    // requestModule, which is null in that case.
    if (module != null) {
      return Preconditions.checkNotNull(
          module.providePaymentsRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
    return Preconditions.checkNotNull(
        requestModule.paymentsRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<MaskedProfile>>> create(
      SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule) {
    return new PaymentsRequestFactory(requestModule);
  }

  public static Factory<AtomicHolder<Observable<MaskedProfile>>> create(RequestsModule module) {
    return new PaymentsRequestFactory(module);
  }

  /**
   * Proxies
   * {@link SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule#paymentsRequest()},
   * or {@link RequestsModule#providePaymentsRequest()} when built with a RequestsModule.
   */
  public AtomicHolder<Observable<MaskedProfile>> providePaymentsRequest() {
    // With module set, get() already takes the module branch, so delegating gives the same module
    // call and null check.
    if (module != null) {
      return get();
    }
    return Preconditions.checkNotNull(
        requestModule.paymentsRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
