/*
 * Stores and reads questionnaire data with Room: categories, questions, answer options,
 * interpretations, progress rows and the user's responses. Upserts and count queries fill and
 * check the tables, while Flow queries re-emit whenever their tables change and suspend queries
 * return one snapshot. The history lookups share one pattern: a subquery keeps the single newest
 * finished progress row, and a join then attaches its interpretation text.
 * getLatestQuestionAndResponsesByType chains three reads in order: a pointer to a past progress,
 * the question it names, and the selected responses at that progress.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.room.Upsert
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanAnswerEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanCategoryWithQuestionsEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanProgressEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanQuestionWithAnswersEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.BilanResponseEntity
import com.evmedex.mhf.core.common.data.local.entities.bilan.LatestPointer
import com.evmedex.mhf.core.common.data.local.entities.bilan.ProgressWithCategoryLocalizedRow
import com.evmedex.mhf.core.common.data.local.entities.bilan.QuestionAndLatestResponses
import kotlinx.coroutines.flow.Flow

@Dao
interface BilanDao {

    // --- Catégories de bilans ---
    @Upsert suspend fun upsertCategories(items: List<BilanCategoryEntity>)
    /**
     * category_id breaks ties between categories with equal sort_order, so the emitted order stays
     * stable.
     */
    @Query("SELECT * FROM bilan_categories ORDER BY sort_order ASC, category_id ASC")
    fun observeCategories(): Flow<List<BilanCategoryEntity>>
    /**
     * Returns 0 on an empty table rather than null.
     */
    @Query("SELECT COUNT(*) FROM bilan_categories")
    suspend fun countCategories(): Long
    /**
     * LIMIT 1 returns just one id when several categories share a kind, and null when none match.
     */
    @Query("SELECT id FROM bilan_categories WHERE kind = :kind LIMIT 1")
    suspend fun categoryIdByKind(kind: String): Long?
    @Query("SELECT category_id FROM bilan_categories WHERE phase = :phase")
    suspend fun categoryIdsByPhase(phase: String): List<Long>

    // --- Questions ---
    @Upsert suspend fun upsertQuestions(items: List<BilanQuestionEntity>)
    @Query("SELECT COUNT(*) FROM bilan_questions")
    suspend fun countQuestions(): Long
    /**
     * Null when no question has this id.
     */
    @Query("SELECT * FROM bilan_questions WHERE id = :id")
    suspend fun getQuestionById(id: Long): BilanQuestionEntity?
    @Upsert suspend fun upsertInterpretations(items: List<BilanInterpretationEntity>)

    // --- Progression de bilan ---
    @Upsert suspend fun upsertProgress(progress: BilanProgressEntity)

    /**
     * Rows whose bilan_id is 'INITIAL_BILAN' are skipped, and the newest last_change_date comes
     * first; a single-object Flow emits the first row or null.
     */
    @Query("SELECT * FROM bilan_progress WHERE bilan_id != 'INITIAL_BILAN' ORDER BY last_change_date DESC")
    fun observeProgress(categoryId: Long): Flow<BilanProgressEntity?>

    /**
     * The subquery keeps only the newest row with the given kind and status and with
     * first_change_date strictly after since; the outer filter then keeps it only if its text
     * contains "{ " or " }". So if the newest finished row lacks both markers, the result is null
     * even when an older row has them.
     */
    @Transaction
    @Query("""
    SELECT bi.*, t.interpretation_text FROM (
    SELECT id, bilan_key, interpretation_id, first_change_date, bilan_status, bp.bilan_category
    FROM bilan_progress bp
    WHERE bp.bilan_kind = :bilanKind AND bp.first_change_date > :since AND bp.bilan_status = :completed
    ORDER BY bp.first_change_date DESC LIMIT 1
    ) AS bi
    INNER JOIN bilan_interpretations t ON t.id = interpretation_id
    WHERE (instr(t.interpretation_text, '{ ') > 0 OR instr(t.interpretation_text, ' }') > 0)
    """)
    /**
     * With the default since of 0, every row with a positive first_change_date passes the date
     * filter.
     */
    suspend fun getLastSecondaryHistory(
        bilanKind: String = "SECONDARY",
        completed: String = "FINISHED",
        since: Long = 0L
    ): ProgressWithCategoryLocalizedRow?

    @Transaction
    @Query("""
    SELECT bi.*, t.category, t.interpretation_text FROM (
    SELECT id, bilan_key, interpretation_id, first_change_date, bilan_status, bp.bilan_category
    FROM bilan_progress bp
    WHERE bp.bilan_kind = :bilanKind AND bp.first_change_date > :since AND bp.bilan_category = :bilanCategory AND bp.bilan_status = :completed
    ORDER BY bp.first_change_date DESC LIMIT 1
    ) AS bi
    INNER JOIN bilan_interpretations t ON t.id = interpretation_id
    WHERE (instr(t.interpretation_text, '{ ') > 0 OR instr(t.interpretation_text, ' }') > 0)
    """)
    /**
     * Adds a bilan_category filter and also returns the interpretation's category column.
     */
    suspend fun getLastSecondaryHistoryByCategory(
        bilanKind: String = "SECONDARY",
        completed: String = "FINISHED",
        since: Long = 0L,
        bilanCategory: String
    ): ProgressWithCategoryLocalizedRow?

    @Transaction
    @Query("""
    SELECT bi.*, t.category, t.interpretation_text FROM (
    SELECT id, bilan_key, interpretation_id, first_change_date, bilan_status, bp.bilan_category
    FROM bilan_progress bp
    WHERE bp.bilan_kind = :bilanKind AND bp.first_change_date > :since AND bp.bilan_category = :bilanCategory AND bp.bilan_status = :completed
    ORDER BY bp.first_change_date DESC LIMIT 1
    ) AS bi
    INNER JOIN bilan_interpretations t ON t.id = interpretation_id
    WHERE (instr(t.interpretation_text, '{ ') > 0 OR instr(t.interpretation_text, ' }') > 0)
    """)
    /**
     * Same query as a Flow; it emits again, possibly null, whenever bilan_progress or
     * bilan_interpretations change.
     */
    fun getLastSecondaryHistoryByCategoryAsFlow(
        bilanKind: String = "SECONDARY",
        completed: String = "FINISHED",
        since: Long = 0L,
        bilanCategory: String
    ): Flow<ProgressWithCategoryLocalizedRow?>

    /**
     * The same query with the kind parameter named secondaryKind; callers using named arguments
     * must use that name.
     */
    @Transaction
    @Query("""
    SELECT bi.*, t.category, t.interpretation_text FROM (
    SELECT id, bilan_key, interpretation_id, first_change_date, bilan_status, bp.bilan_category
    FROM bilan_progress bp
    WHERE bp.bilan_kind = :secondaryKind AND bp.first_change_date > :since AND bp.bilan_category = :bilanCategory AND bp.bilan_status = :completed
    ORDER BY bp.first_change_date DESC LIMIT 1
    ) AS bi
    INNER JOIN bilan_interpretations t ON t.id = interpretation_id
    WHERE (instr(t.interpretation_text, '{ ') > 0 OR instr(t.interpretation_text, ' }') > 0)
    """)
    fun getLastSecondaryHistoryByCategoryFlow(
        secondaryKind: String = "SECONDARY",
        completed: String = "FINISHED",
        since: Long = 0L,
        bilanCategory: String
    ): Flow<ProgressWithCategoryLocalizedRow?>

    /**
     * The inner join drops progress rows that have no interpretation in langId. No ordering is
     * given, so the row order is whatever SQLite returns.
     */
    @Transaction
    @Query("""
        SELECT bp.id, bp.bilan_key, bp.first_change_date, bp.bilan_status, bp.bilan_category,
               t.category AS category,
               t.interpretation_text AS interpretation_text
        FROM bilan_progress bp
        INNER JOIN bilan_interpretations t ON t.id = bp.interpretation_id
        WHERE t.lang_id = :langId
    """)
    suspend fun getProgressWithCategoryLocalized(
        langId: Int
    ): List<ProgressWithCategoryLocalizedRow>

    @Transaction
    @Query("""
        SELECT bp.id, bp.bilan_key, bp.first_change_date, bp.bilan_status, bp.bilan_category,
               t.category AS category,
               t.interpretation_text AS interpretation_text
        FROM bilan_progress bp
        INNER JOIN bilan_interpretations t ON t.id = bp.interpretation_id
        WHERE t.lang_id = :langId
    """)
    /**
     * Flow form of the query above; it re-runs when either joined table changes.
     */
    fun observeProgressWithCategoryLocalized(
        langId: Int
    ): Flow<List<ProgressWithCategoryLocalizedRow>>

    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun upsertProgress(progress: List<BilanProgressEntity>)

    // --- Réponse au bilan ---
    @Upsert suspend fun upsertAnswers(items: List<BilanAnswerEntity>)
    @Query("SELECT COUNT(*) FROM bilan_answers")
    suspend fun countAnswers(): Long
    /**
     * Answer options for one question, in their display order.
     */
    @Query("SELECT * FROM bilan_answers WHERE question_id = :questionId ORDER BY sort_order ASC")
    fun observeAnswers(questionId: Long): Flow<List<BilanAnswerEntity>>
    /**
     * Updates an existing response in place on a key conflict.
     */
    @Upsert suspend fun upsertResponse(entity: BilanResponseEntity)

    /**
     * On a key conflict, deletes the old row and then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveResponse(entity: BilanResponseEntity)

    /**
     * The inner joins drop responses whose progress row or question row is missing. Responses from
     * the newest progress come first.
     */
    @Query("""
  SELECT r.* FROM bilan_responses r
  INNER JOIN bilan_progress p ON r.bilan_progress_id = p.id
  INNER JOIN bilan_questions q ON r.question_id = q.id
  WHERE p.bilan_category = :categoryId
  ORDER BY p.first_change_date DESC
""")
    fun observeResponsesByCategory(categoryId: Long): Flow<List<BilanResponseEntity>>

    /**
     * This method is not suspend, so the query runs on the calling thread. LIMIT 1 picks one
     * question of the given type when several exist.
     */
    @Transaction
    @Query("SELECT * FROM bilan_questions WHERE question_type = :questionType LIMIT 1")
    fun getQuestionByType(questionType: String): BilanQuestionWithAnswersEntity?

    @Transaction
    @Query("""
    SELECT baw.bilan_progress_id AS questionId, baw.answer_id AS answerId, baw.free_text AS freeText
    FROM bilan_answers_with_responses baw
    WHERE baw.is_selected = '1' AND baw.bilan_progress_id = :progressId AND baw.question_id = :questionId
    """)
    /**
     * Only rows whose is_selected equals the text '1' in the bilan_answers_with_responses view are
     * returned.
     */
    suspend fun getResponsesForQuestionAtProgress(
        questionId: Long,
        progressId: String
    ): List<BilanResponseEntity>

    /**
     * Groups selected SECONDARY responses by progress and question, excluding currentHistoryId,
     * then keeps the group with the latest date. For example, with progress A dated 100, progress
     * B dated 200 and current id B, A's pointer is returned.
     */
    @Query("""
        SELECT baw.bilan_progress_id AS progressId,
          MAX(p.first_change_date) AS maxDate,
          baw.question_id AS questionId
        FROM bilan_answers_with_responses baw
        INNER JOIN bilan_progress p ON p.id = baw.bilan_progress_id
        WHERE baw.question_type = :type
        AND baw.is_selected = '1'
        AND baw.bilan_progress_id <> :currentHistoryId
        AND baw.bilan_kind = 'SECONDARY'
        GROUP BY baw.bilan_progress_id, baw.question_id
        ORDER BY maxDate DESC
        LIMIT 1
        """)
    /**
     * Null when no other SECONDARY progress has a selected answer of this type.
     */
    suspend fun findLatestPointerForType(type: String, currentHistoryId: String): LatestPointer?

    // Dernier pointeur hors historique courant, puis la question et ses réponses à cette progression
    suspend fun getLatestQuestionAndResponsesByType(type: String,
                                                    currentHistoryId: String): QuestionAndLatestResponses? {
        // Stops with null when no earlier progress exists for this type.
        val ptr = findLatestPointerForType(type, currentHistoryId) ?: return null
        // Also null if the pointed question row no longer exists.
        val question = getQuestionById(ptr.questionId) ?: return null
        // These are separate reads with no surrounding transaction, and the response list may be
        // empty.
        val responses = getResponsesForQuestionAtProgress(ptr.questionId, ptr.progressId)
        return QuestionAndLatestResponses(question, responses)
    }

    /**
     * Removes every matching response across all progress rows; nothing happens if none match.
     */
    @Query("DELETE FROM bilan_responses WHERE question_id = :questionId AND answer_id = :answerId")
    suspend fun deleteResponse(questionId: Long, answerId: Long)

    @Query("""
        UPDATE bilan_questions 
        SET is_unlocked_in_bilan = :status 
        WHERE id IN (:questionIds)
    """)
    /**
     * Room expands questionIds into one placeholder per element. An empty list updates no rows.
     */
    suspend fun unlockQuestions(questionIds: List<Long>, status: Int)

    /**
     * Sets the unlock flag to 0 for every question in the category, whatever its earlier status.
     */
    @Query("""
        UPDATE bilan_questions 
        SET is_unlocked_in_bilan = 0 
        WHERE id IN (SELECT id FROM bilan_questions WHERE bilan_category = :categoryId)
    """)
    suspend fun resetUnlocksForCategory(categoryId: Long)

    /**
     * Deletes this question's responses in every progress, not only the current one.
     */
    @Query("DELETE FROM bilan_responses WHERE question_id = :questionId")
    suspend fun clearResponsesForQuestion(questionId: Long)

    @Transaction
    @Query("""
        SELECT q.* 
        FROM bilan_questions q
        INNER JOIN bilan_categories c ON q.bilan_category = c.id
        WHERE c.kind = :categoryType
    """)
    fun observeCategoryTreeByType(categoryType: String): Flow<BilanCategoryWithQuestionsEntity?>

    /**
     * Clears responses for all of the category's questions in one statement, across every progress
     * row.
     */
    @Query("DELETE FROM bilan_responses WHERE question_id IN (SELECT id FROM bilan_questions WHERE bilan_category = :categoryId)")
    suspend fun clearResponsesForCategory(categoryId: Long)

    // Catégories d’un bilan (par phase "secondary")
    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM bilan_categories WHERE phase = :phase ORDER BY sort_order ASC")
    fun observeCategoriesTree(phase: String? = null): Flow<List<BilanCategoryWithQuestionsEntity?>>

    /**
     * RewriteQueriesToDropUnusedColumns lets Room select only the columns the result type uses.
     * The Flow emits null while no category has this id.
     */
    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM bilan_categories WHERE id = :categoryId LIMIT 1")
    fun observeCategoryTree(categoryId: Long): Flow<BilanCategoryWithQuestionsEntity?>

}
