package com.squareup.a;

/** Stands in for Picasso's Transformation under its plain name in the obfuscated package; it is af (com.squareup.picasso.Transformation). */
public interface Transformation extends af {
}
