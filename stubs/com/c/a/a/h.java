package com.c.a.a;

/** Stands in for the binding library's negation: true while its source is false, following it. */
public class h extends b_2 {
  public h(final b_2 source) {
    super(!source.getValue());
    source.listen(() -> setValue(!source.getValue()));
  }
}
