package com.garnovan.easytaxi.android.driver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garnovan.easytaxi.android.driver";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 341;
  public static final String VERSION_NAME = "3.41";
}
