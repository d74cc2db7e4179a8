package com.google.a.b;

import com.google.common.collect.ImmutableMap;

/**
 * Stands in for Guava's ImmutableMap under its obfuscated name: b(k1, v1) and a(k1, v1, k2, v2) = of; a_2 is its
 * Builder (b(key, value) = put, b() = build). Hands on to com.google.common.collect.ImmutableMap.
 */
public final class u {
  private u() {
  }

  public static <K, V> ImmutableMap<K, V> b(K k1, V v1) {
    return ImmutableMap.of(k1, v1);
  }

  public static <K, V> ImmutableMap<K, V> a(K k1, V v1, K k2, V v2) {
    return ImmutableMap.of(k1, v1, k2, v2);
  }

  public static final class a_2<K, V> {
    private final ImmutableMap.Builder<K, V> builder = ImmutableMap.builder();

    public a_2() {
    }

    public a_2<K, V> b(K key, V value) {
      builder.put(key, value);
      return this;
    }

    public ImmutableMap<K, V> b() {
      return builder.build();
    }
  }
}
