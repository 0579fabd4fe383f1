package com.garretro.campalviper;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garretro.neoline";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "NEOLINE";
  public static final int VERSION_CODE = 20240808;
  public static final String VERSION_NAME = "1.3.0";
  public static final String g_appname = "Neoline OnAir";
  public static final int g_current_oem = 4;
}
