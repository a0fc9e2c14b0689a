/*
 * Forwards one question's selected choice ids for a given day to the history repository, which
 * receives the whole set in a single call.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository
import javax.inject.Inject

class ReplaceNutritionProfileChoiceAnswersUseCase @Inject constructor(
    private val historyRepo: NutritionProfileHistoryRepository
){

    suspend operator fun invoke(dayId: String, questionId: String, selectedIds: Set<String>){
        historyRepo.replaceChoiceAnswers(dayId, questionId,selectedIds)
    }
}
