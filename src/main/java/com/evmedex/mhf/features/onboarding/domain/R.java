package com.evmedex.mhf.features.onboarding.domain;

public final class R {
  private R() {
  }
}
