package com.google.b;

import com.google.gson.JsonSerializationContext;

/**
 * Stands in for Gson's JsonSerializationContext under its obfuscated name: a(src) = serialize.
 * Hands on to the context Gson gives the adapter.
 */
public final class r {
  private final JsonSerializationContext context;

  r(JsonSerializationContext context) {
    this.context = context;
  }

  public l a(Object src) {
    return l.a(context.serialize(src));
  }
}
