package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileAnswerHistory
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Maps all answer history rows to a single map for [InterpretEngine].
 * Slider answers: key = slider question id, value = [Int].
 * Choice answers: key = choice question id, value = [List]<[String]> of selected answer ids.
 */
class LoadNutritionProfileAnswersForInterpretEngineUseCase @Inject constructor(
  private val historyRepo: NutritionProfileHistoryRepository,
) {
  /**
   * Equal maps are dropped, so unchanged history does not re-notify collectors.
   */
  operator fun invoke(): Flow<Map<String, Any>> =
    historyRepo.getStringLiteralsAndHistory()
      .map { list -> list.toAnswersMap() }
      .distinctUntilChanged()
}

fun List<NutritionProfileAnswerHistory>.toAnswersMap(): Map<String, Any> {
  val result = mutableMapOf<String, Any>()
  // A repeated slider id keeps the last row's value.
  this
    .filter { it.questionSliderId != null && it.answerRange != null }
    .forEach { h -> result[h.questionSliderId!!] = h.answerRange!! }
  // Runs after sliders, so a shared id ends with the choice list; rows without answer ids can
  // yield an empty list.
  this
    .groupBy { it.questionChoiceId }
    .filterKeys { it != null }
    .forEach { (choiceId, rows) ->
      result[choiceId!!] = rows.mapNotNull { it.questionChoiceAnswerId }
    }
  return result
}
