package com.evmedex.features.home.data;

public final class R {
  private R() {}
}
