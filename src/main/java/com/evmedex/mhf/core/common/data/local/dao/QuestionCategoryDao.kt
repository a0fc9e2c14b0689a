/*
 * Declares the Room queries for the question_categories table: upserts, deletes, and reads that
 * come back sorted by sort_order ascending. Flow-returning reads keep emitting as the table
 * changes, while suspend reads return a single snapshot. Methods marked @Transaction return types
 * that wrap a category with further data; the transaction keeps the category rows and those extra
 * lookups consistent with each other.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryEntity
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithInterpretation
import com.evmedex.mhf.core.common.data.local.entities.QuestionCategoryWithTranslatedMessages

import kotlinx.coroutines.flow.Flow

@Dao
interface QuestionCategoryDao {

    /**
     * Inserts each category or, when its primary key already exists, updates that row instead.
     */
    @Upsert
    suspend fun insertCategories(categories: List<QuestionCategoryEntity>)

    @Upsert
    suspend fun insertCategory(category: QuestionCategoryEntity)

    /**
     * Matches the row by the entity's primary key; the entity's other field values play no part in
     * the match.
     */
    @Delete
    suspend fun deleteCategory(category: QuestionCategoryEntity)

    @Query("DELETE FROM question_categories")
    suspend fun deleteAllCategories()

    @Query("SELECT * FROM question_categories ORDER BY sort_order ASC")
    fun getAllCategories(): Flow<List<QuestionCategoryEntity>>

    /**
     * Emits null while no category has this id, and emits again whenever the table changes.
     */
    @Query("SELECT * FROM question_categories WHERE id = :id")
    @Transaction
    fun getCategoryWithTranslationsById(id: String): Flow<QuestionCategoryWithTranslatedMessages?>

    @Query("SELECT * FROM question_categories WHERE id = :id")
    fun getCategoryById(id: String): Flow<QuestionCategoryEntity?>

    @Query("SELECT * FROM question_categories ORDER BY sort_order ASC")
    @Transaction
    suspend fun getAllCategoriesWithTranslations(): List<QuestionCategoryWithTranslatedMessages>

    @Query("SELECT * FROM question_categories ORDER BY sort_order ASC")
    @Transaction
    suspend fun getAllCategoriesById(questionCategoryId:Int): List<QuestionCategoryWithTranslatedMessages>

    @Query("SELECT * FROM question_categories ORDER BY sort_order ASC")
    @Transaction
    suspend fun getAllCategoriesWithInterpretation(): List<QuestionCategoryWithInterpretation>

}
