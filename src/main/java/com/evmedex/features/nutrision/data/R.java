package com.evmedex.features.nutrision.data;

public final class R {
  private R() {
  }
}
