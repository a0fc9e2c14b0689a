/*
 * Room DAO for the elearnings table: clearing, bulk REPLACE insert, full and single-id reads, and
 * a filtered read by axe, nutrition profile and language.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evmedex.mhf.core.common.data.local.entities.ElearningEntity
import com.evmedex.mhf.core.common.data.local.entities.ElearningEntityWithTranslation

@Dao
interface ElearningDao {

    @Query("DELETE FROM elearnings")
    suspend fun clearAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(elearnings: List<ElearningEntity>)

    @Transaction
    @Query("SELECT * FROM elearnings")
    suspend fun getAll(): List<ElearningEntity>

    /**
     * The language picks an id window: languageId 2 gives ids 6001 through 7000 inclusive. A null
     * nutritionProfil makes the equality never true, so only 'ALL' rows match. Rows with a
     * non-null deleted are excluded.
     */
    @Transaction
    @Query("SELECT * FROM elearnings WHERE axe = :axe AND (nutritionProfil = 'ALL' OR nutritionProfil = :nutritionProfil) AND id between 3000 * :languageId + 1 AND 3000 * :languageId + 1000 AND deleted IS NULL")
    suspend fun getElearningByAxe(axe: String, nutritionProfil: String?, languageId: Int): List<ElearningEntityWithTranslation>

    @Query("SELECT * FROM elearnings WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): ElearningEntity?
}
