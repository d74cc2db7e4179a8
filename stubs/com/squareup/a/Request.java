package com.squareup.a;

import android.net.Uri;

/**
 * Stands in for Picasso's Request in the obfuscated package, as a request transformer reads it:
 * d = uri, h = targetWidth, i = targetHeight, h() = buildUpon. Hands on to the
 * com.squareup.picasso.Request it holds.
 */
public final class Request {
  final com.squareup.picasso.Request request;

  public final Uri d;

  public final int h;

  public final int i;

  Request(com.squareup.picasso.Request request) {
    this.request = request;
    this.d = request.uri;
    this.h = request.targetWidth;
    this.i = request.targetHeight;
  }

  public Builder h() {
    return new Builder(request.buildUpon());
  }

  /** The request builder: setUri, e() = build. */
  public static final class Builder {
    private final com.squareup.picasso.Request.Builder builder;

    Builder(com.squareup.picasso.Request.Builder builder) {
      this.builder = builder;
    }

    public Builder setUri(Uri uri) {
      builder.setUri(uri);
      return this;
    }

    public Request e() {
      return new Request(builder.build());
    }
  }
}
