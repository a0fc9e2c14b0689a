/*
 * Holds the immutable UI state for the nutrition main screen: flags for dialogs and the capsule,
 * hydration and nutrition histories, the selected date with its ingredients and entries, and the
 * daily hydration goal.
 */
package com.evmedex.features.nutrision.presentation.main

import com.evmedex.common.domain.models.Capsule
import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.domain.models.NutritionHistory
import com.evmedex.features.nutrision.presentation.model.DayNutritionHistoryUIModel
import com.evmedex.features.nutrision.presentation.model.IngredientCategoryUIModel
import com.evmedex.features.nutrision.presentation.model.SelectedHydrationUIModel
import java.time.LocalDate

/**
 * Every property has a default, so NutritionMainState() gives a starting state with dialogs
 * hidden, empty collections, null selections and a hydration goal of 200. All properties are vals,
 * so a new state is made with copy().
 */
data class NutritionMainState(
  val showHydrationGoalPickerDialog: Boolean = false,
  val showDayResultDialog: Boolean = false,
  val showCapsule: Boolean = false,
  val hydrationHistories: Map<Long, List<HydrationHistory>> = emptyMap(),
  val nutritionHistories: List<NutritionHistory> = emptyList(),
  val dateIngredients: List<IngredientCategoryUIModel> = emptyList(),
  val dateNutritionHistories: List<NutritionHistory> = emptyList(),
  val selectedDate: LocalDate? = null,
  val selectedHydration: SelectedHydrationUIModel? = null,
  val hydrationGoal: Int = 200,
  val dayNutritionHistoryUIModel: DayNutritionHistoryUIModel? = null,
  val hasSnackToday: Boolean = false,
  val dailyCapsule: Capsule? = null,
)
