package com.evmedex.mhf.features.sleepandrelaxation.data;

public final class R {
  private R() {}
}
