/*
 * Builds DemoPhysicalActivityExercisesViewModel instances for Dagger from three providers: a
 * SavedStateHandle, the by-category exercise use case and the favorite setter. create() wraps the
 * providers in a new factory, and get() resolves all three and hands them to newInstance.
 * newInstance calls the constructor, so each get() yields a new view model.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.features.physicalactivity.domain.usecases.GetPhysicalActivityDemoExerciseByCategoryUseCase;
import com.evmedex.features.physicalactivity.domain.usecases.SetFavoritePhysicalActivityDemo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DemoPhysicalActivityExercisesViewModel_Factory implements Factory<DemoPhysicalActivityExercisesViewModel> {
  /**
   * Read on every get(), so each view model receives whatever handle the provider returns at that
   * moment rather than one captured when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPhysicalActivityDemoExerciseByCategoryUseCase> getPhysicalActivityUseCaseProvider;

  private final Provider<SetFavoritePhysicalActivityDemo> setFavoritePhysicalActivityDemoProvider;

  private DemoPhysicalActivityExercisesViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPhysicalActivityDemoExerciseByCategoryUseCase> getPhysicalActivityUseCaseProvider,
      Provider<SetFavoritePhysicalActivityDemo> setFavoritePhysicalActivityDemoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPhysicalActivityUseCaseProvider = getPhysicalActivityUseCaseProvider;
    this.setFavoritePhysicalActivityDemoProvider = setFavoritePhysicalActivityDemoProvider;
  }

  @Override
  public DemoPhysicalActivityExercisesViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getPhysicalActivityUseCaseProvider.get(), setFavoritePhysicalActivityDemoProvider.get());
  }

  public static DemoPhysicalActivityExercisesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPhysicalActivityDemoExerciseByCategoryUseCase> getPhysicalActivityUseCaseProvider,
      Provider<SetFavoritePhysicalActivityDemo> setFavoritePhysicalActivityDemoProvider) {
    return new DemoPhysicalActivityExercisesViewModel_Factory(savedStateHandleProvider, getPhysicalActivityUseCaseProvider, setFavoritePhysicalActivityDemoProvider);
  }

  /**
   * Takes the arguments in constructor order: the saved state handle first, then the exercise use
   * case, then the favorite setter. Reordering the view model constructor means updating this call
   * and get() together.
   */
  public static DemoPhysicalActivityExercisesViewModel newInstance(
      SavedStateHandle savedStateHandle,
      GetPhysicalActivityDemoExerciseByCategoryUseCase getPhysicalActivityUseCase,
      SetFavoritePhysicalActivityDemo setFavoritePhysicalActivityDemo) {
    return new DemoPhysicalActivityExercisesViewModel(savedStateHandle, getPhysicalActivityUseCase, setFavoritePhysicalActivityDemo);
  }
}
