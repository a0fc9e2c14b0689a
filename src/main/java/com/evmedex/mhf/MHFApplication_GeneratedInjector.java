/*
 * Injection contract that SingletonC implements to fill an MHFApplication instance's members.
 */
package com.evmedex.mhf;

public interface MHFApplication_GeneratedInjector {
  void injectMHFApplication(MHFApplication mHFApplication);
}
