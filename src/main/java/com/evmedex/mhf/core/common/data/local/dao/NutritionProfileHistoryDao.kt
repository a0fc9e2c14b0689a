/*
 * Keeps nutrition answer and day history in Room: upserts insert or update by key,
 * deleteChoiceAnswersNotIn trims one question's answers to a kept set, and the Flow queries
 * re-emit when their tables change.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import com.evmedex.mhf.core.common.data.local.entities.NutritionDayHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionProfileDayAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.StringLiteralsWithHistoryResult

import kotlinx.coroutines.flow.Flow

@Dao
interface NutritionProfileHistoryDao {
    @Transaction
    @Upsert
    suspend fun upsertAnswer(entity: NutritionProfileDayAnswerHistoryEntity)

    /**
     * Runs inside one transaction, so a failure part way leaves none of the list written.
     */
    @Transaction
    @Upsert
    suspend fun upsertAll(entities: List<NutritionProfileDayAnswerHistoryEntity>)

    @Query("SELECT * FROM nutritionprofileday_answer_history")
    fun getAllAnswers(): Flow<List<NutritionProfileDayAnswerHistoryEntity>>

    @Transaction
    @Query(
        """
            DELETE FROM nutritionprofileday_answer_history 
            WHERE nutritionProfileDayId = :dayId 
              AND questionId = :questionId 
              AND answerId NOT IN (:keep)
    """,
    )
    /**
     * Deletes rows for the given day and question whose answerId is absent from keep; for stored
     * answers a, b, c and keep [a, c], only b is removed.
     */
    suspend fun deleteChoiceAnswersNotIn(
        dayId: String,
        questionId: String,
        keep: List<String>,
        keepSize: Int = keep.size,
    )

    @Transaction
    @Upsert
    suspend fun upsertDayHistory(entity: NutritionDayHistoryEntity)

    @Query("SELECT * FROM nutrition_day_history")
    fun getAllDayHistory(): Flow<List<NutritionDayHistoryEntity>>

    @Query(
        """
        SELECT *
        FROM nutrition_day_history
        order by id desc
        LIMIT 1
        """,
    )
    /**
     * Emits the first row when ids are sorted descending, or null while the table is empty.
     */
    fun getLastDayHistory(): Flow<NutritionDayHistoryEntity?>

    @Transaction
    @Query(
        """
               SELECT 
            ndh.id as nutrition_day_history_id,
            ndh.savedAt as nutrition_day_history_saved_at,
           
            npdah.nutrition_profile_day_history_id,
        
            npdah.nutrition_day_history_id,
        
            npdah.isValidated as nutritionprofileday_answer_history_is_validated,
         
            sl.literalKey as string_literal_literal_key,
            sl.language_code as string_literal_language_code,
            sl.value as string_literal_value
        
            FROM nutrition_day_history ndh
            INNER JOIN nutrition_profile_day_history  npdah ON npdah.nutrition_day_history_id= ndh.id
            INNER JOIN nutrition_day nd ON npdah.nutrition_day_id= nd.id
            INNER JOIN string_literal sl ON nd.stringLiteral = sl.literalKey 
        
    """,
    )
    /**
     * Inner joins pair each day history with its profile-day histories and every string_literal
     * row of that day, so a day with literals in two languages yields two rows and a day lacking
     * literals yields none.
     */
    fun getStringLiteralsAndHistory(): Flow<List<StringLiteralsWithHistoryResult>>
}
