package com.google.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Gson's JsonObject under its obfuscated name: a(name) = has, b(name) = get,
 * e(name) = getAsJsonObject(name), o() = entrySet, a(name, value) = add.
 * Hands on to com.google.gson.JsonObject, which it holds.
 */
public final class o extends l {
  o(JsonObject object) {
    super(object);
  }

  public o() {
    this(new JsonObject());
  }

  private JsonObject object() {
    return (JsonObject) element;
  }

  public boolean a(String memberName) {
    return object().has(memberName);
  }

  public l b(String memberName) {
    return l.a(object().get(memberName));
  }

  public o e(String memberName) {
    JsonObject member = object().getAsJsonObject(memberName);
    return member == null ? null : new o(member);
  }

  public Set<Map.Entry<String, l>> o() {
    Set<Map.Entry<String, l>> entries = new LinkedHashSet<>();
    for (Map.Entry<String, JsonElement> entry : object().entrySet()) {
      entries.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), l.a(entry.getValue())));
    }
    return entries;
  }

  public void a(String property, l value) {
    object().add(property, value == null ? null : value.element);
  }
}
