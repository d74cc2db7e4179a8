package com.google.a.a;

/**
 * Stands in for Guava's Optional under its plain name in the obfuscated package; the members are
 * those of i (the same class under its obfuscated name). Hands on to com.google.common.base.Optional.
 */
public final class Optional<T> extends i<T> {
  Optional(com.google.common.base.Optional<T> value) {
    super(value);
  }

  public static <T> Optional<T> fromNullable(T nullableReference) {
    return c(nullableReference);
  }

  public static <T> Optional<T> of(T reference) {
    return b(reference);
  }

  public static <T> Optional<T> absent() {
    return e();
  }
}
