/*
 * Records one slider answer for a day as a history entry stamped with the current time, then hands
 * it to the repository's saveAnswer.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileAnswerHistory
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository
import java.time.Instant
import java.util.UUID
import javax.inject.Inject

class SaveNutritionProfileSliderUseCase @Inject constructor(
    private val historyRepo: NutritionProfileHistoryRepository
) {
    suspend operator fun invoke(id: String?, dayId: String, questionType: String, sliderId: String?, sliderValue: Int?) {
        // A null id gets a fresh random UUID, so each such call builds a new entry; a non-null id
        // is passed through unchanged.
        val answerId = id?: UUID.randomUUID().toString()
        val now = Instant.now()

        // sliderId and sliderValue may both be null; the choice fields stay null.
        historyRepo.saveAnswer(
            NutritionProfileAnswerHistory(
                id = answerId,
                questionType = questionType,
                date = now,
                questionSliderId = sliderId,
                answerRange = sliderValue,
                questionChoiceId = null,
                questionChoiceAnswerId = null,
                dayHistoryId = dayId
            )
        )
    }
}
