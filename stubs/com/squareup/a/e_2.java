package com.squareup.a;

/** Stands in for Picasso's Callback under its obfuscated name; it is com.squareup.picasso.Callback. */
public interface e_2 extends com.squareup.picasso.Callback {
}
