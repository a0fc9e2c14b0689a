/*
 * Reads and writes nutrition day and answer history through NutritionProfileHistoryDao, passing
 * reads through as Flows and writes as suspend calls. Answers share one row type that holds either
 * slider fields or choice fields, with the other pair left null and questionType naming which is
 * used. submitAnswers builds a new row for every answer on each call. replaceChoiceAnswers first
 * deletes deselected answers, then reads a snapshot of stored rows and inserts only selections not
 * already present.
 */
package com.evmedex.features.nutritionprofile.data.datasource.impl

import com.evmedex.features.nutritionprofile.data.datasource.NutritionProfileHistoryDataSource
import com.evmedex.mhf.core.common.data.local.dao.NutritionProfileHistoryDao
import com.evmedex.mhf.core.common.data.local.entities.NutritionAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionDayHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileDayAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.StringLiteralsWithHistoryResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.time.Instant
import java.util.UUID
import javax.inject.Inject

class NutritionProfileHistoryDataSourceImpl @Inject constructor(
    private val dao: NutritionProfileHistoryDao
): NutritionProfileHistoryDataSource {
    override fun getDayHistory(): Flow<List<NutritionDayHistoryEntity>> {
        return dao.getAllDayHistory()
    }

    override fun getLastDayHistory(): Flow<NutritionDayHistoryEntity?> {
        return dao.getLastDayHistory()
    }

    override fun getAnswerHistory(): Flow<List<NutritionProfileDayAnswerHistoryEntity>> {
        return dao.getAllAnswers()
    }

    override suspend fun saveDayCompletion(dayHistory: NutritionDayHistoryEntity) {
        dao.upsertDayHistory(dayHistory)
    }

    override fun getStringLiteralsAndHistory(): Flow<List<StringLiteralsWithHistoryResult>> {
        return dao.getStringLiteralsAndHistory()
    }

    override suspend fun submitAnswers(
        dayId: String,
        sliders: Map<String, Int>,
        choices: Map<String, NutritionAnswerEntity>
    ) {
        // Each row gets a fresh random UUID and its own Instant.now(), so ids never repeat across
        // calls and timestamps may differ slightly between rows written in one call.
        sliders.forEach { (questionId, value) ->
            dao.upsertAnswer(
                NutritionProfileDayAnswerHistoryEntity(
                    id = UUID.randomUUID().toString(),
                    dayId = dayId,
                    questionType = "slider",
                    date = Instant.now(),
                    questionSliderId = questionId,
                    answerRange = value,
                    questionChoiceId = null,
                    questionChoiceAnswerId = null
                )
            )
        }

        // Only the answer's id is kept from each NutritionAnswerEntity, and because the map is
        // keyed by question, this path records at most one choice per question per call, unlike
        // the set taken by replaceChoiceAnswers.
        choices.forEach { (questionId, answer) ->
            dao.upsertAnswer(
                NutritionProfileDayAnswerHistoryEntity(
                    id = UUID.randomUUID().toString(),
                    dayId = dayId,
                    questionType = "choice",
                    date = Instant.now(),
                    questionSliderId = null,
                    answerRange = null,
                    questionChoiceId = questionId,
                    questionChoiceAnswerId = answer.id
                )
            )
        }
    }

    override suspend fun saveAnswer(answer: NutritionProfileDayAnswerHistoryEntity) {
        dao.upsertAnswer(answer)
    }

    // Drops stored choice answers no longer selected, then stores one row per selected answer.
    override suspend fun replaceChoiceAnswers(dayId: String, questionId: String, selectedIds: Set<String>) {
        // The delete runs before the read below, so with stored {a, b} and selection {b, c}, a is
        // removed first and b is left for the filter to skip.
        dao.deleteChoiceAnswersNotIn(dayId, questionId, selectedIds.toList())
        // An empty selection returns right after the delete, so no read or insert follows.
        if (selectedIds.isEmpty()) return
        // One timestamp shared by all rows, so answers saved in one call carry identical date
        // values.
        val now = Instant.now()
        // first() takes a single snapshot of the answer Flow, which is then filtered in memory to
        // this day and question; rows with a null choice answer id are dropped.
        val stored = dao.getAllAnswers().first()
            .filter { it.dayId == dayId && it.questionChoiceId == questionId }
            .mapNotNull { it.questionChoiceAnswerId }
            .toSet()
        // The set difference skips ids already stored: continuing the example, {b, c} minus {b}
        // builds a row only for c, and an unchanged selection yields an empty list.
        val toInsert = (selectedIds - stored).map { answerId ->
            NutritionProfileDayAnswerHistoryEntity(
                id = UUID.randomUUID().toString(),
                dayId = dayId,
                questionType = "choice",
                questionSliderId = null,
                answerRange = null,
                questionChoiceId = questionId,
                questionChoiceAnswerId = answerId,
                date = now
            )
        }
        // One batched write for all selected answers not yet stored, unlike the per-row upserts in submitAnswers.
        dao.upsertAll(toInsert)
    }

}
