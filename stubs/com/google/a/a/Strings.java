package com.google.a.a;

/**
 * Stands in for Guava's Strings under its plain name in the obfuscated package: a(s) = emptyToNull,
 * b(s) = isNullOrEmpty (from q). Hands on to com.google.common.base.Strings.
 */
public final class Strings extends q {
  private Strings() {
  }

  public static String a(String string) {
    return com.google.common.base.Strings.emptyToNull(string);
  }
}
