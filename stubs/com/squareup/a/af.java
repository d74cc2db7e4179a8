package com.squareup.a;

/** Stands in for Picasso's Transformation under its obfuscated name; it is com.squareup.picasso.Transformation. */
public interface af extends com.squareup.picasso.Transformation {
}
