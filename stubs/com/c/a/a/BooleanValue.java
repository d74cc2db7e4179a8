package com.c.a.a;

/** Stands in for the binding library's observable boolean under its plain name; it is b_2. */
public class BooleanValue extends b_2 {
  public BooleanValue(boolean value) {
    super(value);
  }
}
