/*
 * Builds FormNutritionViewModel instances for Dagger. create stores seven providers. Each get call
 * then pulls a value from every provider and passes them to newInstance, which calls the view
 * model constructor. The factory holds providers rather than values, so the provider passed in
 * decides each dependency's lifetime. newInstance lets a caller that already holds the objects
 * skip the providers entirely.
 */
package com.evmedex.features.nutrision.presentation.form;

import androidx.lifecycle.SavedStateHandle;

import com.evmedex.features.nutrision.domain.usecase.CalculateNutritionHistoryScoreUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetIngredientCategoryUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetIngredientsUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetPortionsUseCase;
import com.evmedex.features.nutrision.domain.usecase.GetTodayNutritionHistoryUseCase;
import com.evmedex.features.nutrision.domain.usecase.SaveNutritionHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FormNutritionViewModel_Factory implements Factory<FormNutritionViewModel> {
  /**
   * The saved-state handle provider comes first because the view model constructor takes it first.
   * Every argument list in this class keeps the same order of seven.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetIngredientCategoryUseCase> getIngredientCategoryUseCaseProvider;

  private final Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider;

  private final Provider<GetPortionsUseCase> getPortionsUseCaseProvider;

  private final Provider<CalculateNutritionHistoryScoreUseCase> calculateNutritionHistoryScoreUseCaseProvider;

  private final Provider<SaveNutritionHistoryUseCase> saveNutritionHistoryUseCaseProvider;

  private final Provider<GetTodayNutritionHistoryUseCase> getTodayNutritionHistoryUseCaseProvider;

  /**
   * This constructor is private, so instances come only through create. It stores the references
   * without null checks, so a null provider fails only later, inside get.
   */
  private FormNutritionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetIngredientCategoryUseCase> getIngredientCategoryUseCaseProvider,
      Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider,
      Provider<GetPortionsUseCase> getPortionsUseCaseProvider,
      Provider<CalculateNutritionHistoryScoreUseCase> calculateNutritionHistoryScoreUseCaseProvider,
      Provider<SaveNutritionHistoryUseCase> saveNutritionHistoryUseCaseProvider,
      Provider<GetTodayNutritionHistoryUseCase> getTodayNutritionHistoryUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getIngredientCategoryUseCaseProvider = getIngredientCategoryUseCaseProvider;
    this.getIngredientsUseCaseProvider = getIngredientsUseCaseProvider;
    this.getPortionsUseCaseProvider = getPortionsUseCaseProvider;
    this.calculateNutritionHistoryScoreUseCaseProvider = calculateNutritionHistoryScoreUseCaseProvider;
    this.saveNutritionHistoryUseCaseProvider = saveNutritionHistoryUseCaseProvider;
    this.getTodayNutritionHistoryUseCaseProvider = getTodayNutritionHistoryUseCaseProvider;
  }

  @Override
  public FormNutritionViewModel get() {
    // Calls all seven providers in constructor order on every invocation, and no instance is
    // cached here. An unscoped provider therefore yields fresh use-case objects for each view
    // model built.
    return newInstance(savedStateHandleProvider.get(), getIngredientCategoryUseCaseProvider.get(), getIngredientsUseCaseProvider.get(), getPortionsUseCaseProvider.get(), calculateNutritionHistoryScoreUseCaseProvider.get(), saveNutritionHistoryUseCaseProvider.get(), getTodayNutritionHistoryUseCaseProvider.get());
  }

  /**
   * Static entry point used when the graph is wired. It returns a new factory on each call, unlike
   * the key-module factory, which hands out one shared instance.
   */
  public static FormNutritionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetIngredientCategoryUseCase> getIngredientCategoryUseCaseProvider,
      Provider<GetIngredientsUseCase> getIngredientsUseCaseProvider,
      Provider<GetPortionsUseCase> getPortionsUseCaseProvider,
      Provider<CalculateNutritionHistoryScoreUseCase> calculateNutritionHistoryScoreUseCaseProvider,
      Provider<SaveNutritionHistoryUseCase> saveNutritionHistoryUseCaseProvider,
      Provider<GetTodayNutritionHistoryUseCase> getTodayNutritionHistoryUseCaseProvider) {
    return new FormNutritionViewModel_Factory(savedStateHandleProvider, getIngredientCategoryUseCaseProvider, getIngredientsUseCaseProvider, getPortionsUseCaseProvider, calculateNutritionHistoryScoreUseCaseProvider, saveNutritionHistoryUseCaseProvider, getTodayNutritionHistoryUseCaseProvider);
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved. The argument order
   * must match the FormNutritionViewModel constructor, so adding or reordering a constructor
   * parameter means changing this method, get and create together.
   */
  public static FormNutritionViewModel newInstance(SavedStateHandle savedStateHandle,
      GetIngredientCategoryUseCase getIngredientCategoryUseCase,
      GetIngredientsUseCase getIngredientsUseCase, GetPortionsUseCase getPortionsUseCase,
      CalculateNutritionHistoryScoreUseCase calculateNutritionHistoryScoreUseCase,
      SaveNutritionHistoryUseCase saveNutritionHistoryUseCase,
      GetTodayNutritionHistoryUseCase getTodayNutritionHistoryUseCase) {
    return new FormNutritionViewModel(savedStateHandle, getIngredientCategoryUseCase, getIngredientsUseCase, getPortionsUseCase, calculateNutritionHistoryScoreUseCase, saveNutritionHistoryUseCase, getTodayNutritionHistoryUseCase);
  }
}
