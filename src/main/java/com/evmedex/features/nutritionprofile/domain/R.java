package com.evmedex.features.nutritionprofile.domain;

public final class R {
  private R() {
  }
}
