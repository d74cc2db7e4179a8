package com.google.a.b;

import java.util.HashMap;

/** Stands in for Guava's Maps in the obfuscated package: c() and newHashMap() = newHashMap. Hands on to com.google.common.collect.Maps. */
public final class Maps {
  private Maps() {
  }

  public static <K, V> HashMap<K, V> c() {
    return com.google.common.collect.Maps.newHashMap();
  }

  public static <K, V> HashMap<K, V> newHashMap() {
    return com.google.common.collect.Maps.newHashMap();
  }
}
