/*
 * Creates GetPrimarySurveyUseCase objects for Dagger. The factory keeps the SurveyRepository
 * provider passed to create and does not resolve it until get(). get() then routes the repository
 * through newInstance, so injected and direct callers build the use case the same way, one new
 * object per call.
 */
package com.evmedex.mhf.features.assessments.domain.usecases;

import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetPrimarySurveyUseCase_Factory implements Factory<GetPrimarySurveyUseCase> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private GetPrimarySurveyUseCase_Factory(Provider<SurveyRepository> surveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public GetPrimarySurveyUseCase get() {
    return newInstance(surveyRepositoryProvider.get());
  }

  public static GetPrimarySurveyUseCase_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new GetPrimarySurveyUseCase_Factory(surveyRepositoryProvider);
  }

  public static GetPrimarySurveyUseCase newInstance(SurveyRepository surveyRepository) {
    return new GetPrimarySurveyUseCase(surveyRepository);
  }
}
