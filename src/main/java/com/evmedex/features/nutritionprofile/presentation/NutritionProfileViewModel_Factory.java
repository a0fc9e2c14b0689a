/*
 * Builds NutritionProfileViewModel instances for Dagger from eight use case providers. The
 * injection graph calls create once to store the providers. Each later get call asks every
 * provider for its use case and hands the eight results to newInstance, which calls the view model
 * constructor. Adding a use case to the view model means adding a field and a constructor
 * parameter here, plus an argument in create, get and newInstance, all in the same order.
 */
package com.evmedex.features.nutritionprofile.presentation;

import com.evmedex.features.nutritionprofile.domain.usecase.ComputeChoiceSelectionSetUseCase;
import com.evmedex.features.nutritionprofile.domain.usecase.GetNutritionProfileDaysUseCase;
import com.evmedex.features.nutritionprofile.domain.usecase.InterpretNutritionProfileDayUseCase;
import com.evmedex.features.nutritionprofile.domain.usecase.LoadNutritionProfileAnswersForInterpretEngineUseCase;
import com.evmedex.features.nutritionprofile.domain.usecase.ReplaceNutritionProfileChoiceAnswersUseCase;
import com.evmedex.features.nutritionprofile.domain.usecase.SaveNutritionProfileSliderUseCase;
import com.evmedex.features.nutritionprofile.domain.usecase.SubmitNutritionProfileDayUseCase;
import com.evmedex.features.nutritionprofile.domain.usecase.ValidateNutritionProfileDayHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory, so whatever holds this object can get a new view model through get
 * without knowing what the view model depends on.
 */
public final class NutritionProfileViewModel_Factory implements Factory<NutritionProfileViewModel> {
  /**
   * Each field holds a Provider rather than a use case, so the use cases are fetched when a view
   * model is built, not when the factory is wired.
   */
  private final Provider<GetNutritionProfileDaysUseCase> getDaysProvider;

  private final Provider<LoadNutritionProfileAnswersForInterpretEngineUseCase> loadAnswersProvider;

  private final Provider<SaveNutritionProfileSliderUseCase> saveAnswerSliderProvider;

  private final Provider<SubmitNutritionProfileDayUseCase> submitDayProvider;

  private final Provider<ReplaceNutritionProfileChoiceAnswersUseCase> replaceChoiceAnswersProvider;

  private final Provider<InterpretNutritionProfileDayUseCase> interpretDayProvider;

  private final Provider<ValidateNutritionProfileDayHistoryUseCase> validateNutritionProfileDayHistoryUseCaseProvider;

  private final Provider<ComputeChoiceSelectionSetUseCase> computeChoiceSelectionSetUseCaseProvider;

  /**
   * Private so that instances come only through create. It only stores the providers and calls
   * none of them, so no use case is built until get runs.
   */
  private NutritionProfileViewModel_Factory(Provider<GetNutritionProfileDaysUseCase> getDaysProvider,
      Provider<LoadNutritionProfileAnswersForInterpretEngineUseCase> loadAnswersProvider,
      Provider<SaveNutritionProfileSliderUseCase> saveAnswerSliderProvider,
      Provider<SubmitNutritionProfileDayUseCase> submitDayProvider,
      Provider<ReplaceNutritionProfileChoiceAnswersUseCase> replaceChoiceAnswersProvider,
      Provider<InterpretNutritionProfileDayUseCase> interpretDayProvider,
      Provider<ValidateNutritionProfileDayHistoryUseCase> validateNutritionProfileDayHistoryUseCaseProvider,
      Provider<ComputeChoiceSelectionSetUseCase> computeChoiceSelectionSetUseCaseProvider) {
    this.getDaysProvider = getDaysProvider;
    this.loadAnswersProvider = loadAnswersProvider;
    this.saveAnswerSliderProvider = saveAnswerSliderProvider;
    this.submitDayProvider = submitDayProvider;
    this.replaceChoiceAnswersProvider = replaceChoiceAnswersProvider;
    this.interpretDayProvider = interpretDayProvider;
    this.validateNutritionProfileDayHistoryUseCaseProvider = validateNutritionProfileDayHistoryUseCaseProvider;
    this.computeChoiceSelectionSetUseCaseProvider = computeChoiceSelectionSetUseCaseProvider;
  }

  @Override
  public NutritionProfileViewModel get() {
    // Calls all eight providers every time, in constructor order, so two get calls yield two
    // distinct view models. Whether those view models share use case objects depends on each
    // provider's own scoping, not on this class.
    return newInstance(getDaysProvider.get(), loadAnswersProvider.get(), saveAnswerSliderProvider.get(), submitDayProvider.get(), replaceChoiceAnswersProvider.get(), interpretDayProvider.get(), validateNutritionProfileDayHistoryUseCaseProvider.get(), computeChoiceSelectionSetUseCaseProvider.get());
  }

  /**
   * Static entry point that wires the factory. It checks no argument, so a null provider goes
   * unnoticed until get calls it.
   */
  public static NutritionProfileViewModel_Factory create(
      Provider<GetNutritionProfileDaysUseCase> getDaysProvider,
      Provider<LoadNutritionProfileAnswersForInterpretEngineUseCase> loadAnswersProvider,
      Provider<SaveNutritionProfileSliderUseCase> saveAnswerSliderProvider,
      Provider<SubmitNutritionProfileDayUseCase> submitDayProvider,
      Provider<ReplaceNutritionProfileChoiceAnswersUseCase> replaceChoiceAnswersProvider,
      Provider<InterpretNutritionProfileDayUseCase> interpretDayProvider,
      Provider<ValidateNutritionProfileDayHistoryUseCase> validateNutritionProfileDayHistoryUseCaseProvider,
      Provider<ComputeChoiceSelectionSetUseCase> computeChoiceSelectionSetUseCaseProvider) {
    return new NutritionProfileViewModel_Factory(getDaysProvider, loadAnswersProvider, saveAnswerSliderProvider, submitDayProvider, replaceChoiceAnswersProvider, interpretDayProvider, validateNutritionProfileDayHistoryUseCaseProvider, computeChoiceSelectionSetUseCaseProvider);
  }

  /**
   * Builds a view model straight from ready use cases with no providers involved. get delegates
   * here, and any caller that already holds the eight use cases can call it directly.
   */
  public static NutritionProfileViewModel newInstance(GetNutritionProfileDaysUseCase getDays,
      LoadNutritionProfileAnswersForInterpretEngineUseCase loadAnswers,
      SaveNutritionProfileSliderUseCase saveAnswerSlider, SubmitNutritionProfileDayUseCase submitDay,
      ReplaceNutritionProfileChoiceAnswersUseCase replaceChoiceAnswers,
      InterpretNutritionProfileDayUseCase interpretDay,
      ValidateNutritionProfileDayHistoryUseCase validateNutritionProfileDayHistoryUseCase,
      ComputeChoiceSelectionSetUseCase computeChoiceSelectionSetUseCase) {
    return new NutritionProfileViewModel(getDays, loadAnswers, saveAnswerSlider, submitDay, replaceChoiceAnswers, interpretDay, validateNutritionProfileDayHistoryUseCase, computeChoiceSelectionSetUseCase);
  }
}
