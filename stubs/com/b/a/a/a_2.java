package com.b.a.a;

import rx.Observable;

/**
 * Stands in for ReplayingShare under its obfuscated name (not served here for RxJava 1): a() =
 * a transformer that shares one subscription to the source among all subscribers and gives each
 * new subscriber the last value seen first. Hands the sharing on to RxJava's share().
 */
public final class a_2<T> implements Observable.Transformer<T, T> {
  private a_2() {
  }

  public static <T> a_2<T> a() {
    return new a_2<>();
  }

  @Override
  public Observable<T> call(Observable<T> upstream) {
    final Object[] last = new Object[1];
    final Observable<T> shared = upstream.doOnNext(value -> last[0] = value).share();
    return Observable.defer(() -> {
      @SuppressWarnings("unchecked")
      T value = (T) last[0];
      return value == null ? shared : shared.startWith(value);
    });
  }
}
