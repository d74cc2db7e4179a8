package com.google.b;

import com.google.gson.FieldNamingStrategy;
import java.lang.reflect.Field;

/** Stands in for Gson's FieldNamingStrategy under its obfuscated name: a(field) = translateName. Gson calls the plain name, which hands on to a. */
public interface e_2 extends FieldNamingStrategy {
  String a(Field f);

  @Override
  default String translateName(Field f) {
    return a(f);
  }
}
