package com.evmedex.mhf.features.sleepandrelaxation.domain;

public final class R {
  private R() {}
}
