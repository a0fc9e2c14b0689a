/*
 * Adapts a history data source to the domain repository interface by converting between stored
 * entities and domain models. Each read returns the source's Flow with every emitted item or list
 * mapped through asDomain, so collectors receive updates already converted. Writes are suspend
 * calls that convert domain models with asEntity before delegating.
 */
package com.evmedex.features.nutritionprofile.data.repository

import com.evmedex.features.nutritionprofile.data.datasource.NutritionProfileHistoryDataSource
import com.evmedex.features.nutritionprofile.data.mapper.asDomain
import com.evmedex.features.nutritionprofile.data.mapper.asEntity
import com.evmedex.features.nutritionprofile.domain.models.NutritionAnswer
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileAnswerHistory
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDayHistory
import com.evmedex.features.nutritionprofile.domain.repository.NutritionProfileHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NutritionProfileHistoryRepositoryImpl @Inject constructor(
    private val nutritionProfileHistoryDataSource: NutritionProfileHistoryDataSource
) : NutritionProfileHistoryRepository {

    /**
     * Mapping runs on every emission, so each new list is converted in full, and an empty list
     * maps to an empty list.
     */
    override fun getDayHistory(): Flow<List<NutritionProfileDayHistory>> = nutritionProfileHistoryDataSource.getDayHistory()
        .map { items -> items.map { it.asDomain() } }

    /**
     * A null emission stays null instead of being mapped.
     */
    override fun getLastDayHistory(): Flow<NutritionProfileDayHistory?> = nutritionProfileHistoryDataSource.getLastDayHistory()
        .map { it?.asDomain() }

    override fun getAnswerHistory(): Flow<List<NutritionProfileAnswerHistory>> = nutritionProfileHistoryDataSource.getAnswerHistory()
        .map { items -> items.map { it.asDomain() } }

    override fun getStringLiteralsAndHistory(): Flow<List<NutritionProfileAnswerHistory>> = nutritionProfileHistoryDataSource.getStringLiteralsAndHistory()
        .map { items -> items.map { it.asDomain() } }

    override suspend fun saveDayCompletion(dayHistory: NutritionProfileDayHistory) {
        nutritionProfileHistoryDataSource.saveDayCompletion(dayHistory.asEntity())
    }

    override suspend fun submitAnswers(
        dayId: String,
        sliders: Map<String, Int>,
        choices: Map<String, NutritionAnswer>
    ) {
        // Only choice values are converted; slider values stay plain Ints, and both maps keep
        // their keys.
        nutritionProfileHistoryDataSource.submitAnswers(dayId, sliders, choices.mapValues { it.value.asEntity() })
    }

    override suspend fun saveAnswer(answer: NutritionProfileAnswerHistory) {
        nutritionProfileHistoryDataSource.saveAnswer(answer.asEntity())
    }

    /**
     * Selected ids are plain strings, so they pass through with no conversion.
     */
    override suspend fun replaceChoiceAnswers(dayId: String, questionId: String, selectedIds: Set<String>) {
        nutritionProfileHistoryDataSource.replaceChoiceAnswers(dayId, questionId, selectedIds)
    }
}
