package com.google.a.a;

/**
 * Stands in for Guava's Preconditions under its obfuscated name: a(ref[, message]) =
 * checkNotNull, a(condition[, message[, args]]) = checkArgument, a(index, size, desc) =
 * checkElementIndex.
 * Hands on to com.google.common.base.Preconditions.
 */
public class l {
  l() {
  }

  public static <T> T a(T reference) {
    return com.google.common.base.Preconditions.checkNotNull(reference);
  }

  public static <T> T a(T reference, Object errorMessage) {
    return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
  }

  public static void a(boolean expression) {
    com.google.common.base.Preconditions.checkArgument(expression);
  }

  public static void a(boolean expression, Object errorMessage) {
    com.google.common.base.Preconditions.checkArgument(expression, errorMessage);
  }

  public static void a(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
    com.google.common.base.Preconditions.checkArgument(expression, errorMessageTemplate, errorMessageArgs);
  }

  public static int a(int index, int size, String desc) {
    return com.google.common.base.Preconditions.checkElementIndex(index, size, desc);
  }
}
