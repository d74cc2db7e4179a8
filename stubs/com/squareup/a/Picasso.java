package com.squareup.a;

import android.content.Context;

/**
 * Stands in for Picasso under its plain name in the obfuscated package; the members are u's, and
 * its Builder (b(flag) = loggingEnabled, build). Hands on to com.squareup.picasso.Picasso.
 */
public final class Picasso extends u {
  public Picasso(com.squareup.picasso.Picasso picasso) {
    super(picasso);
  }

  public static final class Builder {
    private final com.squareup.picasso.Picasso.Builder builder;

    public Builder(Context context) {
      builder = new com.squareup.picasso.Picasso.Builder(context);
    }

    public Builder b(boolean enabled) {
      builder.loggingEnabled(enabled);
      return this;
    }

    public Picasso build() {
      return new Picasso(builder.build());
    }
  }
}
