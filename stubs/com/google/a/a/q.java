package com.google.a.a;

/** Stands in for Guava's Strings under its obfuscated name: b(s) = isNullOrEmpty. Hands on to com.google.common.base.Strings. */
public class q {
  q() {
  }

  public static boolean b(String string) {
    return com.google.common.base.Strings.isNullOrEmpty(string);
  }
}
