package com.evmedex.common.domain;

public final class R {
  private R() {
  }
}
