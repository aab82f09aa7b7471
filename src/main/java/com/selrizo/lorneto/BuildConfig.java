/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.selrizo.lorneto;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selrizo.lorneto";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lorneto";
  public static final int VERSION_CODE = 168;
  public static final String VERSION_NAME = "6.15.0";
}
