package com.evmedex.features.physicalactivity.data;

/**
 * R class for the physical activity data module; it declares no resources.
 */
public final class R {
  private R() {
  }
}
