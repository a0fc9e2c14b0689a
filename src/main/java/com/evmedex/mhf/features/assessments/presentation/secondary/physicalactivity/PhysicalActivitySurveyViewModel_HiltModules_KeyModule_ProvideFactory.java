/*
 * Exposes KeyModule.provide as a Dagger Factory, so get always yields true. create returns one
 * shared, stateless instance kept in a nested holder class; the JVM initializes that holder, and
 * so builds the instance, on the first call to create.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.physicalactivity;

import dagger.internal.Factory;

public final class PhysicalActivitySurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhysicalActivitySurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhysicalActivitySurveyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PhysicalActivitySurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhysicalActivitySurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
