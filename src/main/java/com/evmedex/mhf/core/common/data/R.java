package com.evmedex.mhf.core.common.data;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_launcher = 0x7f080167;

    private drawable() {}
  }
}
