package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Tag Manager's DataLayer under its plain name: the pushes of c_2, pushEvent and mapOf. */
public class DataLayer extends c_2 {
  DataLayer() {
  }

  public void pushEvent(String event, Map<String, Object> values) {
    a(event, values);
  }

  /** A map of the given keys and values, in pairs. */
  public static Map<String, Object> mapOf(Object... keysAndValues) {
    Map<String, Object> map = new HashMap<>();
    for (int index = 0; index + 1 < keysAndValues.length; index += 2) {
      map.put(String.valueOf(keysAndValues[index]), keysAndValues[index + 1]);
    }
    return map;
  }
}
