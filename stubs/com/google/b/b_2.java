package com.google.b;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Stands in for Gson's ExclusionStrategy under its obfuscated name: a(field) = shouldSkipField,
 * a(class) = shouldSkipClass. Gson calls the plain names, which hand on to a.
 */
public interface b_2 extends ExclusionStrategy {
  boolean a(c_2 f);

  boolean a(Class<?> clazz);

  @Override
  default boolean shouldSkipField(FieldAttributes f) {
    return a(new c_2(f));
  }

  @Override
  default boolean shouldSkipClass(Class<?> clazz) {
    return a(clazz);
  }
}
