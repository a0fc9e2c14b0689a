/*
 * Stores demo exercises and reads them joined to their French name in the message table;
 * setFavoriteExercise writes the isFavorite flag that getFavoriteExercise filters on, so its Flow
 * re-emits after each toggle.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseEntity
import com.evmedex.mhf.core.common.data.local.entities.PhysicalActivityDemoExerciseWithTranslatedMessages

import kotlinx.coroutines.flow.Flow

@Dao

interface  PhysicalActivityDemoExerciseDao {

    @Insert
    suspend fun insertExercise(exercises : List<PhysicalActivityDemoExerciseEntity>)

    @Transaction
    @RawQuery(
        observedEntities = [PhysicalActivityDemoExerciseEntity::class]
    )
    /**
     * The caller supplies the whole SQL; Room maps its columns onto the result type, and
     * observedEntities makes the Flow re-emit only on changes to the exercise table.
     */
    fun getAllExercises(query: SupportSQLiteQuery): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>>

    @Transaction
    @Query("""
        SELECT pd.*,
        m.value AS demo_name_value,
        m.key AS demo_name_key   
        FROM physical_activity_demo_exercise as pd 
        INNER JOIN message as m  on pd.name = m.key and m.language_code = 'fr'
        WHERE pd.isFavorite = 1 
    """)
    fun getFavoriteExercise(): Flow<List<PhysicalActivityDemoExerciseWithTranslatedMessages>>

    /**
     * An unknown id simply updates no row.
     */
    @Transaction
    @Query("UPDATE physical_activity_demo_exercise SET isFavorite = :isFavorite WHERE id = :id")
    suspend fun setFavoriteExercise(id: Int, isFavorite: Boolean)

    @Transaction
    @Query("""
        SELECT pd.*,
        m.value AS demo_name_value,
        m.key AS demo_name_key   
        
        FROM physical_activity_demo_exercise as pd 
        INNER JOIN message as m  on pd.name = m.key and m.language_code = 'fr'
        WHERE pd.id = :id;
     """)
    /**
     * Returns null when no exercise has this id or its name lacks a French message.
     */
    suspend fun getExerciseById(id: Int): PhysicalActivityDemoExerciseWithTranslatedMessages?
}
