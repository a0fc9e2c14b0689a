/*
 * Produces GetSecondarySurveyUseCase objects for Dagger from a SurveyRepository provider held
 * since create. Resolution is lazy: nothing is asked of the provider until get(), and every get()
 * pairs one provider lookup with one constructor call through newInstance.
 */
package com.evmedex.mhf.features.assessments.domain.usecases;

import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSecondarySurveyUseCase_Factory implements Factory<GetSecondarySurveyUseCase> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private GetSecondarySurveyUseCase_Factory(Provider<SurveyRepository> surveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public GetSecondarySurveyUseCase get() {
    return newInstance(surveyRepositoryProvider.get());
  }

  public static GetSecondarySurveyUseCase_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new GetSecondarySurveyUseCase_Factory(surveyRepositoryProvider);
  }

  /**
   * Can also be used without the provider, for example by passing a repository directly.
   */
  public static GetSecondarySurveyUseCase newInstance(SurveyRepository surveyRepository) {
    return new GetSecondarySurveyUseCase(surveyRepository);
  }
}
