package com.google.b;

import com.google.gson.JsonElement;

/**
 * Stands in for Gson's JsonElement under its obfuscated name, as the app's JSON adapters read it:
 * h() = isJsonObject, i() = isJsonPrimitive, j() = isJsonNull, k() = getAsJsonObject,
 * b() = getAsString, d() = getAsLong, e() = getAsInt, f() = getAsBoolean.
 * Hands on to com.google.gson.JsonElement, which it holds.
 */
public class l {
  final JsonElement element;

  l(JsonElement element) {
    this.element = element;
  }

  /** The element for a Gson one: an object stays an o; a Java null stays null. */
  static l a(JsonElement element) {
    if (element == null) {
      return null;
    }
    return element.isJsonObject() ? new o(element.getAsJsonObject()) : new l(element);
  }

  public boolean h() {
    return element.isJsonObject();
  }

  public boolean i() {
    return element.isJsonPrimitive();
  }

  public boolean j() {
    return element.isJsonNull();
  }

  public o k() {
    return new o(element.getAsJsonObject());
  }

  public String b() {
    return element.getAsString();
  }

  public long d() {
    return element.getAsLong();
  }

  public int e() {
    return element.getAsInt();
  }

  public boolean f() {
    return element.getAsBoolean();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof l && element.equals(((l) other).element);
  }

  @Override
  public int hashCode() {
    return element.hashCode();
  }

  @Override
  public String toString() {
    return element.toString();
  }
}
