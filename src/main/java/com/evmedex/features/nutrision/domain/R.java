package com.evmedex.features.nutrision.domain;

public final class R {
  private R() {}
}
