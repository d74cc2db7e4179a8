package com.google.a.a;

/** Stands in for Guava's Objects under its obfuscated name: a(values) = hashCode. Hands on to com.google.common.base.Objects. */
public final class h {
  private h() {
  }

  public static int a(Object... objects) {
    return com.google.common.base.Objects.hashCode(objects);
  }
}
