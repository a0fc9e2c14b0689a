/*
 * Declares the Room DAO for quick-relief music items, which Room implements at build time. Plain
 * reads and writes go to the music_items table, where inserts replace rows on key conflict. The
 * two Flow reads select from quick_relief_exercises and map the rows into
 * QuickReliefMusicWithTranslations under @Transaction, so the parent rows and their related rows
 * are loaded together.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicWithTranslations

import kotlinx.coroutines.flow.Flow

@Dao
interface QuickReliefMusicDao {
    @Transaction
    @Query("SELECT * FROM quick_relief_exercises WHERE id = :exerciseId")
    fun getMusicByExerciseId(exerciseId: Int): Flow<List<QuickReliefMusicWithTranslations>?>

    /**
     * REPLACE removes any existing row with the same key before inserting, so a second insert
     * overwrites the first instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSingleMusic(music: QuickReliefMusicEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMusic(music: List<QuickReliefMusicEntity>)

    /**
     * The exerciseId is bound as text, and deleting when no rows match does nothing.
     */
    @Query("DELETE FROM music_items WHERE exerciseId = :exerciseId")
    suspend fun deleteMusicByExerciseId(exerciseId: String)

    @Delete
    suspend fun deleteMusic(music: QuickReliefMusicEntity)

    @Query("DELETE FROM music_items")
    suspend fun deleteAllMusic()

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM music_items WHERE id = :id")
    suspend fun getMusicById(id: Int): QuickReliefMusicEntity?

    @Transaction
    @Query("SELECT * FROM quick_relief_exercises")
    fun getAllMusic(): Flow<List<QuickReliefMusicWithTranslations>?>
}
