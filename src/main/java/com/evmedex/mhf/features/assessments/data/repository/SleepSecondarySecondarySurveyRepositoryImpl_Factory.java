/*
 * Supplies SleepSecondarySecondarySurveyRepositoryImpl through a Dagger Factory with no inputs, so
 * one factory object can be reused by all callers.
 */
package com.evmedex.mhf.features.assessments.data.repository;

import dagger.internal.Factory;

public final class SleepSecondarySecondarySurveyRepositoryImpl_Factory implements Factory<SleepSecondarySecondarySurveyRepositoryImpl> {
  @Override
  public SleepSecondarySecondarySurveyRepositoryImpl get() {
    return newInstance();
  }

  public static SleepSecondarySecondarySurveyRepositoryImpl_Factory create() {
    // Returns the holder's single instance instead of allocating a new one, so repeated create()
    // calls yield the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static SleepSecondarySecondarySurveyRepositoryImpl newInstance() {
    return new SleepSecondarySecondarySurveyRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final SleepSecondarySecondarySurveyRepositoryImpl_Factory INSTANCE = new SleepSecondarySecondarySurveyRepositoryImpl_Factory();
  }
}
