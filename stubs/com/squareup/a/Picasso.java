package com.squareup.a;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stands in for Picasso under its plain name in the obfuscated package; the members are u's, and
 * its Builder (a(flag) = indicatorsEnabled, b(flag) = loggingEnabled, a() = build) and
 * RequestTransformer. Hands on to com.squareup.picasso.Picasso.
 */
public final class Picasso extends u {
  Picasso(com.squareup.picasso.Picasso picasso) {
    super(picasso);
  }

  /** Rewrites each request before it is sent. */
  public interface RequestTransformer {
    Request transformRequest(Request request);
  }

  public static final class Builder {
    private final com.squareup.picasso.Picasso.Builder builder;

    public Builder(Context context) {
      builder = new com.squareup.picasso.Picasso.Builder(context);
    }

    public Builder a(boolean enabled) {
      builder.indicatorsEnabled(enabled);
      return this;
    }

    public Builder b(boolean enabled) {
      builder.loggingEnabled(enabled);
      return this;
    }

    public Builder defaultBitmapConfig(Bitmap.Config bitmapConfig) {
      builder.defaultBitmapConfig(bitmapConfig);
      return this;
    }

    public Builder requestTransformer(final RequestTransformer transformer) {
      builder.requestTransformer(new com.squareup.picasso.Picasso.RequestTransformer() {
        @Override
        public com.squareup.picasso.Request transformRequest(com.squareup.picasso.Request request) {
          return transformer.transformRequest(new Request(request)).request;
        }
      });
      return this;
    }

    public Picasso a() {
      return new Picasso(builder.build());
    }

    public Picasso build() {
      return a();
    }
  }
}
