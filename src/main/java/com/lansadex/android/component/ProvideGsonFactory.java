/*
 * Supplies a Gson by calling module.provideGson on every get(), so callers receive whatever that
 * method returns each time; a null fails with NullPointerException.
 */
package com.lansadex.android.component;

public final class ProvideGsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  private final AppModule module;

  public ProvideGsonFactory(AppModule module) {  
    // Only enforced when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGson(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.google.gson.Gson> create(AppModule module) {  
    return new ProvideGsonFactory(module);
  }
}
