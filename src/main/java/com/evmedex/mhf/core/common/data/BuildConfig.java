package com.evmedex.mhf.core.common.data;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.evmedex.mhf.core.common.data";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String BUILD_TYPE = "debug";
}
