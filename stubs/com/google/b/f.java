package com.google.b;

import com.google.gson.Gson;

/**
 * Stands in for Gson under its obfuscated name: a(json, type) = fromJson, a(src) = toJson (and
 * fromJson under its plain name).
 * Hands on to the com.google.gson.Gson it is made with (the one the app's module builds).
 */
public final class f {
  private final Gson gson;

  public f(Gson gson) {
    this.gson = gson;
  }

  public <T> T a(String json, Class<T> classOfT) {
    return gson.fromJson(json, classOfT);
  }

  public <T> T fromJson(String json, Class<T> classOfT) {
    return a(json, classOfT);
  }

  public String a(Object src) {
    return gson.toJson(src);
  }
}
