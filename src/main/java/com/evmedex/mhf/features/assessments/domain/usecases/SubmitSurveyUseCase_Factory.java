/*
 * Supplies SubmitSurveyUseCase objects, which need no dependencies. One shared factory serves
 * every request, while get() still builds a new use case on each call.
 */
package com.evmedex.mhf.features.assessments.domain.usecases;

import dagger.internal.Factory;

public final class SubmitSurveyUseCase_Factory implements Factory<SubmitSurveyUseCase> {
  @Override
  public SubmitSurveyUseCase get() {
    return newInstance();
  }

  public static SubmitSurveyUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubmitSurveyUseCase newInstance() {
    return new SubmitSurveyUseCase();
  }

  /**
   * This holder class is loaded on the first create() call, so the single factory is made lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final SubmitSurveyUseCase_Factory INSTANCE = new SubmitSurveyUseCase_Factory();
  }
}
