/*
 * Builds GetELearningsByAxeUseCase objects from three providers: a nutrition profile use case, an
 * e-learning repository and a user use case. create only stores the providers; get pulls one value
 * from each and passes them to newInstance, which calls the constructor. Nothing is cached, so
 * each get makes a fresh use case.
 */
package com.evmedex.features.home.domain.usecase;

import com.evmedex.common.domain.usecases.GetNutritionProfilUsecase;
import com.evmedex.common.domain.usecases.GetUserUseCase;
import com.evmedex.features.home.domain.repository.ElearningRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetELearningsByAxeUseCase_Factory implements Factory<GetELearningsByAxeUseCase> {
  private final Provider<GetNutritionProfilUsecase> getNutritionProfilUseCaseProvider;

  private final Provider<ElearningRepository> elearningRepositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private GetELearningsByAxeUseCase_Factory(
      Provider<GetNutritionProfilUsecase> getNutritionProfilUseCaseProvider,
      Provider<ElearningRepository> elearningRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getNutritionProfilUseCaseProvider = getNutritionProfilUseCaseProvider;
    this.elearningRepositoryProvider = elearningRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetELearningsByAxeUseCase get() {
    // The providers are read in the constructor's parameter order, and every get call triggers all
    // three lookups; whether the results are shared depends on how those providers are scoped.
    return newInstance(getNutritionProfilUseCaseProvider.get(), elearningRepositoryProvider.get(), getUserUseCaseProvider.get());
  }

  public static GetELearningsByAxeUseCase_Factory create(
      Provider<GetNutritionProfilUsecase> getNutritionProfilUseCaseProvider,
      Provider<ElearningRepository> elearningRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GetELearningsByAxeUseCase_Factory(getNutritionProfilUseCaseProvider, elearningRepositoryProvider, getUserUseCaseProvider);
  }

  /**
   * Callable directly when the three dependencies are already at hand, bypassing the providers
   * entirely.
   */
  public static GetELearningsByAxeUseCase newInstance(
      GetNutritionProfilUsecase getNutritionProfilUseCase, ElearningRepository elearningRepository,
      GetUserUseCase getUserUseCase) {
    return new GetELearningsByAxeUseCase(getNutritionProfilUseCase, elearningRepository, getUserUseCase);
  }
}
