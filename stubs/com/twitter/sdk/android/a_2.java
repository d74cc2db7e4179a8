package com.twitter.sdk.android;

/** Stand-in for a Fabric kit under its obfuscated name (the Twitter kit is a sign-in service not served here); Twitter is one. */
public abstract class a_2 {
}
