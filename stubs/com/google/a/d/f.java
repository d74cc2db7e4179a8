package com.google.a.d;

import java.lang.reflect.Type;

/**
 * Stands in for Guava's TypeToken under its obfuscated name: an anonymous subclass
 * new f<X>() {} captures X, b() gives its Type. Hands on to com.google.common.reflect.TypeToken.
 */
public abstract class f<T> extends com.google.common.reflect.TypeToken<T> {
  protected f() {
  }

  public final Type b() {
    return getType();
  }
}
