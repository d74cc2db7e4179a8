package com.google.android.gms.tagmanager;

/** Stand-in for Google Tag Manager's TagManager under its obfuscated name; TagManager has the members. */
public abstract class e_2 {
}
