package com.google.b;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

/**
 * Stands in for Gson's JsonDeserializer under its obfuscated name: the adapter's a(json, type,
 * context) is its deserialize. Registered with a GsonBuilder, Gson calls deserialize, which hands
 * the element and context on to a in their obfuscated forms.
 */
public interface k<T> extends JsonDeserializer<T> {
  T a(l json, Type typeOfT, j context) throws p;

  @Override
  default T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    return a(l.a(json), typeOfT, new j(context));
  }
}
