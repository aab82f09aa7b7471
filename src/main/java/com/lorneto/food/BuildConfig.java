package com.lorneto.food;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorneto.food";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lorneto";
  public static final String PACKAGE_EXT = "com.selrizo.lorneto";
  public static final String USER_ID = "LORNETO";
  public static final String GRANTS = "client_credentials";
  public static final String VIA = "ACI User";
}
