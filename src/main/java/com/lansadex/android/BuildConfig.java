package com.lansadex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lansadex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 360;
  public static final String VERSION_NAME = "2.10.7";
  public static final String FILE_CONTENT_AUTHORITY = "com.lansadex.provider";
  public static final String ACCOUNT_TYPE = "com.lansadex.account";
  public static final String CONTENT_AUTHORITY = "com.lansadex";
  public static final boolean SYNC_CONTACTS = true;
}
