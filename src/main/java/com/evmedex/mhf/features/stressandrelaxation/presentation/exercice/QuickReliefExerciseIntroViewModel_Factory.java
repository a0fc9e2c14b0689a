/*
 * Supplies QuickReliefExerciseIntroViewModel instances through Dagger's Factory. create stores
 * three Providers, and get resolves them in this order: SavedStateHandle, then
 * InsertQuickReliefExerciseHistoryUseCase, then GetQuickRelaxationExerciseByIdUseCase. It passes
 * them to newInstance, which calls the constructor, so every get builds a new view model.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.InsertQuickReliefExerciseHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefExerciseIntroViewModel_Factory implements Factory<QuickReliefExerciseIntroViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InsertQuickReliefExerciseHistoryUseCase> insertQuickReliefExerciseHistoryUseCaseProvider;

  private final Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider;

  /**
   * Private, so instances come only from create. It stores the Providers without checking or
   * resolving them.
   */
  private QuickReliefExerciseIntroViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InsertQuickReliefExerciseHistoryUseCase> insertQuickReliefExerciseHistoryUseCaseProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.insertQuickReliefExerciseHistoryUseCaseProvider = insertQuickReliefExerciseHistoryUseCaseProvider;
    this.getQuickRelaxationExerciseByIdUseCaseProvider = getQuickRelaxationExerciseByIdUseCaseProvider;
  }

  @Override
  public QuickReliefExerciseIntroViewModel get() {
    // Resolves the three Providers left to right on every call, so each view model gets whatever
    // instances they return at that moment. If one Provider throws, nothing is constructed.
    return newInstance(savedStateHandleProvider.get(), insertQuickReliefExerciseHistoryUseCaseProvider.get(), getQuickRelaxationExerciseByIdUseCaseProvider.get());
  }

  public static QuickReliefExerciseIntroViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InsertQuickReliefExerciseHistoryUseCase> insertQuickReliefExerciseHistoryUseCaseProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider) {
    return new QuickReliefExerciseIntroViewModel_Factory(savedStateHandleProvider, insertQuickReliefExerciseHistoryUseCaseProvider, getQuickRelaxationExerciseByIdUseCaseProvider);
  }

  public static QuickReliefExerciseIntroViewModel newInstance(SavedStateHandle savedStateHandle,
      InsertQuickReliefExerciseHistoryUseCase insertQuickReliefExerciseHistoryUseCase,
      GetQuickRelaxationExerciseByIdUseCase getQuickRelaxationExerciseByIdUseCase) {
    // Calls the constructor directly in the view model's parameter order, so callers that already
    // hold instances can use it without Providers.
    return new QuickReliefExerciseIntroViewModel(savedStateHandle, insertQuickReliefExerciseHistoryUseCase, getQuickRelaxationExerciseByIdUseCase);
  }
}
