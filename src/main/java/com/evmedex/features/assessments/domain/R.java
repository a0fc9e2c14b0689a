package com.evmedex.features.assessments.domain;

public final class R {

  private R() {
  }
}
