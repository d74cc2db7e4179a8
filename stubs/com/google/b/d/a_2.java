package com.google.b.d;

import com.google.gson.stream.JsonReader;
import java.io.IOException;

/**
 * Stands in for Gson's JsonReader under its obfuscated name, as the app's type adapters read it:
 * c() = beginObject, d() = endObject, e() = hasNext, f() = peek, g() = nextName, h() = nextString,
 * j() = nextNull, k() = nextDouble, l() = nextLong, n() = skipValue. Hands on to the JsonReader it holds.
 */
public final class a_2 {
  private final JsonReader reader;

  public a_2(JsonReader reader) {
    this.reader = reader;
  }

  public void c() throws IOException {
    reader.beginObject();
  }

  public void d() throws IOException {
    reader.endObject();
  }

  public boolean e() throws IOException {
    return reader.hasNext();
  }

  public b_2 f() throws IOException {
    return b_2.a(reader.peek());
  }

  public String g() throws IOException {
    return reader.nextName();
  }

  public String h() throws IOException {
    return reader.nextString();
  }

  public void j() throws IOException {
    reader.nextNull();
  }

  public double k() throws IOException {
    return reader.nextDouble();
  }

  public long l() throws IOException {
    return reader.nextLong();
  }

  public void n() throws IOException {
    reader.skipValue();
  }
}
