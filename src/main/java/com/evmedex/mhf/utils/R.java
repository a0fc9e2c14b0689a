package com.evmedex.mhf.utils;

public final class R {
  private R() {}
}
