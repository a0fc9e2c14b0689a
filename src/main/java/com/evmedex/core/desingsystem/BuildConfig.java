package com.evmedex.core.desingsystem;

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
  public static final String LIBRARY_PACKAGE_NAME = "com.evmedex.core.desingsystem";

  /**
   * Build type
   */
  public static final String BUILD_TYPE = "debug";

  /**
   * Remote Ressource url
   */
  public static final String ressourceUrl = "https://cdn.example/assets";

  /**
   * Default Language
   */
  public static final String defaultLang = "fr";
}
