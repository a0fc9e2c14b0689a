/*
 * Creates SleepSurveyViewModel instances for Dagger from providers of GetSecondarySurveyUseCase
 * and SubmitSurveyUseCase. create keeps the two providers, and get reads both on each call and
 * passes the results to newInstance, which runs the constructor.
 */
package com.evmedex.features.secondsurvey.presentation.sommeil;

import com.evmedex.mhf.features.assessments.domain.usecases.GetSecondarySurveyUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SleepSurveyViewModel_Factory implements Factory<SleepSurveyViewModel> {
  private final Provider<GetSecondarySurveyUseCase> getSecondarySurveyUseCaseProvider;

  private final Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider;

  private SleepSurveyViewModel_Factory(
      Provider<GetSecondarySurveyUseCase> getSecondarySurveyUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider) {
    this.getSecondarySurveyUseCaseProvider = getSecondarySurveyUseCaseProvider;
    this.submitSurveyUseCaseProvider = submitSurveyUseCaseProvider;
  }

  @Override
  public SleepSurveyViewModel get() {
    // Order matters: the secondary-survey use case comes first and the submit use case second,
    // matching the constructor.
    return newInstance(getSecondarySurveyUseCaseProvider.get(), submitSurveyUseCaseProvider.get());
  }

  public static SleepSurveyViewModel_Factory create(
      Provider<GetSecondarySurveyUseCase> getSecondarySurveyUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider) {
    return new SleepSurveyViewModel_Factory(getSecondarySurveyUseCaseProvider, submitSurveyUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved use cases, with no provider lookup.
   */
  public static SleepSurveyViewModel newInstance(
      GetSecondarySurveyUseCase getSecondarySurveyUseCase, SubmitSurveyUseCase submitSurveyUseCase) {
    return new SleepSurveyViewModel(getSecondarySurveyUseCase, submitSurveyUseCase);
  }
}
