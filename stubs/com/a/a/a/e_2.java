package com.a.a.a;

import com.f2prateek.rx.preferences.Preference;

/**
 * Stands in for rx-preferences' Preference under its obfuscated name: a() reads, a(value) writes,
 * b() tells whether the key is set, c() = asObservable. Hands on to
 * com.f2prateek.rx.preferences.Preference.
 */
public final class e_2<T> {
  private final Preference<T> preference;

  e_2(Preference<T> preference) {
    this.preference = preference;
  }

  public T a() {
    return preference.get();
  }

  public void a(T value) {
    preference.set(value);
  }

  public boolean b() {
    return preference.isSet();
  }

  public rx.Observable<T> c() {
    return preference.asObservable();
  }
}
