package com.squareup.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stands in for Picasso under its obfuscated name: a(context) = with (the instance set by
 * a(picasso) = setSingletonInstance, else Picasso's default one), a(path or uri) = load,
 * a(view) = cancelRequest, a(tag) = cancelTag, b(tag) = pauseTag, c(tag) = resumeTag; the plain
 * names the app calls are here too. Hands on to the com.squareup.picasso.Picasso it holds.
 */
public class u {
  private static volatile Picasso singleton;

  final com.squareup.picasso.Picasso picasso;

  public u(com.squareup.picasso.Picasso picasso) {
    this.picasso = picasso;
  }

  public static Picasso a(Context context) {
    Picasso instance = singleton;
    return instance != null ? instance : new Picasso(com.squareup.picasso.Picasso.with(context));
  }

  public static Picasso with(Context context) {
    return a(context);
  }

  /** The instance with(context) gives from now on; the app sets it once, when it starts. */
  public static void a(u picasso) {
    singleton = picasso instanceof Picasso ? (Picasso) picasso : new Picasso(picasso.picasso);
  }

  public RequestCreator a(String path) {
    return new RequestCreator(picasso.load(path));
  }

  public RequestCreator a(Uri uri) {
    return new RequestCreator(picasso.load(uri));
  }

  public RequestCreator load(String path) {
    return a(path);
  }

  public RequestCreator load(Uri uri) {
    return a(uri);
  }

  public void a(ImageView view) {
    picasso.cancelRequest(view);
  }

  public void a(Object tag) {
    picasso.cancelTag(tag);
  }

  public void b(Object tag) {
    picasso.pauseTag(tag);
  }

  public void c(Object tag) {
    picasso.resumeTag(tag);
  }

  public void pauseTag(Object tag) {
    b(tag);
  }

  public void resumeTag(Object tag) {
    c(tag);
  }

  public void cancelTag(Object tag) {
    picasso.cancelTag(tag);
  }

  public void cancelRequest(ImageView view) {
    picasso.cancelRequest(view);
  }
}
