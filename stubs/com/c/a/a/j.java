package com.c.a.a;

import com.google.a.a.i;

/**
 * Stands in for the binding library's optional value: b() is the property holding it (k), and as
 * an observable boolean it is true while a value is present.
 */
public class j<T> extends b_2 {
  private final k<T> property;

  public j() {
    this(i.<T>e());
  }

  public j(T value) {
    this(i.c(value));
  }

  public j(i<T> value) {
    super(value.b());
    property = new k<>(value);
    property.listen(() -> setValue(property.b()));
  }

  public k<T> b() {
    return property;
  }
}
