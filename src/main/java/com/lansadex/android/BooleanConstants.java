package com.lansadex.android;

public class BooleanConstants {

  /**
   * Holds the shared Boolean.TRUE instance, not a newly allocated Boolean.
   */
  public static final Boolean TRUE_VALUE = Boolean.TRUE;
}
