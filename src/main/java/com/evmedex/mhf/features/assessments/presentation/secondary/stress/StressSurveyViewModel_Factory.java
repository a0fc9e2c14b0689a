/*
 * Builds StressSurveyViewModel instances for the dependency graph. create wraps three providers.
 * Each get call pulls one value from every provider and passes them, in constructor order, to
 * newInstance. newInstance is the only place the constructor is called, so a change to that
 * constructor's parameters has to be mirrored in the fields, create, get and newInstance together.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.stress;

import com.evmedex.mhf.features.assessments.domain.repository.StressSecondarySurveyRepository;
import com.evmedex.mhf.features.assessments.domain.usecases.GetSecondarySurveyUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StressSurveyViewModel_Factory implements Factory<StressSurveyViewModel> {
  private final Provider<StressSecondarySurveyRepository> stressSecondarySurveyRepositoryProvider;

  private final Provider<GetSecondarySurveyUseCase> getSecondarySurveyUseCaseProvider;

  private final Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider;

  private StressSurveyViewModel_Factory(
      Provider<StressSecondarySurveyRepository> stressSecondarySurveyRepositoryProvider,
      Provider<GetSecondarySurveyUseCase> getSecondarySurveyUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider) {
    this.stressSecondarySurveyRepositoryProvider = stressSecondarySurveyRepositoryProvider;
    this.getSecondarySurveyUseCaseProvider = getSecondarySurveyUseCaseProvider;
    this.submitSurveyUseCaseProvider = submitSurveyUseCaseProvider;
  }

  @Override
  public StressSurveyViewModel get() {
    // Each call builds a new view model. The providers are read in argument order (repository,
    // load use case, submit use case); whether those values are shared between view models depends
    // on the providers' own scoping.
    return newInstance(stressSecondarySurveyRepositoryProvider.get(), getSecondarySurveyUseCaseProvider.get(), submitSurveyUseCaseProvider.get());
  }

  public static StressSurveyViewModel_Factory create(
      Provider<StressSecondarySurveyRepository> stressSecondarySurveyRepositoryProvider,
      Provider<GetSecondarySurveyUseCase> getSecondarySurveyUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider) {
    return new StressSurveyViewModel_Factory(stressSecondarySurveyRepositoryProvider, getSecondarySurveyUseCaseProvider, submitSurveyUseCaseProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * wrapping them in providers.
   */
  public static StressSurveyViewModel newInstance(
      StressSecondarySurveyRepository stressSecondarySurveyRepository,
      GetSecondarySurveyUseCase getSecondarySurveyUseCase, SubmitSurveyUseCase submitSurveyUseCase) {
    return new StressSurveyViewModel(stressSecondarySurveyRepository, getSecondarySurveyUseCase, submitSurveyUseCase);
  }
}
