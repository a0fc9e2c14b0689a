package com.evmedex.features.nutrision.presentation;

public final class R {
  private R() {
  }
}
