package com.bm.sc.bebasbayar;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.bm.sc.bebasbayar";
  public static final String APPLICATION_ID = "com.selrizo.lorneto";
  public static final String APP_ID = "SPEEDCASH";
  public static final String APP_VIA = "BBVIUITUBP";
  public static final String ENVIRONMENT = "production";
  public static final String FLAVOR = "lorneto";
  public static final boolean IS_LOGGABLE = false;
  public static final String LEVEL_1 = "Personal";
  public static final String LEVEL_2 = "Personal";
  public static final String LEVEL_3 = "Premium";
  public static final String LEVEL_4 = "Premium";
  public static final String PREF_GCM = "jogktmc";
  public static final String PREF_KEY = "YOUR_PREF_KEY";
  public static final String SHORT_VIA = "JOG";
  public static final int VERSION_CODE = 291;
  public static final String VERSION_NAME = "2.0.6";
  public static final String SOCKET_CHECKSUM = "YOUR_SOCKET_CHECKSUM";
  public static final String PACKAGE_PARENT = "com.selrizo.lorneto";
}
