/*
 * Saves a quick relief exercise history entry with the given mood, dated with the current day.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefExerciseHistoryRepository
import com.evmedex.mhf.utils.format
import java.util.Date
import javax.inject.Inject

class InsertQuickReliefExerciseHistoryUseCase @Inject constructor(
    private val quickReliefExerciseHistoryRepository: QuickReliefExerciseHistoryRepository,
) {
    suspend operator fun invoke(id: String, mood: Int, exerciseId: Int) {
        // Saved with upsert rather than insert; the date comes from Date() at call time as
        // year-month-day text, so the time of day is dropped.
        quickReliefExerciseHistoryRepository.upsert(
            QuickReliefExerciseHistory(
                id = id,
                reliefExerciseId = exerciseId,
                mood = mood,
                date = Date().format(format = "yyyy-MM-dd"),
            ),
        )
    }
}
