/*
 * Fills the six preference fields of a RateUsTagExecutor, each with a lazy wrapper around one of
 * the providers given at construction. create and the constructor only store the providers, so no
 * preference is fetched until injectMembers has run and a field's get() is first called.
 * injectMembers makes a new set of wrappers on every call, so one injected instance's cached
 * preferences are not shared with another's.
 */
package com.lansadex.android.component;

import javax.inject.Provider;

/**
 * Wires six config providers into AppModule.RateUsTagExecutor: two Integer, two Long and two
 * Boolean.
 */
public final class RateUsTagExecutorMembersInjector implements dagger.MembersInjector<AppModule.RateUsTagExecutor> {
  /**
   * The fields are named by type and position only; the assignments in injectMembers are the one
   * place that ties each to its target field.
   */
  private final Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider1;

  private final Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider1;

  private final Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider2;

  private final Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider2;

  private final Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProvider1;

  private final Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProvider2;

  /**
   * Only argument position tells the same-typed providers apart. Swapping intProvider1 and
   * intProvider2 still compiles but swaps rateUsCount with connectPhoneTimes. The same holds for
   * the Long pair and the Boolean pair.
   */
  public RateUsTagExecutorMembersInjector(Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider1, Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider1, Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider2, Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider2, Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProvider1, Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProvider2) {  
    // Java assert statements run only when assertions are enabled, so without them a null provider
    // is stored here unchecked.
    assert intProvider1 != null;
    this.intProvider1 = intProvider1;
    assert longProvider1 != null;
    this.longProvider1 = longProvider1;
    assert intProvider2 != null;
    this.intProvider2 = intProvider2;
    assert longProvider2 != null;
    this.longProvider2 = longProvider2;
    assert boolProvider1 != null;
    this.boolProvider1 = boolProvider1;
    assert boolProvider2 != null;
    this.boolProvider2 = boolProvider2;
  }

  /**
   * Passes its arguments to the constructor in the same order, so the positional pairing described
   * there holds here too.
   */
  public static dagger.MembersInjector<AppModule.RateUsTagExecutor> create(Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider1, Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider1, Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider2, Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider2, Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProvider1, Provider<com.f2prateek.rx.preferences.Preference<Boolean>> boolProvider2) {  
    return new RateUsTagExecutorMembersInjector(intProvider1, longProvider1, intProvider2, longProvider2, boolProvider1, boolProvider2);
  }

  @Override
  public void injectMembers(AppModule.RateUsTagExecutor instance) {  
    // Null is refused before the first field write, so a null target gets no partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy defers intProvider1.get() until this field's first get() and then returns
    // that same Preference on each later get(), so repeated reads do not call the provider again.
    instance.rateUsCountProvider = dagger.internal.DoubleCheck.lazy(intProvider1);
    instance.rateUsTimestampProvider = dagger.internal.DoubleCheck.lazy(longProvider1);
    instance.connectPhoneTimesProvider = dagger.internal.DoubleCheck.lazy(intProvider2);
    instance.connectPhoneTimeStampProvider = dagger.internal.DoubleCheck.lazy(longProvider2);
    instance.showRateUsPopupProvider = dagger.internal.DoubleCheck.lazy(boolProvider1);
    instance.showConnectPhoneNumberProvider = dagger.internal.DoubleCheck.lazy(boolProvider2);
  }
}
