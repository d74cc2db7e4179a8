package com.lansadex.android.component;

/**
 * Every get() constructs a fresh AppModule.RateUsCallback and passes it with membersInjector to
 * b.a.f.a, so no instance is shared between calls.
 */
public final class TagManagerHolderFactory implements dagger.internal.Factory<AppModule.RateUsCallback> {
  private final b.b_2<AppModule.RateUsCallback> membersInjector;

  public TagManagerHolderFactory(b.b_2<AppModule.RateUsCallback> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppModule.RateUsCallback get() {  
    return b.a.f.a(membersInjector, new AppModule.RateUsCallback());
  }

  public static dagger.internal.Factory<AppModule.RateUsCallback> create(b.b_2<AppModule.RateUsCallback> membersInjector) {  
    return new TagManagerHolderFactory(membersInjector);
  }
}
