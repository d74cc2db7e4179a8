package com.c.a.a;

import com.google.a.a.i;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the binding library's optional property: getValue/setValue hold an optional
 * value, b() tells whether it is present. Listeners hear each new value.
 */
public class k<T> {
  private i<T> value;

  private final List<Runnable> listeners = new ArrayList<>();

  k(i<T> value) {
    this.value = value;
  }

  public i<T> getValue() {
    return value;
  }

  public void setValue(i<T> value) {
    this.value = value;
    for (Runnable listener : new ArrayList<>(listeners)) {
      listener.run();
    }
  }

  public boolean b() {
    return value.b();
  }

  void listen(Runnable listener) {
    listeners.add(listener);
  }
}
