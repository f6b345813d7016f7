package com.elvorio.wsy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvorio.kukubabg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kukubabg";
  public static final int VERSION_CODE = 2018030817;
  public static final String VERSION_NAME = "2.10.0";
}
