/*
 * Contract for the bilan feature's data. Reads return Flows that callers collect for the category
 * tree, responses, progress and histories. Writes are suspend functions that save, delete, clear,
 * reset, unlock or submit. Remote submission reports failure through a Result carrying
 * DataError.Remote.
 */
package com.evmedex.features.bilan.domain.repository

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.common.domain.models.bilan.BilanHistory
import com.evmedex.common.domain.models.bilan.BilanProgress
import com.evmedex.common.domain.models.bilan.BilanQuestion
import com.evmedex.common.domain.models.bilan.BilanResponse
import com.evmedex.common.domain.utils.DataError
import com.evmedex.common.domain.utils.Result
import com.evmedex.features.bilan.domain.models.BilanQuestionType
import kotlinx.coroutines.flow.Flow

interface BilanRepository {
  // Schema (tree)
  fun categoriesTree(phase: String? = null): Flow<List<BilanCategory>>

  // Persistance / lecture réponses & progression
  suspend fun saveResponse(response: BilanResponse)

  /**
   * A single response is addressed by its question id and answer id together.
   */
  suspend fun deleteResponse(questionId: Long,answerId: Long)

  fun responsesByCategory(categoryId: Long): Flow<List<BilanResponse>>

  suspend fun clearResponsesForCategory(categoryId: Long)

  suspend fun clearResponsesForQuestion(questionId: Long)

  /**
   * The emitted progress is nullable, so collectors must handle a category with no progress value.
   */
  fun progress(categoryId: Long): Flow<BilanProgress?>

  suspend fun setProgress(progress: BilanProgress)

  suspend fun resetPrimaryRun()

  /**
   * Null when no earlier answer of this type was given outside the current history.
   */
  suspend fun getPhysicalActivityDetails(
    type: BilanQuestionType,
    currentHistoryId: String,
  ): BilanQuestion?

  suspend fun getUser(): User

  /**
   * Secondary runs are reset by category type string, whereas resetCategoryRun takes a category
   * id.
   */
  suspend fun resetSecondaryRun(categoryType: String)

  suspend fun unlockQuestions(qIds: List<Long>,targetStatus:Int)

  fun getBilanHistories():Flow<List<BilanHistory>>

  suspend fun updateUser(user:User)

  suspend fun submitBilanHistoryRemote(
    bilanProgress: BilanProgress,
    bilanAnswers: List<BilanResponse>
  ):Result<Unit,DataError.Remote>


  suspend fun resetCategoryRun(categoryId: Long)

  fun categoryTree(categoryId: Long):Flow<BilanCategory?>

  fun categoryTreeByType(categoryType: String):Flow<BilanCategory?>


}
