/*
 * Builds GetNutritionProfileDaysUseCase from three providers: the profile repository, the history
 * repository and a profile use case from the common package. create records them. get resolves
 * them in that order and passes the results to newInstance, which calls the use case constructor.
 */
package com.evmedex.features.nutritionprofile.domain.usecase;

import com.evmedex.common.domain.usecases.GetNutritionProfilUsecase;
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository;
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetNutritionProfileDaysUseCase_Factory implements Factory<GetNutritionProfileDaysUseCase> {
  private final Provider<NutritionProfileRepository> profileRepoProvider;

  private final Provider<NutritionProfileHistoryRepository> historyRepoProvider;

  private final Provider<GetNutritionProfilUsecase> getNutritionProfileProvider;

  private GetNutritionProfileDaysUseCase_Factory(
      Provider<NutritionProfileRepository> profileRepoProvider,
      Provider<NutritionProfileHistoryRepository> historyRepoProvider,
      Provider<GetNutritionProfilUsecase> getNutritionProfileProvider) {
    this.profileRepoProvider = profileRepoProvider;
    this.historyRepoProvider = historyRepoProvider;
    this.getNutritionProfileProvider = getNutritionProfileProvider;
  }

  @Override
  public GetNutritionProfileDaysUseCase get() {
    // Arguments are evaluated left to right, so the profile repository is obtained first and the
    // profile use case last. Nothing is cached, so two calls give two distinct use cases.
    return newInstance(profileRepoProvider.get(), historyRepoProvider.get(), getNutritionProfileProvider.get());
  }

  public static GetNutritionProfileDaysUseCase_Factory create(
      Provider<NutritionProfileRepository> profileRepoProvider,
      Provider<NutritionProfileHistoryRepository> historyRepoProvider,
      Provider<GetNutritionProfilUsecase> getNutritionProfileProvider) {
    return new GetNutritionProfileDaysUseCase_Factory(profileRepoProvider, historyRepoProvider, getNutritionProfileProvider);
  }

  /**
   * Static, so callers that already hold the three instances can skip the providers. It adds no
   * checks, so whatever values are passed, null included, go straight to the constructor.
   */
  public static GetNutritionProfileDaysUseCase newInstance(NutritionProfileRepository profileRepo,
      NutritionProfileHistoryRepository historyRepo,
      GetNutritionProfilUsecase getNutritionProfile) {
    return new GetNutritionProfileDaysUseCase(profileRepo, historyRepo, getNutritionProfile);
  }
}
