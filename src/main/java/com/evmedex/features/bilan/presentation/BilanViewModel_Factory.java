/*
 * Builds BilanViewModel instances from seven dependency providers, two repositories and five use
 * cases. create stores the providers, get reads one value from each and forwards them to
 * newInstance, and newInstance calls the BilanViewModel constructor. Nothing is read until get
 * runs, so building the factory does not yet create any dependency.
 */
package com.evmedex.features.bilan.presentation;

import com.evmedex.common.domain.repository.UserRepository;
import com.evmedex.common.domain.usecases.GetNutritionProfilUsecaseWithMustScore;
import com.evmedex.common.domain.usecases.UpdateUserChosenModuleUseCase;
import com.evmedex.features.bilan.domain.repository.BilanRepository;
import com.evmedex.features.bilan.domain.usecases.SubmitBilanHistoryRemote;
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase;
import com.evmedex.mhf.features.assessments.domain.usecases.SubmitSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BilanViewModel_Factory implements Factory<BilanViewModel> {
  private final Provider<BilanRepository> repoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider;

  private final Provider<UpdateUserChosenModuleUseCase> updateUserChosenModuleUseCaseProvider;

  private final Provider<SubmitBilanHistoryRemote> submitBilanHistoryRemoteProvider;

  /**
   * Despite its shorter name, this field carries GetNutritionProfilUsecaseWithMustScore, which get
   * passes to newInstance as the sixth argument.
   */
  private final Provider<GetNutritionProfilUsecaseWithMustScore> getNutritionProfilUsecaseProvider;

  private final Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider;

  /**
   * Private so that instances come only from create; each provider is kept unread until get runs.
   */
  private BilanViewModel_Factory(Provider<BilanRepository> repoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<UpdateUserChosenModuleUseCase> updateUserChosenModuleUseCaseProvider,
      Provider<SubmitBilanHistoryRemote> submitBilanHistoryRemoteProvider,
      Provider<GetNutritionProfilUsecaseWithMustScore> getNutritionProfilUsecaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    this.repoProvider = repoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.submitSurveyUseCaseProvider = submitSurveyUseCaseProvider;
    this.updateUserChosenModuleUseCaseProvider = updateUserChosenModuleUseCaseProvider;
    this.submitBilanHistoryRemoteProvider = submitBilanHistoryRemoteProvider;
    this.getNutritionProfilUsecaseProvider = getNutritionProfilUsecaseProvider;
    this.logGamificationEventUseCaseProvider = logGamificationEventUseCaseProvider;
  }

  @Override
  public BilanViewModel get() {
    // Each provider's get runs once per call, in argument order starting with repoProvider, and a
    // provider that throws stops construction before BilanViewModel is created. Because nothing is
    // cached here, two calls give two distinct view models.
    return newInstance(repoProvider.get(), userRepositoryProvider.get(), submitSurveyUseCaseProvider.get(), updateUserChosenModuleUseCaseProvider.get(), submitBilanHistoryRemoteProvider.get(), getNutritionProfilUsecaseProvider.get(), logGamificationEventUseCaseProvider.get());
  }

  public static BilanViewModel_Factory create(Provider<BilanRepository> repoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubmitSurveyUseCase> submitSurveyUseCaseProvider,
      Provider<UpdateUserChosenModuleUseCase> updateUserChosenModuleUseCaseProvider,
      Provider<SubmitBilanHistoryRemote> submitBilanHistoryRemoteProvider,
      Provider<GetNutritionProfilUsecaseWithMustScore> getNutritionProfilUsecaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    return new BilanViewModel_Factory(repoProvider, userRepositoryProvider, submitSurveyUseCaseProvider, updateUserChosenModuleUseCaseProvider, submitBilanHistoryRemoteProvider, getNutritionProfilUsecaseProvider, logGamificationEventUseCaseProvider);
  }

  /**
   * Arguments are positional and must follow the BilanViewModel constructor order; since all seven
   * declared types differ, a reordering that is not matched in the constructor call fails to
   * compile rather than swapping values.
   */
  public static BilanViewModel newInstance(BilanRepository repo, UserRepository userRepository,
      SubmitSurveyUseCase submitSurveyUseCase,
      UpdateUserChosenModuleUseCase updateUserChosenModuleUseCase,
      SubmitBilanHistoryRemote submitBilanHistoryRemote,
      GetNutritionProfilUsecaseWithMustScore getNutritionProfilUsecase,
      LogGamificationEventUseCase logGamificationEventUseCase) {
    return new BilanViewModel(repo, userRepository, submitSurveyUseCase, updateUserChosenModuleUseCase, submitBilanHistoryRemote, getNutritionProfilUsecase, logGamificationEventUseCase);
  }
}
