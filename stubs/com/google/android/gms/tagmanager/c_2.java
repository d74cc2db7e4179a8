package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Tag Manager's DataLayer under its obfuscated name: a(event, values) pushes
 * an event with its values, a(key, value) pushes one value. The stand-in keeps what was pushed,
 * in order; no tag fires from it.
 */
public class c_2 {
  private final List<Map<String, Object>> pushed = new ArrayList<>();

  c_2() {
  }

  public void a(String event, Map<String, Object> values) {
    Map<String, Object> entry = new HashMap<>(values);
    entry.put("event", event);
    push(entry);
  }

  public void a(String key, Object value) {
    push(Collections.singletonMap(key, value));
  }

  synchronized void push(Map<String, Object> entry) {
    pushed.add(entry);
  }
}
