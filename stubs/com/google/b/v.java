package com.google.b;

import com.google.b.d.a_2;
import com.google.b.d.c_2;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Stands in for Gson's TypeAdapter under its obfuscated name: a(out, value) = write,
 * b(in) = read, a() = nullSafe. It is a com.google.gson.TypeAdapter: write and read hand the
 * stream on to a and b in its obfuscated form.
 */
public abstract class v<T> extends TypeAdapter<T> {
  public abstract void a(c_2 out, T value) throws IOException;

  public abstract T b(a_2 in) throws IOException;

  @Override
  public final void write(JsonWriter out, T value) throws IOException {
    a(new c_2(out), value);
  }

  @Override
  public final T read(JsonReader in) throws IOException {
    return b(new a_2(in));
  }

  public final TypeAdapter<T> a() {
    return nullSafe();
  }
}
