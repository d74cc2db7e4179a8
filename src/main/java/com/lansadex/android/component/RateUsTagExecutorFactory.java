/*
 * Supplies AppModule.RateUsTagExecutor by creating it with its no-argument constructor and letting
 * membersInjector fill its fields before it is returned.
 */
package com.lansadex.android.component;

/**
 * Builds a new AppModule.RateUsTagExecutor on every get() and hands it with membersInjector to
 * MembersInjectors.injectMembers; nothing is cached.
 */
public final class RateUsTagExecutorFactory implements dagger.internal.Factory<AppModule.RateUsTagExecutor> {
  private final dagger.MembersInjector<AppModule.RateUsTagExecutor> membersInjector;

  public RateUsTagExecutorFactory(dagger.MembersInjector<AppModule.RateUsTagExecutor> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppModule.RateUsTagExecutor get() {  
    // injectMembers returns the same instance it was given once membersInjector has run, so the
    // caller receives an already injected object.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AppModule.RateUsTagExecutor());
  }

  public static dagger.internal.Factory<AppModule.RateUsTagExecutor> create(dagger.MembersInjector<AppModule.RateUsTagExecutor> membersInjector) {  
    return new RateUsTagExecutorFactory(membersInjector);
  }
}
