/*
 * Supplies the key-set flag by delegating to KeyModule.provide, which get boxes to Boolean. create
 * returns one shared instance, built by the JVM exactly once when InstanceHolder is first loaded,
 * so repeated calls never allocate.
 */
package com.evmedex.mhf.features.assessments.presentation.tracker;

import dagger.internal.Factory;

public final class AssessmentTrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssessmentTrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssessmentTrackerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AssessmentTrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssessmentTrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
