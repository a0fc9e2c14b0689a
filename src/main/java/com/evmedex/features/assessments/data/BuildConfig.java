package com.evmedex.features.assessments.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /**
   * Flag to indicate if it is a debug build
   */
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  /**
   * Library package name
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.evmedex.features.assessments.data";

  /**
   * Build type
   */
  public static final String BUILD_TYPE = "debug";
}
