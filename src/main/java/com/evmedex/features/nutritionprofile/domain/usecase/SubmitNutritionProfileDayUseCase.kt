/*
 * Marks a day as completed by saving a day-history record whose completedAt is the moment of the
 * call.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileAnswerHistory
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDayHistory
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository
import java.time.Instant
import javax.inject.Inject

class SubmitNutritionProfileDayUseCase @Inject constructor(
    private val historyRepo: NutritionProfileHistoryRepository
){
    /**
     * Suspends until the repository's saveDayCompletion returns; an exception thrown there
     * propagates to the caller.
     */
    suspend operator fun invoke(dayId: String, histories: List<NutritionProfileAnswerHistory>){
        val now = Instant.now()

        // The day is always stored with the current time as completedAt.
        historyRepo.saveDayCompletion(NutritionProfileDayHistory(
            dayId = dayId,
            completedAt = now
        ))

    }
}
