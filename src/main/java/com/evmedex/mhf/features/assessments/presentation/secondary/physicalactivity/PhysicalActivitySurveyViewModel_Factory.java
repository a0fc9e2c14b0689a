/*
 * Builds PhysicalActivitySurveyViewModel instances for Dagger from seven providers: a survey
 * repository, five use cases and a Context. create wraps the providers in a factory, get resolves
 * every provider at call time and hands the results to newInstance, and newInstance calls the view
 * model constructor. Only the providers are stored, so each get call resolves the dependencies
 * afresh and yields a new view model. The argument order in get and newInstance must match the
 * constructor's parameter order.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.physicalactivity;

import android.content.Context;

import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.mhf.features.assessments.domain.repository.PhysicalActivitySecondarySurveyRepository;
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.GetSurveyResultUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.getPhysicalActivityByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhysicalActivitySurveyViewModel_Factory implements Factory<PhysicalActivitySurveyViewModel> {
  private final Provider<PhysicalActivitySecondarySurveyRepository> repositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider;

  /**
   * Passed to the constructor fourth, after the last-survey-history use case and before the
   * survey-result use case.
   */
  private final Provider<getPhysicalActivityByIdUseCase> getPhysicalActivityByIdUseCaseProvider;

  private final Provider<GetSurveyResultUseCase> getSurveyResultUseCaseProvider;

  private final Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider;

  /**
   * Feeds the constructor parameter named application, but its type is a plain Context, so the
   * view model receives whichever Context this binding supplies.
   */
  private final Provider<Context> applicationProvider;

  /**
   * Private, so create is the only way to obtain a factory; the seven providers are stored without
   * checks.
   */
  private PhysicalActivitySurveyViewModel_Factory(
      Provider<PhysicalActivitySecondarySurveyRepository> repositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider,
      Provider<getPhysicalActivityByIdUseCase> getPhysicalActivityByIdUseCaseProvider,
      Provider<GetSurveyResultUseCase> getSurveyResultUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<Context> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getLastSurveyHistoryUseCaseProvider = getLastSurveyHistoryUseCaseProvider;
    this.getPhysicalActivityByIdUseCaseProvider = getPhysicalActivityByIdUseCaseProvider;
    this.getSurveyResultUseCaseProvider = getSurveyResultUseCaseProvider;
    this.submitSurveyUseCaseProvider = submitSurveyUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the seven providers left to right on each call. Whether instances are shared across
   * view models depends on how the providers are scoped, and an exception from any provider ends
   * construction before newInstance runs.
   */
  @Override
  public PhysicalActivitySurveyViewModel get() {
    return newInstance(repositoryProvider.get(), getUserUseCaseProvider.get(), getLastSurveyHistoryUseCaseProvider.get(), getPhysicalActivityByIdUseCaseProvider.get(), getSurveyResultUseCaseProvider.get(), submitSurveyUseCaseProvider.get(), applicationProvider.get());
  }

  public static PhysicalActivitySurveyViewModel_Factory create(
      Provider<PhysicalActivitySecondarySurveyRepository> repositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider,
      Provider<getPhysicalActivityByIdUseCase> getPhysicalActivityByIdUseCaseProvider,
      Provider<GetSurveyResultUseCase> getSurveyResultUseCaseProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<Context> applicationProvider) {
    return new PhysicalActivitySurveyViewModel_Factory(repositoryProvider, getUserUseCaseProvider, getLastSurveyHistoryUseCaseProvider, getPhysicalActivityByIdUseCaseProvider, getSurveyResultUseCaseProvider, submitSurveyUseCaseProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model directly; the arguments
   * pass through unchanged in the order get uses.
   */
  public static PhysicalActivitySurveyViewModel newInstance(
      PhysicalActivitySecondarySurveyRepository repository, GetUserUseCase getUserUseCase,
      GetLastSurveyHistoryUseCase getLastSurveyHistoryUseCase,
      getPhysicalActivityByIdUseCase getPhysicalActivityByIdUseCase,
      GetSurveyResultUseCase getSurveyResultUseCase, SubmitSurveyUseCase submitSurveyUseCase,
      Context application) {
    return new PhysicalActivitySurveyViewModel(repository, getUserUseCase, getLastSurveyHistoryUseCase, getPhysicalActivityByIdUseCase, getSurveyResultUseCase, submitSurveyUseCase, application);
  }
}
