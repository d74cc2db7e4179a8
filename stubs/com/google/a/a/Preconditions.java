package com.google.a.a;

/**
 * Stands in for Guava's Preconditions under its plain name in the obfuscated package: the
 * obfuscated members of l plus checkNotNull. Hands on to com.google.common.base.Preconditions.
 */
public final class Preconditions extends l {
  private Preconditions() {
  }

  public static <T> T checkNotNull(T reference) {
    return com.google.common.base.Preconditions.checkNotNull(reference);
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
  }
}
