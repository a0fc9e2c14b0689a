/*
 * Assembles GetSurveyResultUseCase objects for Dagger from two dependencies, a
 * GetCategoriesV2UseCase and a GetUserUseCase, each reached through its own provider. create only
 * stores the two providers. get() resolves both and passes them to newInstance, which builds a new
 * use case each time.
 */
package com.evmedex.mhf.features.assessments.domain.usecases;

import com.evmedex.common.domain.usecases.GetUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSurveyResultUseCase_Factory implements Factory<GetSurveyResultUseCase> {
  private final Provider<GetCategoriesV2UseCase> getCategoriesV2UseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private GetSurveyResultUseCase_Factory(
      Provider<GetCategoriesV2UseCase> getCategoriesV2UseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getCategoriesV2UseCaseProvider = getCategoriesV2UseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetSurveyResultUseCase get() {
    // Java evaluates arguments left to right, so the categories use case is resolved before the
    // user use case. The argument order follows the constructor's parameter order.
    return newInstance(getCategoriesV2UseCaseProvider.get(), getUserUseCaseProvider.get());
  }

  public static GetSurveyResultUseCase_Factory create(
      Provider<GetCategoriesV2UseCase> getCategoriesV2UseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GetSurveyResultUseCase_Factory(getCategoriesV2UseCaseProvider, getUserUseCaseProvider);
  }

  public static GetSurveyResultUseCase newInstance(GetCategoriesV2UseCase getCategoriesV2UseCase,
      GetUserUseCase getUserUseCase) {
    return new GetSurveyResultUseCase(getCategoriesV2UseCase, getUserUseCase);
  }
}
