package com.zoho.workdrive.webservice;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.zoho.workdrive.webservice";
  public static final String BUILD_TYPE = "debug";
}
