package com.evmedex.features.assessments.presentation;

public final class R {

  private R() {
  }
}
