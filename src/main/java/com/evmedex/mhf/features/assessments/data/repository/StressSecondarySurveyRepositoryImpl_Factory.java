/*
 * Supplies StressSecondarySurveyRepositoryImpl through a Dagger Factory with no dependencies;
 * create() and get() both delegate and hold no state.
 */
package com.evmedex.mhf.features.assessments.data.repository;

import dagger.internal.Factory;

public final class StressSecondarySurveyRepositoryImpl_Factory implements Factory<StressSecondarySurveyRepositoryImpl> {
  @Override
  public StressSecondarySurveyRepositoryImpl get() {
    return newInstance();
  }

  public static StressSecondarySurveyRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StressSecondarySurveyRepositoryImpl newInstance() {
    // Builds a new repository on every call, whether it is reached through get() or called
    // directly.
    return new StressSecondarySurveyRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final StressSecondarySurveyRepositoryImpl_Factory INSTANCE = new StressSecondarySurveyRepositoryImpl_Factory();
  }
}
