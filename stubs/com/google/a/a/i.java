package com.google.a.a;

/**
 * Stands in for Guava's Optional under its obfuscated name: b(x) = of, c(x) = fromNullable,
 * e() = absent; b() = isPresent, c() = get, d() = orNull, a(default) = or (the plain names too,
 * as the app calls both). The value is held by
 * com.google.common.base.Optional, which does the work. Optional (same package) is the same
 * thing under its plain name, so every instance is an Optional.
 */
public class i<T> implements java.io.Serializable {
  final com.google.common.base.Optional<T> value;

  i(com.google.common.base.Optional<T> value) {
    this.value = value;
  }

  public static <T> Optional<T> b(T reference) {
    return new Optional<>(com.google.common.base.Optional.of(reference));
  }

  public static <T> Optional<T> c(T nullableReference) {
    return new Optional<>(com.google.common.base.Optional.fromNullable(nullableReference));
  }

  public static <T> Optional<T> e() {
    return new Optional<>(com.google.common.base.Optional.<T>absent());
  }

  public boolean b() {
    return value.isPresent();
  }

  public T c() {
    return value.get();
  }

  public T d() {
    return value.orNull();
  }

  public T a(T defaultValue) {
    return value.or(defaultValue);
  }

  public boolean isPresent() {
    return b();
  }

  public T get() {
    return c();
  }

  public T orNull() {
    return d();
  }

  public T or(T defaultValue) {
    return a(defaultValue);
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof i && value.equals(((i<?>) object).value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return value.toString();
  }
}
