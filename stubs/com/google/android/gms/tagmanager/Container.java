package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Tag Manager's Container under its plain name: the values of a_2 and the
 * registration of function-call tags and macros, kept by name. No container is fetched here, so
 * nothing fires them.
 */
public class Container extends a_2 {
  private final Map<String, Object> values = new HashMap<>();

  private final Map<String, FunctionCallTagCallback> tagCallbacks = new HashMap<>();

  private final Map<String, FunctionCallMacroCallback> macroCallbacks = new HashMap<>();

  Container() {
  }

  @Override
  Map<String, Object> values() {
    return values;
  }

  public void registerFunctionCallTagCallback(String name, FunctionCallTagCallback callback) {
    tagCallbacks.put(name, callback);
  }

  public void registerFunctionCallMacroCallback(String name, FunctionCallMacroCallback callback) {
    macroCallbacks.put(name, callback);
  }

  public interface FunctionCallTagCallback extends a_2.b_2 {
  }

  public interface FunctionCallMacroCallback extends a_2.a_3 {
  }
}
