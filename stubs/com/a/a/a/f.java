package com.a.a.a;

import android.content.SharedPreferences;
import com.f2prateek.rx.preferences.RxSharedPreferences;

/**
 * Stands in for rx-preferences' RxSharedPreferences under its obfuscated name: a(prefs) makes one,
 * a(key, default) gives the preference of that key. Hands on to com.f2prateek.rx.preferences.
 */
public final class f {
  private final RxSharedPreferences preferences;

  private f(RxSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static f a(SharedPreferences preferences) {
    return new f(RxSharedPreferences.create(preferences));
  }

  public e_2<Boolean> a(String key, Boolean defaultValue) {
    return new e_2<>(preferences.getBoolean(key, defaultValue));
  }

  public e_2<Integer> a(String key, Integer defaultValue) {
    return new e_2<>(preferences.getInteger(key, defaultValue));
  }

  public e_2<Long> a(String key, Long defaultValue) {
    return new e_2<>(preferences.getLong(key, defaultValue));
  }

  public e_2<String> a(String key, String defaultValue) {
    return new e_2<>(preferences.getString(key, defaultValue));
  }
}
