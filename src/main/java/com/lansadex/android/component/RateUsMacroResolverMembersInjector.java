package com.lansadex.android.component;

import javax.inject.Provider;

/**
 * Sets the same four Integer and Long provider fields as RateUsTagExecutorMembersInjector, without the
 * two Boolean popup flags.
 */
public final class RateUsMacroResolverMembersInjector implements dagger.MembersInjector<AppModule.RateUsMacroResolver> {
  private final Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider1;

  private final Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider1;

  private final Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider2;

  private final Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider2;

  /**
   * intProvider1 and intProvider2, and likewise longProvider1 and longProvider2, differ only by
   * position. Passing either pair swapped compiles and crosses the rate-us values with the
   * connect-phone values.
   */
  public RateUsMacroResolverMembersInjector(Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider1, Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider1, Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider2, Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider2) {  
    assert intProvider1 != null;
    this.intProvider1 = intProvider1;
    assert longProvider1 != null;
    this.longProvider1 = longProvider1;
    assert intProvider2 != null;
    this.intProvider2 = intProvider2;
    assert longProvider2 != null;
    this.longProvider2 = longProvider2;
  }

  public static dagger.MembersInjector<AppModule.RateUsMacroResolver> create(Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider1, Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider1, Provider<com.f2prateek.rx.preferences.Preference<Integer>> intProvider2, Provider<com.f2prateek.rx.preferences.Preference<Long>> longProvider2) {  
    return new RateUsMacroResolverMembersInjector(intProvider1, longProvider1, intProvider2, longProvider2);
  }

  @Override
  public void injectMembers(AppModule.RateUsMacroResolver instance) {  
    // Null is refused before the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rateUsCountProvider = dagger.internal.DoubleCheck.lazy(intProvider1);
    instance.rateUsTimestampProvider = dagger.internal.DoubleCheck.lazy(longProvider1);
    instance.connectPhoneTimesProvider = dagger.internal.DoubleCheck.lazy(intProvider2);
    instance.connectPhoneTimeStampProvider = dagger.internal.DoubleCheck.lazy(longProvider2);
  }
}
