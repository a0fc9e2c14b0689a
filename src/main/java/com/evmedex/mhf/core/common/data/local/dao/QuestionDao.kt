/*
 * Room DAO for the questions table. It offers Flow-based reads by id, by category or of all rows,
 * and a one-shot read of activated questions of one type with their answers and translations. It
 * also offers inserts that replace on conflict, and deletions. insertQuestionWithAnswers inserts
 * the question and stamps its returned row id on each answer before inserting the answers, inside
 * one transaction. The list variant repeats this for each item under an outer transaction.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evmedex.mhf.core.common.data.local.entities.AnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersAndTranslations
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithAnswersEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionWithTranslatedMessage

import kotlinx.coroutines.flow.Flow

@Dao
interface QuestionDao {

    @Transaction
    @Query(
        """
        SELECT *
        FROM questions
        WHERE question_id = :id
    """
    )
    /**
     * Emits null while no row matches the id, and emits again when the table changes.
     */
    fun getQuestionById(id: String): Flow<QuestionEntity?>

    @Transaction
    @Query("SELECT * FROM questions WHERE question_id = :id")
    fun getQuestionWithTranslationById(id: String): Flow<QuestionWithTranslatedMessage>

    @Transaction
    @Query("SELECT * FROM questions")
    fun getQuestionsWithTranslations(): Flow<List<QuestionWithTranslatedMessage>>

    /**
     * Removes every row of the questions table.
     */
    @Transaction
    @Query("DELETE FROM questions")
    suspend fun deleteAllQuestions()

    /**
     * The column name is quoted with backticks because ORDER is a SQL keyword.
     */
    @Transaction
    @Query(
        """
        SELECT * 
        FROM questions 
        WHERE question_category_id = :categoryId
        ORDER BY `order` ASC
        """
    )
    fun getQuestionsByCategoryId(categoryId: String): Flow<List<QuestionEntity>>

    @Transaction
    @Query("SELECT * FROM questions ORDER BY `order` ASC")
    fun getAllQuestions(): Flow<List<QuestionEntity>>

    @Transaction
    @Delete
    suspend fun deleteQuestion(question: QuestionEntity)


    /**
     * Returns only activated rows (activated = 1) of the given type, sorted by order ascending.
     */
    @Transaction
    @Query("""
    SELECT * FROM questions 
    WHERE type = :type AND activated = 1 
    ORDER BY `order` ASC
""")
    suspend fun getQuestionsWithAnswersAndTranslationsByType(
        type: String
    ): List<QuestionWithAnswersAndTranslations>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestion(question: QuestionEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAnswers(answers: List<AnswerEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestions(questions: List<QuestionEntity>)

    @Transaction
    suspend fun insertQuestionWithAnswers(
        questionWithAnswers: QuestionWithAnswersEntity
    ) {
        // With REPLACE, a conflicting question row is deleted and reinserted, and the returned
        // value is the new row id.
        val questionId = insertQuestion(questionWithAnswers.question)
        // For example, if the row id is 42, every answer is copied with questionId 42, overriding
        // any id it carried.
        val answers = questionWithAnswers.answers.map { it.copy(questionId = questionId.toInt()) }
        insertAnswers(answers)
    }

    @Transaction
    suspend fun insertQuestionsWithAnswers(
        list: List<QuestionWithAnswersEntity>
    ) {
        // Each nested call joins this outer transaction, so a failure on any item rolls back the
        // whole list.
        for (questionWithAnswers in list) {
            insertQuestionWithAnswers(questionWithAnswers)
        }
    }

}
