/*
 * Declares the Room queries for the ingredient table: a full read that loads each ingredient along
 * with its translated messages, a live stream of a language's categories, and single and bulk
 * writes.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.evmedex.mhf.core.common.data.local.entities.IngredientEntity
import com.evmedex.mhf.core.common.data.local.entities.IngredientEntityWithTranslatedMessages

import kotlinx.coroutines.flow.Flow

@Dao
interface IngredientDao {
    /**
     * The transaction keeps the main query and Room's relation queries consistent with each other.
     */
    @Transaction
    @Query("SELECT * FROM ingredient")
    suspend fun getAllIngredients(): List<IngredientEntityWithTranslatedMessages>

    /**
     * Null categories are excluded, each category appears once, and the Flow re-emits whenever the
     * table changes.
     */
    @Query("SELECT DISTINCT categoryId FROM ingredient WHERE languageCode = :languageCode AND categoryId IS NOT NULL")
    fun getCategories(languageCode: Int): Flow<List<String>>

    /**
     * When a row conflicts, the existing row is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIngredients(ingredients: List<IngredientEntity>)

    @Update
    suspend fun updateIngredient(ingredient: IngredientEntity)

    @Delete
    suspend fun deleteIngredient(ingredient: IngredientEntity)
}
