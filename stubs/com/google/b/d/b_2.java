package com.google.b.d;

import com.google.gson.stream.JsonToken;

/** Stands in for Gson's JsonToken under its obfuscated name; each constant is the JsonToken of the same name. */
public enum b_2 {
  BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT;

  static b_2 a(JsonToken token) {
    return valueOf(token.name());
  }
}
