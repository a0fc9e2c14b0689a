package com.evmedex.features.home.presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int google_map_key = 0x7f12017b;

    private string() {
    }
  }
}
