/*
 * Builds UpdateSurveyUseCase objects for Dagger around a SurveyRepository. The provider captured
 * by create is queried only inside get(), which forwards the repository to newInstance. Every
 * get() therefore returns a distinct use case; whether the repository is shared depends on how
 * that provider is bound.
 */
package com.evmedex.mhf.features.assessments.domain.usecases;

import com.evmedex.mhf.features.assessments.domain.repository.SurveyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateSurveyUseCase_Factory implements Factory<UpdateSurveyUseCase> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private UpdateSurveyUseCase_Factory(Provider<SurveyRepository> surveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public UpdateSurveyUseCase get() {
    return newInstance(surveyRepositoryProvider.get());
  }

  public static UpdateSurveyUseCase_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new UpdateSurveyUseCase_Factory(surveyRepositoryProvider);
  }

  public static UpdateSurveyUseCase newInstance(SurveyRepository surveyRepository) {
    return new UpdateSurveyUseCase(surveyRepository);
  }
}
