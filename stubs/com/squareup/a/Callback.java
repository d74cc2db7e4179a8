package com.squareup.a;

/** Stands in for Picasso's Callback under its plain name in the obfuscated package; it is e_2 (com.squareup.picasso.Callback). */
public interface Callback extends e_2 {
}
