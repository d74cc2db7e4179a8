package com.google.b.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for Gson's Expose annotation under its obfuscated name, as the app's exclusion
 * strategies read it: a() = deserialize, b() = serialize. No field carries it (the models carry
 * com.google.gson.annotations.Expose), so those strategies skip nothing; reading Expose instead
 * would change which fields Gson reads and writes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
  boolean a() default true;

  boolean b() default true;
}
