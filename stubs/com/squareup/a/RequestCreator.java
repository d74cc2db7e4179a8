package com.squareup.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import java.io.IOException;

/**
 * Stands in for Picasso's RequestCreator in the obfuscated package: a() = noPlaceholder, b() = fit,
 * d() = centerCrop, e() = centerInside, f() = onlyScaleDown, a(placeholder) = placeholder,
 * b(resId or drawable) = error, a(tag) = tag, a(widthRes, heightRes) = resizeDimen,
 * a(transformation) = transform, a(view[, callback]) = into; the plain names the app calls are
 * here too. Hands on to the com.squareup.picasso.RequestCreator
 * it holds.
 */
public final class RequestCreator {
  final com.squareup.picasso.RequestCreator creator;

  RequestCreator(com.squareup.picasso.RequestCreator creator) {
    this.creator = creator;
  }

  public RequestCreator a() {
    return noPlaceholder();
  }

  public RequestCreator b() {
    creator.fit();
    return this;
  }

  public RequestCreator fit() {
    return b();
  }

  public RequestCreator d() {
    creator.centerCrop();
    return this;
  }

  public RequestCreator centerCrop() {
    return d();
  }

  public RequestCreator e() {
    creator.centerInside();
    return this;
  }

  public RequestCreator f() {
    creator.onlyScaleDown();
    return this;
  }

  public RequestCreator a(int placeholderResId) {
    creator.placeholder(placeholderResId);
    return this;
  }

  public RequestCreator a(Drawable placeholderDrawable) {
    creator.placeholder(placeholderDrawable);
    return this;
  }

  public RequestCreator placeholder(int placeholderResId) {
    return a(placeholderResId);
  }

  public RequestCreator noPlaceholder() {
    creator.noPlaceholder();
    return this;
  }

  public RequestCreator b(int errorResId) {
    creator.error(errorResId);
    return this;
  }

  public RequestCreator b(Drawable errorDrawable) {
    creator.error(errorDrawable);
    return this;
  }

  public RequestCreator error(int errorResId) {
    return b(errorResId);
  }

  public RequestCreator a(Object tag) {
    creator.tag(tag);
    return this;
  }

  public RequestCreator a(int targetWidthResId, int targetHeightResId) {
    creator.resizeDimen(targetWidthResId, targetHeightResId);
    return this;
  }

  public RequestCreator a(com.squareup.picasso.Transformation transformation) {
    creator.transform(transformation);
    return this;
  }

  public RequestCreator tag(Object tag) {
    creator.tag(tag);
    return this;
  }

  public RequestCreator resize(int targetWidth, int targetHeight) {
    creator.resize(targetWidth, targetHeight);
    return this;
  }

  public RequestCreator transform(com.squareup.picasso.Transformation transformation) {
    creator.transform(transformation);
    return this;
  }

  public Bitmap get() throws IOException {
    return creator.get();
  }

  public void a(ImageView target) {
    creator.into(target);
  }

  public void a(ImageView target, com.squareup.picasso.Callback callback) {
    creator.into(target, callback);
  }

  public void into(ImageView target) {
    a(target);
  }

  public void into(ImageView target, com.squareup.picasso.Callback callback) {
    a(target, callback);
  }
}
