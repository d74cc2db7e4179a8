package com.google.b.d;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Stands in for Gson's JsonWriter under its obfuscated name, as the app's type adapters write:
 * d() = beginObject, e() = endObject, a(name) = name, b(string) / a(number) = value,
 * f() = nullValue. Hands on to the JsonWriter it holds.
 */
public final class c_2 {
  private final JsonWriter writer;

  public c_2(JsonWriter writer) {
    this.writer = writer;
  }

  public c_2 d() throws IOException {
    writer.beginObject();
    return this;
  }

  public c_2 e() throws IOException {
    writer.endObject();
    return this;
  }

  public c_2 a(String name) throws IOException {
    writer.name(name);
    return this;
  }

  public c_2 b(String value) throws IOException {
    writer.value(value);
    return this;
  }

  public c_2 a(double value) throws IOException {
    writer.value(value);
    return this;
  }

  public c_2 f() throws IOException {
    writer.nullValue();
    return this;
  }
}
