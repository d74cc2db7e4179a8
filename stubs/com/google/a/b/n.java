package com.google.a.b;

import com.google.common.collect.HashMultiset;

/**
 * Stands in for Guava's HashMultiset under its obfuscated name: a(elements) = create, a collection
 * that compares equal to another holding the same elements in any order. Hands on to
 * com.google.common.collect.HashMultiset.
 */
public final class n {
  private n() {
  }

  public static <E> HashMultiset<E> a(Iterable<? extends E> elements) {
    return HashMultiset.create(elements);
  }
}
