/*
 * Declares reads of day and answer history as Flows and suspend writes for completing a day and
 * storing answers. The last-day Flow may emit null when there is no history. submitAnswers stores
 * slider and choice answers for a day in one call. replaceChoiceAnswers brings one question's
 * stored choices into line with a new selection.
 */
package com.evmedex.features.nutritionprofile.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileDayAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.StringLiteralsWithHistoryResult
import kotlinx.coroutines.flow.Flow

interface NutritionProfileHistoryDataSource {
    fun getDayHistory() : Flow<List<NutritionDayHistoryEntity>>
    fun getLastDayHistory() : Flow<NutritionDayHistoryEntity?>
    fun getAnswerHistory() : Flow<List<NutritionProfileDayAnswerHistoryEntity>>
    suspend fun saveDayCompletion(dayHistory: NutritionDayHistoryEntity)
    fun getStringLiteralsAndHistory(): Flow<List<StringLiteralsWithHistoryResult>>
    suspend fun submitAnswers(dayId: String, sliders: Map<String, Int>, choices: Map<String, NutritionAnswerEntity>)
    suspend fun saveAnswer(answer: NutritionProfileDayAnswerHistoryEntity)
    suspend fun replaceChoiceAnswers(dayId: String, questionId: String, selectedIds: Set<String>)
}
