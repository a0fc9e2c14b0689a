package com.evmedex.features.gamification.data;

public final class R {
  private R() {}
}
