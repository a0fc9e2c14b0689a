package com.evmedex.features.home.domain;

public final class R {
  private R() {
  }
}
