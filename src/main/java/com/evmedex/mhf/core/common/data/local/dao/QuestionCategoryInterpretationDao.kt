/*
 * Declares Room access to question_category_interpretations: a bulk upsert, and a suspend lookup
 * of every interpretation whose category_id equals the given id, each paired with its translated
 * message.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import com.evmedex.mhf.core.common.data.local.entities.CategoryInterpretationEntity
import com.evmedex.mhf.core.common.data.local.entities.CategoryInterpretationWithTranslatedMessage

@Dao
interface QuestionCategoryInterpretationDao {
    @Upsert
    suspend fun insertInterpretations(interpretations: List<CategoryInterpretationEntity>)

    @Transaction
    @Query("SELECT * FROM question_category_interpretations WHERE category_id = :categoryId")
    suspend fun getInterpretationsWithTranslationsByCategoryId(categoryId:String): List<CategoryInterpretationWithTranslatedMessage>
}
