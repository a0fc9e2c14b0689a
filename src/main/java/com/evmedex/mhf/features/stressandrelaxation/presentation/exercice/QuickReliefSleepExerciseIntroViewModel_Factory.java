/*
 * Builds QuickReliefSleepExerciseIntroViewModel instances for dependency injection. create stores
 * three providers. Each get call pulls a fresh value from every provider and hands them to
 * newInstance, which calls the view model constructor in a fixed order: saved state, then the
 * music use case, then the exercise lookup use case. newInstance can also be called directly with
 * ready-made arguments, which skips the providers.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.exercice;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetExerciseMusicsUseCase;
import com.evmedex.mhf.features.stressandrelaxation.domain.usecases.GetQuickRelaxationExerciseByIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuickReliefSleepExerciseIntroViewModel_Factory implements Factory<QuickReliefSleepExerciseIntroViewModel> {
  /**
   * The providers are held rather than their values, so each get resolves dependencies at call
   * time under whatever scope the injector gives them.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetExerciseMusicsUseCase> getExerciseMusicsUseCaseProvider;

  private final Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider;

  private QuickReliefSleepExerciseIntroViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetExerciseMusicsUseCase> getExerciseMusicsUseCaseProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getExerciseMusicsUseCaseProvider = getExerciseMusicsUseCaseProvider;
    this.getQuickRelaxationExerciseByIdUseCaseProvider = getQuickRelaxationExerciseByIdUseCaseProvider;
  }

  @Override
  public QuickReliefSleepExerciseIntroViewModel get() {
    // Nothing is cached, so every call constructs a new view model, and the argument order must
    // match the constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), getExerciseMusicsUseCaseProvider.get(), getQuickRelaxationExerciseByIdUseCaseProvider.get());
  }

  /**
   * This is the public entry point in place of the private constructor, and it does no null checks
   * on the providers.
   */
  public static QuickReliefSleepExerciseIntroViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetExerciseMusicsUseCase> getExerciseMusicsUseCaseProvider,
      Provider<GetQuickRelaxationExerciseByIdUseCase> getQuickRelaxationExerciseByIdUseCaseProvider) {
    return new QuickReliefSleepExerciseIntroViewModel_Factory(savedStateHandleProvider, getExerciseMusicsUseCaseProvider, getQuickRelaxationExerciseByIdUseCaseProvider);
  }

  public static QuickReliefSleepExerciseIntroViewModel newInstance(
      SavedStateHandle savedStateHandle, GetExerciseMusicsUseCase getExerciseMusicsUseCase,
      GetQuickRelaxationExerciseByIdUseCase getQuickRelaxationExerciseByIdUseCase) {
    return new QuickReliefSleepExerciseIntroViewModel(savedStateHandle, getExerciseMusicsUseCase, getQuickRelaxationExerciseByIdUseCase);
  }
}
