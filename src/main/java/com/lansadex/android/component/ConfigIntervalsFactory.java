package com.lansadex.android.component;

/**
 * Each get() builds a new AppModule.RateUsMacroResolver and passes it with membersInjector to
 * b.a.f.a, so no instance is reused here.
 */
public final class ConfigIntervalsFactory implements dagger.internal.Factory<AppModule.RateUsMacroResolver> {
  private final b.b_2<AppModule.RateUsMacroResolver> membersInjector;

  public ConfigIntervalsFactory(b.b_2<AppModule.RateUsMacroResolver> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppModule.RateUsMacroResolver get() {  
    return b.a.f.a(membersInjector, new AppModule.RateUsMacroResolver());
  }

  public static dagger.internal.Factory<AppModule.RateUsMacroResolver> create(b.b_2<AppModule.RateUsMacroResolver> membersInjector) {  
    return new ConfigIntervalsFactory(membersInjector);
  }
}
