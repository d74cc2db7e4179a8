/*
 * Factory that returns the ApplicationModule's conversation holder. The holder wraps a map from a
 * String and MaskedProfile pair to a stream of that profile paired with its FlashMessage list.
 */
package com.lansadex.android.component;

import android.support.v4.util.Pair;

import com.lansadex.android.component.ApplicationComponent.ApplicationRetainedComponent.ApplicationModule;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.AtomicHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import rx.Observable;

public final class ConversationMapFactory implements Factory<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>> {
  private final ApplicationModule module;

  public ConversationMapFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> get() {
    // Each get() calls provideConversationMap again, so whether callers share one holder depends
    // on that method, not on this factory. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideConversationMap(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>>> create(ApplicationModule module) {
    return new ConversationMapFactory(module);
  }
}
