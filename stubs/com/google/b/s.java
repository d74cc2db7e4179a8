package com.google.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

/**
 * Stands in for Gson's JsonSerializer under its obfuscated name: the adapter's a(src, type,
 * context) is its serialize. Registered with a GsonBuilder, Gson calls serialize, which hands on
 * to a and gives Gson the element it made.
 */
public interface s<T> extends JsonSerializer<T> {
  l a(T src, Type typeOfSrc, r context);

  @Override
  default JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
    l element = a(src, typeOfSrc, new r(context));
    return element == null ? null : element.element;
  }
}
