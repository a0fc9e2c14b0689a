/*
 * Reads, upserts and deletes survey_answer_histories rows through Room, and every call suspends.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import com.evmedex.mhf.core.common.data.local.entities.SurveyAnswerHistoryEntity

@Dao
interface SurveyAnswerHistoriesDao {
    @Transaction
    @Query("SELECT * FROM survey_answer_histories")
    suspend fun getAll(): List<SurveyAnswerHistoryEntity>

    /**
     * Returns null when no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM survey_answer_histories WHERE id = :id")
    suspend fun getById(id: Long): SurveyAnswerHistoryEntity?

    @Transaction
    @Query("SELECT * FROM survey_answer_histories WHERE survey_name = :survey ")
    suspend fun getphysicalactivityById(survey: String): List<SurveyAnswerHistoryEntity>

    /**
     * Upserts the whole list: rows with an existing key are updated and the others are inserted.
     */
    @Upsert
    suspend fun insert(surveyAnswerHistories: List<SurveyAnswerHistoryEntity>)

    /**
     * Deleting an id that is absent leaves the table unchanged.
     */
    @Query("DELETE FROM survey_answer_histories WHERE id = :id")
    suspend fun deleteById(id: Long)
}
