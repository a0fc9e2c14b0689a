/*
 * Declares Room queries for the `survey_histories` table, with `type` values 'primary' and
 * 'secondary' and a `date` in epoch milliseconds. It also provides helpers that combine them:
 * saving a history together with its answers in one transaction, and a 30-day window computed from
 * the current clock. Flow queries re-emit whenever the table changes, while suspend queries return
 * a single snapshot.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.evmedex.mhf.core.common.data.local.entities.SurveyAnswerHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.SurveyHistoryWithAnswers
import kotlinx.coroutines.flow.Flow

@Dao
interface SurveyHistoryDao {

    @Insert
    suspend fun insert(surveyHistory: SurveyHistoryEntity)

    @Insert
    suspend fun insertAll(surveyHistories: List<SurveyHistoryEntity>)

    /**
     * Both writes share one transaction, so if the answers fail to insert, the history row is
     * rolled back too. `answers` are upserted, while a duplicate history row makes `insert` throw.
     */
    @Transaction
    suspend fun insertSurveyHistoryWithAnswers(
        surveyHistory: SurveyHistoryEntity,
        answers: List<SurveyAnswerHistoryEntity>,
        answerDao: SurveyAnswerHistoriesDao
    ) {
        insert(surveyHistory)
        answerDao.insert(answers)
    }

    @Transaction
    @Query("SELECT * FROM survey_histories")
    fun getSurveyHistories(): Flow<List<SurveyHistoryWithAnswers>>

    @Query("SELECT * FROM survey_histories WHERE id = :id")
    suspend fun getById(id: Long): SurveyHistoryEntity?

    @Query("SELECT * FROM survey_histories")
    suspend fun getAll(): List<SurveyHistoryEntity>

    @Query("DELETE FROM survey_histories WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Returns the history with the greatest `date`, or null when the table is empty.
     */
    @Transaction
    @Query("SELECT * FROM survey_histories ORDER BY date DESC LIMIT 1")
    suspend fun getLastSurveyHistory(): SurveyHistoryWithAnswers?

    @Query("SELECT * FROM survey_histories WHERE type = 'secondary' ORDER BY date DESC LIMIT 1")
    suspend fun getLastSecondarySurvey(): SurveyHistoryEntity?

    @Query("SELECT * FROM survey_histories WHERE type = 'secondary' ORDER BY date DESC LIMIT 1")
    fun getLastSecondarySurveyFlow(): Flow<SurveyHistoryEntity?>

    @Query(
        "SELECT * FROM survey_histories WHERE type = 'secondary' AND date >= :since ORDER BY date ASC"
    )
    fun getLastSecondarySurveyHistoriesSince(since: Long): Flow<List<SurveyHistoryEntity>>

    fun getLastSecondarySurveyHistoriesBy30DaysFlow(): Flow<List<SurveyHistoryEntity>> {
        // The window is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. The `30L` forces Long
        // arithmetic, because this exceeds the Int maximum of 2,147,483,647.
        val thirtyDaysAgo = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)
        return getLastSecondarySurveyHistoriesSince(thirtyDaysAgo)
    }

    /**
     * EXISTS is true if any secondary row exists, and the ORDER BY and LIMIT do not change that
     * answer.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM survey_histories WHERE type = 'secondary' ORDER BY date DESC LIMIT 1)")
    suspend fun isUserHasCompletedSecondarySurvey(): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM survey_histories WHERE type = 'primary')")
    suspend fun isUserHasCompletedPrimarySurvey(): Boolean

    @Query(
        "SELECT EXISTS(SELECT 1 FROM survey_histories WHERE type = 'secondary' AND date >= :since)"
    )
    /**
     * Returns true if at least one secondary history has `date >= since`, where `since` is
     * compared as epoch milliseconds.
     */
    suspend fun isUserHasCompletedInitialSurvey(since: Long): Boolean
}
