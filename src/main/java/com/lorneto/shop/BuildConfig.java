package com.lorneto.shop;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.lorneto.shop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lorneto";
  public static final String GRANTS = "client_credentials";
  public static final String VIA = "Example User";
  public static final String USER_ID = "LORNETO";
  public static final String PACKAGE_EXT = "com.selrizo.lorneto";
}
