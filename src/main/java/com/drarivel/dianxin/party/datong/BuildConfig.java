package com.drarivel.dianxin.party.datong;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drarivel.dianxin.party.datong";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Default";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.1.6";
  // Fields from product flavor: Default
  public static final String API_SERVER_URL = "https://203.0.113.10:8088/a/";
}
