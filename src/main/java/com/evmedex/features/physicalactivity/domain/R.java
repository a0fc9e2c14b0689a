package com.evmedex.features.physicalactivity.domain;

public final class R {
  private R() {
  }
}
