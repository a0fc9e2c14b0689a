/*
 * Supplies PhysicalActivitySecondarySurveyRepositoryImpl through a Dagger Factory with no
 * dependencies, shared by all callers.
 */
package com.evmedex.mhf.features.assessments.data.repository;

import dagger.internal.Factory;

public final class PhysicalActivitySecondarySurveyRepositoryImpl_Factory implements Factory<PhysicalActivitySecondarySurveyRepositoryImpl> {
  @Override
  public PhysicalActivitySecondarySurveyRepositoryImpl get() {
    return newInstance();
  }

  public static PhysicalActivitySecondarySurveyRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhysicalActivitySecondarySurveyRepositoryImpl newInstance() {
    return new PhysicalActivitySecondarySurveyRepositoryImpl();
  }

  /**
   * The JVM initializes this holder when create() first reads INSTANCE, so the factory is built
   * lazily and every create() call returns that one object.
   */
  private static final class InstanceHolder {
    static final PhysicalActivitySecondarySurveyRepositoryImpl_Factory INSTANCE = new PhysicalActivitySecondarySurveyRepositoryImpl_Factory();
  }
}
