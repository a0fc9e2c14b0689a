/*
 * Room DAO over the answers table. Writes are suspend calls, and reads return Flows that Room
 * re-emits when the queried tables change. The plain queries return AnswerEntity rows, while the
 * translation variants return AnswerWithTranslatedMessage, whose related rows Room loads with a
 * second query.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.evmedex.mhf.core.common.data.local.entities.AnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.AnswerWithTranslatedMessage
import kotlinx.coroutines.flow.Flow

@Dao
interface AnswerDao {

    /**
     * A row whose primary key already exists is replaced instead of making the insert fail.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertAnswers(answers: List<AnswerEntity>)

    @Query("SELECT * FROM answers")
    fun getAllAnswers(): Flow<List<AnswerEntity>>

    @Query("SELECT * FROM answers WHERE id = :id")
    fun getAnswerById(id: String): Flow<AnswerEntity>

    /**
     * Deletes the row that matches this entity's primary key; the other fields are not compared.
     */
    @Delete
    suspend fun deleteAnswer(answer: AnswerEntity)

    @Query("DELETE FROM answers WHERE question_id = :questionId")
    suspend fun deleteAnswersByQuestionId(questionId: String)

    @Query("DELETE FROM answers")
    suspend fun deleteAllAnswers()

    /**
     * The transaction keeps the answers query and the follow-up translation query consistent with
     * each other.
     */
    @Transaction
    @Query("SELECT * FROM answers")
    fun getAnswersWithTranslations(): Flow<List<AnswerWithTranslatedMessage>>

    @Transaction
    @Query("SELECT * FROM answers WHERE id = :id")
    fun getAnswerWithTranslationById(id: String): Flow<AnswerWithTranslatedMessage>

    @Transaction
    @Query("SELECT * FROM answers WHERE question_id = :questionId")
    fun getAnswersWithTranslationsByQuestionId(questionId: String): Flow<List<AnswerWithTranslatedMessage>>

    @Query("SELECT * FROM answers WHERE question_id = :questionId")
    fun getAnswersByQuestionId(questionId: String): Flow<List<AnswerEntity>>
}
