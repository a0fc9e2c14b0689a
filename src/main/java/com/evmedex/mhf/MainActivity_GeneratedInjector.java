/*
 * Injection contract that ActivityC implements to fill a MainActivity instance's members.
 */
package com.evmedex.mhf;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
