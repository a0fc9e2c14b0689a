/*
 * Supplies QuickReliefExerciseDoneViewModel instances through Dagger's Factory interface. create
 * stores five Providers, one per constructor argument. get resolves them in constructor order and
 * hands the results to newInstance, which calls the view model constructor directly. Every get
 * therefore builds a new view model from whatever the Providers return at that moment.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.DisLikeQuickReliefExerciseUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.LikeQuickReliefExerciseUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Its only state is five final Provider references, and it keeps no view model it has built, so
 * one factory can serve any number of get calls.
 */
public final class QuickReliefExerciseDoneViewModel_Factory implements Factory<QuickReliefExerciseDoneViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider;

  private final Provider<LikeQuickReliefExerciseUseCase> likeQuickReliefExerciseUseCaseProvider;

  private final Provider<DisLikeQuickReliefExerciseUseCase> disLikeQuickReliefExerciseUseCaseProvider;

  private final Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider;

  /**
   * Private, so instances come only from create. The Providers are stored unchanged. The same
   * five-argument order is used by create, get and newInstance, so a change to the view model's
   * constructor must be made in all four places.
   */
  private QuickReliefExerciseDoneViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider,
      Provider<LikeQuickReliefExerciseUseCase> likeQuickReliefExerciseUseCaseProvider,
      Provider<DisLikeQuickReliefExerciseUseCase> disLikeQuickReliefExerciseUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getQuickRelaxationExerciseByIdUseCaseProvider = getQuickRelaxationExerciseByIdUseCaseProvider;
    this.likeQuickReliefExerciseUseCaseProvider = likeQuickReliefExerciseUseCaseProvider;
    this.disLikeQuickReliefExerciseUseCaseProvider = disLikeQuickReliefExerciseUseCaseProvider;
    this.logGamificationEventUseCaseProvider = logGamificationEventUseCaseProvider;
  }

  @Override
  public QuickReliefExerciseDoneViewModel get() {
    // Java evaluates these arguments left to right, so the five Providers are resolved before the
    // constructor runs. If one of them throws, the later ones are not queried and no view model is
    // built.
    return newInstance(savedStateHandleProvider.get(), getQuickRelaxationExerciseByIdUseCaseProvider.get(), likeQuickReliefExerciseUseCaseProvider.get(), disLikeQuickReliefExerciseUseCaseProvider.get(), logGamificationEventUseCaseProvider.get());
  }

  public static QuickReliefExerciseDoneViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider,
      Provider<LikeQuickReliefExerciseUseCase> likeQuickReliefExerciseUseCaseProvider,
      Provider<DisLikeQuickReliefExerciseUseCase> disLikeQuickReliefExerciseUseCaseProvider,
      Provider<LogGamificationEventUseCase> logGamificationEventUseCaseProvider) {
    // No checks are made on the Providers here, so a null Provider only fails later, when get
    // calls it.
    return new QuickReliefExerciseDoneViewModel_Factory(savedStateHandleProvider, getQuickRelaxationExerciseByIdUseCaseProvider, likeQuickReliefExerciseUseCaseProvider, disLikeQuickReliefExerciseUseCaseProvider, logGamificationEventUseCaseProvider);
  }

  public static QuickReliefExerciseDoneViewModel newInstance(SavedStateHandle savedStateHandle,
      GetQuickRelaxationExerciseByIdUseCase getQuickRelaxationExerciseByIdUseCase,
      LikeQuickReliefExerciseUseCase likeQuickReliefExerciseUseCase,
      DisLikeQuickReliefExerciseUseCase disLikeQuickReliefExerciseUseCase,
      LogGamificationEventUseCase logGamificationEventUseCase) {
    // Passes the dependencies straight to the constructor in the same order, so callers that
    // already hold instances can skip the Providers.
    return new QuickReliefExerciseDoneViewModel(savedStateHandle, getQuickRelaxationExerciseByIdUseCase, likeQuickReliefExerciseUseCase, disLikeQuickReliefExerciseUseCase, logGamificationEventUseCase);
  }
}
