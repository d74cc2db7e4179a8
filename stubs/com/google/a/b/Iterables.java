package com.google.a.b;

/** Stands in for Guava's Iterables in the obfuscated package: b(iterable) = isEmpty, and filter. Hands on to com.google.common.collect.Iterables. */
public final class Iterables {
  private Iterables() {
  }

  public static boolean b(Iterable<?> iterable) {
    return com.google.common.collect.Iterables.isEmpty(iterable);
  }

  public static <T> Iterable<T> filter(Iterable<?> unfiltered, Class<T> desiredType) {
    return com.google.common.collect.Iterables.filter(unfiltered, desiredType);
  }
}
