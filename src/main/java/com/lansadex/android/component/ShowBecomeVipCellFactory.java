/*
 * Supplies whether to show the become-VIP cell. On each get it calls
 * ConfigModule.getShowBecomeVipCell with the provider's a_2 instance, which yields true when
 * config is null.
 */
package com.lansadex.android.component;

import com.google.android.gms.tagmanager.a_2;

import javax.inject.Provider;

public final class ShowBecomeVipCellFactory implements dagger.internal.Factory {
  private final ConfigModule module;
  private final Provider<a_2> tagManagerProvider;

  public ShowBecomeVipCellFactory(ConfigModule module, Provider<a_2> tagManagerProvider) {
    assert module != null;
    this.module = module;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  @Override
  public Object get() {
    return provideShowBecomeVipCell();
  }

  public static dagger.internal.Factory<Boolean> create(ConfigModule module, Provider<a_2> tagManagerProvider) {
    return new ShowBecomeVipCellFactory(module, tagManagerProvider);
  }

  /**
   * Boolean.valueOf boxes a primitive, so checkNotNull never sees null here.
   */
  public Boolean provideShowBecomeVipCell() {
    return dagger.internal.Preconditions.checkNotNull(
        Boolean.valueOf(module.getShowBecomeVipCell(tagManagerProvider.get())), "Cannot return null from a non-@Nullable @Provides method");
  }
}
