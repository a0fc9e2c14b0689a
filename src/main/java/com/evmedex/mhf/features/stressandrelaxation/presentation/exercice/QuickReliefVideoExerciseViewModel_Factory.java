/*
 * Builds QuickReliefVideoExerciseViewModel instances for injection from two providers captured by
 * create. Every get call asks both providers for a value and forwards them to newInstance.
 * newInstance invokes the constructor with the saved state first and the exercise lookup use case
 * second, and it can also be called directly with prepared arguments.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefVideoExerciseViewModel_Factory implements Factory<QuickReliefVideoExerciseViewModel> {
  /**
   * Holding providers defers resolution until get, so each view model receives whatever the
   * providers return at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider;

  private QuickReliefVideoExerciseViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getQuickRelaxationExerciseByIdUseCaseProvider = getQuickRelaxationExerciseByIdUseCaseProvider;
  }

  @Override
  public QuickReliefVideoExerciseViewModel get() {
    // A new view model is built on every call, and nothing is cached.
    return newInstance(savedStateHandleProvider.get(), getQuickRelaxationExerciseByIdUseCaseProvider.get());
  }

  public static QuickReliefVideoExerciseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider) {
    return new QuickReliefVideoExerciseViewModel_Factory(savedStateHandleProvider, getQuickRelaxationExerciseByIdUseCaseProvider);
  }

  public static QuickReliefVideoExerciseViewModel newInstance(SavedStateHandle savedStateHandle,
      GetQuickRelaxationExerciseByIdUseCase getQuickRelaxationExerciseByIdUseCase) {
    return new QuickReliefVideoExerciseViewModel(savedStateHandle, getQuickRelaxationExerciseByIdUseCase);
  }
}
