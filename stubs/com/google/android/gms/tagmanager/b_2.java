package com.google.android.gms.tagmanager;

/** Stand-in for Google Tag Manager's ContainerHolder under its obfuscated name; a_2 is its ContainerAvailableListener. */
public interface b_2 {
  interface a_2 {
  }
}
