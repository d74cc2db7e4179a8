package com.lansadex.android.component;

/**
 * Builds a new AppModule.RateUsTagExecutor on every get() and hands it with membersInjector to
 * b.a.f.a; nothing is cached.
 */
public final class ConfigValuesFactory implements dagger.internal.Factory<AppModule.RateUsTagExecutor> {
  private final b.b_2<AppModule.RateUsTagExecutor> membersInjector;

  public ConfigValuesFactory(b.b_2<AppModule.RateUsTagExecutor> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppModule.RateUsTagExecutor get() {  
    return b.a.f.a(membersInjector, new AppModule.RateUsTagExecutor());
  }

  public static dagger.internal.Factory<AppModule.RateUsTagExecutor> create(b.b_2<AppModule.RateUsTagExecutor> membersInjector) {  
    return new ConfigValuesFactory(membersInjector);
  }
}
