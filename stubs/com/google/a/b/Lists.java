package com.google.a.b;

/** Stands in for Guava's Lists under its plain name in the obfuscated package; the members are ac's. */
public final class Lists extends ac {
  private Lists() {
  }
}
