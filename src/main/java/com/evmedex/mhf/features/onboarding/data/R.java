package com.evmedex.mhf.features.onboarding.data;

public final class R {
  private R() {
  }
}
