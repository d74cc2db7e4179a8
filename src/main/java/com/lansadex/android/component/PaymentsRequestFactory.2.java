package com.lansadex.android.component;

import com.lansadex.android.component.MainActivityComponent2.DataComponent.RequestsModule;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class PaymentsRequestFactory implements Factory<AtomicHolder<Observable<MaskedProfile>>> {
  private final RequestsModule module;

  public PaymentsRequestFactory(RequestsModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * RequestsModule returns a new holder on every call, so this check guards only subclasses that
   * override providePaymentsRequest. Each get() yields a distinct holder.
   */
  @Override
  public AtomicHolder<Observable<MaskedProfile>> get() {
    return Preconditions.checkNotNull(
        module.providePaymentsRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<MaskedProfile>>> create(RequestsModule module) {
    return new PaymentsRequestFactory(module);
  }
}
