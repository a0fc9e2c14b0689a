package com.evmedex.features.nutritionprofile.data;

public final class R {

  private R() {
  }
}
