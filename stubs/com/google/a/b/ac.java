package com.google.a.b;

import java.util.ArrayList;

/** Stands in for Guava's Lists under its obfuscated name: a([elements]) = newArrayList. Hands on to com.google.common.collect.Lists. */
public class ac {
  ac() {
  }

  public static <E> ArrayList<E> a() {
    return com.google.common.collect.Lists.newArrayList();
  }

  public static <E> ArrayList<E> a(Iterable<? extends E> elements) {
    return com.google.common.collect.Lists.newArrayList(elements);
  }
}
