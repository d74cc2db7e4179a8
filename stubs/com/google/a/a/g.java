package com.google.a.a;

import com.google.common.base.MoreObjects;

/**
 * Stands in for Guava's MoreObjects under its obfuscated name: a(self) = toStringHelper,
 * a(first, second) = firstNonNull. Hands on to com.google.common.base.MoreObjects.
 */
public final class g {
  private g() {
  }

  public static a_2 a(Object self) {
    return new a_2(MoreObjects.toStringHelper(self));
  }

  public static <T> T a(T first, T second) {
    return MoreObjects.firstNonNull(first, second);
  }

  /** The toString helper: a(name, value) adds a field, toString() writes them out. */
  public static final class a_2 {
    private final MoreObjects.ToStringHelper helper;

    a_2(MoreObjects.ToStringHelper helper) {
      this.helper = helper;
    }

    public a_2 a(String name, Object value) {
      helper.add(name, value);
      return this;
    }

    @Override
    public String toString() {
      return helper.toString();
    }
  }
}
