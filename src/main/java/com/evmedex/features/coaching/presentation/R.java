package com.evmedex.features.coaching.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {
  }

  public static final class drawable {
    public static int defidujour_img = 2131230888;

    public static int fiche_conseil_img = 2131230991;

    public static int generic_nutrition_img = 2131230992;

    private drawable() {
    }
  }
}
