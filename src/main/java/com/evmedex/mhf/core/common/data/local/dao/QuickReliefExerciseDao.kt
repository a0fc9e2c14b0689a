package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseWithTranslations

import kotlinx.coroutines.flow.Flow

/**
 * Reads come from exercises_with_translations, while inserts and deletes go to the
 * quick_relief_exercises entity table.
 */
@Dao
interface QuickReliefExerciseDao {

    // This query fetches exercises for a specific section and their associated translations.
    @Transaction
    @Query("SELECT * FROM exercises_with_translations WHERE exercise_section_type = :sectionType")
    fun getExercisesBySectionType(sectionType: String): Flow<List<QuickReliefExerciseWithTranslations>>

    // This query fetches a single exercise by its ID and its associated translations.
    @Transaction
    @Query("SELECT * FROM exercises_with_translations WHERE exercise_id = :id")
    fun getExerciseById(id: String): Flow<QuickReliefExerciseWithTranslations?>

    /**
     * Inserts a list of exercise entities
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExercises(exercises: List<QuickReliefExerciseEntity>)

    /**
     * Matches the row by the entity's primary key. If no row matches, nothing is removed.
     */
    @Delete
    suspend fun deleteExercise(exercise: QuickReliefExerciseEntity)

    /**
     * Deletes all exercises.
     */
    @Query("DELETE FROM quick_relief_exercises")
    suspend fun deleteAllExercises()

}
