package com.evmedex.features.bilan.data;

public final class R {

  private R() {
  }
}
