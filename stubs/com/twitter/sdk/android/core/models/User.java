package com.twitter.sdk.android.core.models;

/** Stand-in for the Twitter kit's User model (a sign-in service not served here): a = email, b = location, c = name. */
public class User {
  public final String a;

  public final String b;

  public final String c;

  public User(String email, String location, String name) {
    this.a = email;
    this.b = location;
    this.c = name;
  }
}
