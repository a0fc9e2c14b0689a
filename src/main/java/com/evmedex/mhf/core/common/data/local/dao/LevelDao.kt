/*
 * Declares the Room queries for the levels table, which bulk-replace levels and read them with
 * their translations.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evmedex.mhf.core.common.data.local.entities.LevelEntity
import com.evmedex.mhf.core.common.data.local.entities.LevelEntityWithTranslations

@Dao
interface LevelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(levels: List<LevelEntity>)

    @Transaction
    @Query("SELECT * FROM levels")
    suspend fun getAllLevels(): List<LevelEntityWithTranslations>

    /**
     * Returns null when no level has the given id.
     */
    @Transaction
    @Query("SELECT * FROM levels WHERE id = :id")
    suspend fun getLevelById(id: Int): LevelEntityWithTranslations?
}
