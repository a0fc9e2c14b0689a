/*
 * Builds SelfAssessmentViewModel instances. create stores three providers, and each get call takes
 * one value from each provider and hands them to newInstance, which alone calls the constructor.
 */
package com.evmedex.mhf.features.assessments.presentation.self;

import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase;
import com.evmedex.mhf.features.assessments.domain.repository.SelfAssessmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelfAssessmentViewModel_Factory implements Factory<SelfAssessmentViewModel> {
  /**
   * Field names differ from the types they hold: updateUserUseCaseProvider holds
   * UpdateUserDetailsUseCase and surveyRepositoryProvider holds SelfAssessmentRepository. Argument
   * positions, not names, decide where each value lands.
   */
  private final Provider<UpdateUserDetailsUseCase> updateUserUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<SelfAssessmentRepository> surveyRepositoryProvider;

  private SelfAssessmentViewModel_Factory(
      Provider<UpdateUserDetailsUseCase> updateUserUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<SelfAssessmentRepository> surveyRepositoryProvider) {
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public SelfAssessmentViewModel get() {
    // A new view model on every call. Providers are read in this order: update use case, user
    // lookup use case, repository. This matches the constructor's parameter order.
    return newInstance(updateUserUseCaseProvider.get(), getUserUseCaseProvider.get(), surveyRepositoryProvider.get());
  }

  public static SelfAssessmentViewModel_Factory create(
      Provider<UpdateUserDetailsUseCase> updateUserUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<SelfAssessmentRepository> surveyRepositoryProvider) {
    return new SelfAssessmentViewModel_Factory(updateUserUseCaseProvider, getUserUseCaseProvider, surveyRepositoryProvider);
  }

  public static SelfAssessmentViewModel newInstance(
      UpdateUserDetailsUseCase updateUserUseCase, GetUserUseCase getUserUseCase,
      SelfAssessmentRepository surveyRepository) {
    return new SelfAssessmentViewModel(updateUserUseCase, getUserUseCase, surveyRepository);
  }
}
