package com.google.b;

import com.google.gson.FieldAttributes;
import java.lang.annotation.Annotation;

/** Stands in for Gson's FieldAttributes under its obfuscated name: a(type) = getAnnotation. Hands on to com.google.gson.FieldAttributes. */
public final class c_2 {
  private final FieldAttributes attributes;

  c_2(FieldAttributes attributes) {
    this.attributes = attributes;
  }

  public <T extends Annotation> T a(Class<T> annotation) {
    return attributes.getAnnotation(annotation);
  }
}
