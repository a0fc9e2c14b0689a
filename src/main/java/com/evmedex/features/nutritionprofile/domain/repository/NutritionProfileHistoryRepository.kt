/*
 * Declares how answer history and day-completion history are stored and read. Writes are suspend
 * calls: one answer, a replacement of one question's choice set, a batch submission of slider
 * values and choice answers for a day, and a day completion. Reads are Flows of answer history,
 * day history and the latest day record.
 */
package com.evmedex.features.nutritionprofile.domain.repository

import com.evmedex.features.nutritionprofile.domain.models.NutritionAnswer
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileAnswerHistory
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDayHistory
import kotlinx.coroutines.flow.Flow

interface NutritionProfileHistoryRepository {
    suspend fun saveAnswer(answer: NutritionProfileAnswerHistory)
    fun getAnswerHistory(): Flow<List<NutritionProfileAnswerHistory>>
    fun getStringLiteralsAndHistory(): Flow<List<NutritionProfileAnswerHistory>>
    /**
     * Takes the whole selected set for one question of one day, the same Set<String> shape as
     * ComputeChoiceSelectionSetUseCase.Output.newSelection.
     */
    suspend fun replaceChoiceAnswers(
        dayId: String,
        questionId: String,
        selectedIds: Set<String>
    )
    suspend fun saveDayCompletion(dayHistory: NutritionProfileDayHistory)
    fun getDayHistory(): Flow<List<NutritionProfileDayHistory>>
    suspend fun submitAnswers(
        dayId: String,
        sliders: Map<String, Int>,
        choices: Map<String, NutritionAnswer>
    )
    /**
     * The nullable type means this flow may emit null when there is no day record.
     */
    fun getLastDayHistory(): Flow<NutritionProfileDayHistory?>
}
