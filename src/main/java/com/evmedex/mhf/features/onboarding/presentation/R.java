package com.evmedex.mhf.features.onboarding.presentation;

public final class R {
  private R() {}
}
