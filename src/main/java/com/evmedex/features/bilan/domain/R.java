package com.evmedex.features.bilan.domain;

public final class R {

  private R() {
  }
}
