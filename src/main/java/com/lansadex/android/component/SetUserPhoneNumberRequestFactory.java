/*
 * Supplies the AtomicHolder of an Observable of MaskedProfile returned by
 * RetainedRequestModule.setUserPhoneNumberRequest(), rejecting null with NullPointerException. It
 * needs no providers because the module method takes no arguments.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class SetUserPhoneNumberRequestFactory implements
    Factory<AtomicHolder<Observable<MaskedProfile>>> {
  private final SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule;

  public SetUserPhoneNumberRequestFactory(
      SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule) {
    // The assert checks only with Java assertions enabled; a null module otherwise fails at the
    // first get().
    assert requestModule != null;
    this.requestModule = requestModule;
  }

  /**
   * Each call goes back to the module; whether repeated calls return the same holder depends on
   * setUserPhoneNumberRequest(), not on this class.
   */
  @Override
  public AtomicHolder<Observable<MaskedProfile>> get() {
    return Preconditions.checkNotNull(
        requestModule.setUserPhoneNumberRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Observable<MaskedProfile>>> create(
      SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule requestModule) {
    return new SetUserPhoneNumberRequestFactory(requestModule);
  }

  /**
   * Proxies
   * {@link SettingsActivityComponent.ActivityComponentBuilder.RetainedRequestModule#setUserPhoneNumberRequest()}.
   */
  public AtomicHolder<Observable<MaskedProfile>> provideSetUserPhoneNumberRequest() {
    return Preconditions.checkNotNull(
        requestModule.setUserPhoneNumberRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
