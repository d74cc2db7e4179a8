package com.google.android.gms.tagmanager;

import java.util.Map;

/**
 * Stand-in for Google Tag Manager's Container under its obfuscated name (tag manager is a service
 * not served here): a(key) = getBoolean, b(key) = getLong, c(key) = getString, with GTM's
 * defaults for a key it does not hold. b_2 and a_3 are its function-call tag and macro callbacks.
 */
public abstract class a_2 {
  /** The values by key; the stand-in's containers hold none. */
  abstract Map<String, Object> values();

  public boolean a(String key) {
    Object value = values().get(key);
    return value != null && Boolean.parseBoolean(value.toString());
  }

  public long b(String key) {
    Object value = values().get(key);
    return value == null ? 0L : Long.parseLong(value.toString());
  }

  public String c(String key) {
    Object value = values().get(key);
    return value == null ? "" : value.toString();
  }

  /** A function-call tag: runs when the container fires the tag of that name. */
  public interface b_2 {
    void execute(String functionName, Map<String, Object> parameters);
  }

  /** A function-call macro: gives the value of the macro of that name. */
  public interface a_3 {
    Object getValue(String functionName, Map<String, Object> parameters);
  }
}
