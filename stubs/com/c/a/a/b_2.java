package com.c.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the small view-binding library's observable boolean (obfuscated name; no registry
 * serves it): getValue/setValue, and values that follow others: a() = not, a(other) = or,
 * b(other) = and. The binders (x, g) and derived values listen for changes.
 */
public class b_2 {
  private boolean value;

  private final List<Runnable> listeners = new ArrayList<>();

  public b_2(boolean value) {
    this.value = value;
  }

  public boolean getValue() {
    return value;
  }

  public void setValue(boolean value) {
    if (this.value != value) {
      this.value = value;
      for (Runnable listener : new ArrayList<>(listeners)) {
        listener.run();
      }
    }
  }

  /** Runs the listener on every change of the value. */
  void listen(Runnable listener) {
    listeners.add(listener);
  }

  public h a() {
    return new h(this);
  }

  public b_2 a(final b_2 other) {
    final b_2 or = new b_2(getValue() || other.getValue());
    Runnable update = () -> or.setValue(getValue() || other.getValue());
    listen(update);
    other.listen(update);
    return or;
  }

  public b_2 b(final b_2 other) {
    final b_2 and = new b_2(getValue() && other.getValue());
    Runnable update = () -> and.setValue(getValue() && other.getValue());
    listen(update);
    other.listen(update);
    return and;
  }
}
