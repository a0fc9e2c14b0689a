/*
 * Fills in the calories of a history entry from the MET formula, saves the entry, and then logs an
 * add-physical-activity gamification event. The passed object is changed in place before saving,
 * so the caller's instance carries the computed calories afterwards.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.gamification.domain.model.GamificationAction
import com.evmedex.features.gamification.domain.model.GamificationEvent
import com.evmedex.features.gamification.domain.usecase.LogGamificationEventUseCase
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityHistoryRepository
import javax.inject.Inject

class SavePhysicalActivityHistoryUseCase @Inject constructor(
    private val physicalActivityHistoryRepository: PhysicalActivityHistoryRepository,
    private val logGamificationEventUseCase: LogGamificationEventUseCase

) {
    suspend operator fun invoke(physicalActivityHistory: PhysicalActivityHistory) {
        val calories = calculateCalories(physicalActivityHistory)
        physicalActivityHistory.calories = calories
        val event = GamificationEvent.PhysicalActivityEvent(
            GamificationAction.PhysicalActivityAction.AddPhysicalActivity
        )
        // The event is logged after the save, so the streak and badge checks count this activity.
        physicalActivityHistoryRepository.savePhysicalActivityHistory(physicalActivityHistory)
        logGamificationEventUseCase(event)
    }

    // MET : Calories (kcal) = MET × 3.5 × weight (kg) / 200 × time (min)
    private fun calculateCalories(physicalActivityHistory: PhysicalActivityHistory): Int {
        // When no physicalActivity is linked, the MET falls back to 0, so the calories become 0
        // whatever the weight and duration.
        val met = physicalActivityHistory.physicalActivity?.met ?: 0f

        val weight = physicalActivityHistory.weight
        val minute = physicalActivityHistory.duration

        val calories = met * 3.5 * weight / 200 * minute
        // For example, MET 8, weight 70 and 30 minutes gives 8 × 3.5 × 70 / 200 × 30 = 294.0,
        // which is stored as 294. toInt truncates rather than rounds, so 294.9 would also become
        // 294.
        return calories.toInt()
    }
}
