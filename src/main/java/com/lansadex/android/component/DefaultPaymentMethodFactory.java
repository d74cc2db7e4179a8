/*
 * Supplies the default BillingSource. On every get it calls ConfigModule.getDefaultPaymentMethod
 * with the a_2 instance from its provider, then runs Preconditions.checkNotNull on the result.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;
import com.lansadex.android.service.BillingApi.BillingSource;

import javax.inject.Provider;

public final class DefaultPaymentMethodFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  /**
   * The constructor only stores its arguments. Nothing is read until get.
   */
  public DefaultPaymentMethodFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Object get() {
    return provideDefaultPaymentMethod();
  }

  /**
   * The static create method is an alternative to calling the constructor directly and builds an
   * equivalent factory.
   */
  public static dagger.internal.Factory<BillingSource> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new DefaultPaymentMethodFactory(module, tagManagerProvider);
  }

  /**
   * getDefaultPaymentMethod always ends with a non-null BillingSource, so a null never reaches
   * Preconditions.checkNotNull.
   */
  public BillingSource provideDefaultPaymentMethod() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getDefaultPaymentMethod(tagManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
