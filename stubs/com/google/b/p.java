package com.google.b;

/** Stands in for Gson's JsonParseException under its obfuscated name; it is com.google.gson.JsonParseException. */
public class p extends com.google.gson.JsonParseException {
  public p(String msg) {
    super(msg);
  }

  public p(String msg, Throwable cause) {
    super(msg, cause);
  }

  public p(Throwable cause) {
    super(cause);
  }
}
