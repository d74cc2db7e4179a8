package com.google.a.a;

import java.util.List;

/** Stands in for Guava's Throwables in the obfuscated package: a(throwable) = getCausalChain. Hands on to com.google.common.base.Throwables. */
public final class Throwables {
  private Throwables() {
  }

  public static List<Throwable> a(Throwable throwable) {
    return com.google.common.base.Throwables.getCausalChain(throwable);
  }
}
