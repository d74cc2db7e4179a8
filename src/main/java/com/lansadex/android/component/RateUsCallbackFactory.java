package com.lansadex.android.component;

/**
 * Every get() constructs a fresh AppModule.RateUsCallback and passes it with membersInjector to
 * MembersInjectors.injectMembers, so no instance is shared between calls.
 */
public final class RateUsCallbackFactory implements dagger.internal.Factory<AppModule.RateUsCallback> {
  private final dagger.MembersInjector<AppModule.RateUsCallback> membersInjector;

  public RateUsCallbackFactory(dagger.MembersInjector<AppModule.RateUsCallback> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppModule.RateUsCallback get() {  
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AppModule.RateUsCallback());
  }

  public static dagger.internal.Factory<AppModule.RateUsCallback> create(dagger.MembersInjector<AppModule.RateUsCallback> membersInjector) {  
    return new RateUsCallbackFactory(membersInjector);
  }
}
