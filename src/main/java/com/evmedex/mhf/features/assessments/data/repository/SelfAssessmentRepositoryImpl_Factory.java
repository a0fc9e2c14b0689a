/*
 * Supplies SelfAssessmentRepositoryImpl through a Dagger Factory with no dependencies; create()
 * hands back one shared factory.
 */
package com.evmedex.mhf.features.assessments.data.repository;

import dagger.internal.Factory;

public final class SelfAssessmentRepositoryImpl_Factory implements Factory<SelfAssessmentRepositoryImpl> {
  @Override
  public SelfAssessmentRepositoryImpl get() {
    // Each call constructs a new repository; only the factory is shared, not the repositories it
    // makes.
    return newInstance();
  }

  public static SelfAssessmentRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelfAssessmentRepositoryImpl newInstance() {
    return new SelfAssessmentRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final SelfAssessmentRepositoryImpl_Factory INSTANCE = new SelfAssessmentRepositoryImpl_Factory();
  }
}
