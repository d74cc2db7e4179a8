package com.lansadex.android.component;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

/**
 * Supplies the holder named getPaymentsRequest. paymentsRequest() creates a new AtomicHolder on
 * every call, so this factory alone gives each caller its own holder.
 */
public final class PaymentsRequestFactory implements
    Factory<AtomicHolder<Observable<MaskedProfile>>> {
  private final ActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule;

  public PaymentsRequestFactory(
      ActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule) {
    // Asserts check only when Java assertions are enabled.
    assert requestModule != null;
    this.requestModule = requestModule;
  }

  @Override
  public AtomicHolder<Observable<MaskedProfile>> get() {
    // A null holder throws NullPointerException.
    return Preconditions.checkNotNull(
        requestModule.paymentsRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<MaskedProfile>>> create(
      ActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule) {
    return new PaymentsRequestFactory(requestModule);
  }

  /**
   * Proxies
   * {@link ActivityComponent.ActivityComponentBuilder.RetainedRequestModule#paymentsRequest()}.
   */
  public AtomicHolder<Observable<MaskedProfile>> providePaymentsRequest() {
    return Preconditions.checkNotNull(
        requestModule.paymentsRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
