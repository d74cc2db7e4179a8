package com.google.b;

import com.google.gson.JsonDeserializationContext;
import java.lang.reflect.Type;

/**
 * Stands in for Gson's JsonDeserializationContext under its obfuscated name: a(json, type) =
 * deserialize. Hands on to the context Gson gives the adapter.
 */
public final class j {
  private final JsonDeserializationContext context;

  j(JsonDeserializationContext context) {
    this.context = context;
  }

  public <T> T a(l json, Type typeOfT) throws p {
    return context.deserialize(json == null ? null : json.element, typeOfT);
  }
}
