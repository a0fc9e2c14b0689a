/*
 * Builds RecommendationScreenViewModel instances for dependency injection from five providers: the
 * bilan repository and four use cases. The use cases cover survey updates, user detail updates,
 * recommended module updates and last survey history lookup. create() stores the providers. Each
 * get() pulls a value from every provider in constructor order and passes them to newInstance(),
 * which calls the view model constructor directly. No instance is cached, so every get() yields a
 * new view model.
 */
package com.evmedex.features.bilan.presentation.recommendation;

import com.evmedex.common.domain.usecases.UpdateUserDetailsUseCase;
import com.evmedex.common.domain.usecases.UpdateUserRecommendedModuleUseCase;
import com.evmedex.features.bilan.domain.repository.BilanRepository;
import com.evmedex.mhf.features.assessments.domain.usecases.GetLastSurveyHistoryUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.UpdateSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendationScreenViewModel_Factory implements Factory<RecommendationScreenViewModel> {
  private final Provider<BilanRepository> repoProvider;

  private final Provider<UpdateSurveyUseCase> updateSurveyUseCaseProvider;

  private final Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider;

  private final Provider<UpdateUserRecommendedModuleUseCase> updateUserRecommendedModuleUseCaseProvider;

  private final Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider;

  /**
   * Private so that construction goes through create(); providers are only stored here, and
   * nothing is resolved until get() runs.
   */
  private RecommendationScreenViewModel_Factory(Provider<BilanRepository> repoProvider,
      Provider<UpdateSurveyUseCase> updateSurveyUseCaseProvider,
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<UpdateUserRecommendedModuleUseCase> updateUserRecommendedModuleUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider) {
    this.repoProvider = repoProvider;
    this.updateSurveyUseCaseProvider = updateSurveyUseCaseProvider;
    this.updateUserDetailsUseCaseProvider = updateUserDetailsUseCaseProvider;
    this.updateUserRecommendedModuleUseCaseProvider = updateUserRecommendedModuleUseCaseProvider;
    this.getLastSurveyHistoryUseCaseProvider = getLastSurveyHistoryUseCaseProvider;
  }

  @Override
  public RecommendationScreenViewModel get() {
    // The provider order must match newInstance's parameter order. All five parameter types are
    // distinct, so a swapped argument fails to compile instead of silently passing the wrong
    // dependency.
    return newInstance(repoProvider.get(), updateSurveyUseCaseProvider.get(), updateUserDetailsUseCaseProvider.get(), updateUserRecommendedModuleUseCaseProvider.get(), getLastSurveyHistoryUseCaseProvider.get());
  }

  public static RecommendationScreenViewModel_Factory create(Provider<BilanRepository> repoProvider,
      Provider<UpdateSurveyUseCase> updateSurveyUseCaseProvider,
      Provider<UpdateUserDetailsUseCase> updateUserDetailsUseCaseProvider,
      Provider<UpdateUserRecommendedModuleUseCase> updateUserRecommendedModuleUseCaseProvider,
      Provider<GetLastSurveyHistoryUseCase> getLastSurveyHistoryUseCaseProvider) {
    return new RecommendationScreenViewModel_Factory(repoProvider, updateSurveyUseCaseProvider, updateUserDetailsUseCaseProvider, updateUserRecommendedModuleUseCaseProvider, getLastSurveyHistoryUseCaseProvider);
  }

  /**
   * Usable without any provider when the five dependencies are already at hand.
   */
  public static RecommendationScreenViewModel newInstance(BilanRepository repo,
      UpdateSurveyUseCase updateSurveyUseCase, UpdateUserDetailsUseCase updateUserDetailsUseCase,
      UpdateUserRecommendedModuleUseCase updateUserRecommendedModuleUseCase,
      GetLastSurveyHistoryUseCase getLastSurveyHistoryUseCase) {
    return new RecommendationScreenViewModel(repo, updateSurveyUseCase, updateUserDetailsUseCase, updateUserRecommendedModuleUseCase, getLastSurveyHistoryUseCase);
  }
}
