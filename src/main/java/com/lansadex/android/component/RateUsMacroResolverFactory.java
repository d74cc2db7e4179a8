package com.lansadex.android.component;

/**
 * Each get() builds a new AppModule.RateUsMacroResolver and passes it with membersInjector to
 * MembersInjectors.injectMembers, so no instance is reused here.
 */
public final class RateUsMacroResolverFactory implements dagger.internal.Factory<AppModule.RateUsMacroResolver> {
  private final dagger.MembersInjector<AppModule.RateUsMacroResolver> membersInjector;

  public RateUsMacroResolverFactory(dagger.MembersInjector<AppModule.RateUsMacroResolver> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppModule.RateUsMacroResolver get() {  
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AppModule.RateUsMacroResolver());
  }

  public static dagger.internal.Factory<AppModule.RateUsMacroResolver> create(dagger.MembersInjector<AppModule.RateUsMacroResolver> membersInjector) {  
    return new RateUsMacroResolverFactory(membersInjector);
  }
}
