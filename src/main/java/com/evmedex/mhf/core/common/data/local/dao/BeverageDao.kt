/*
 * Room DAO for the beverages table. It offers one-shot suspend reads and a bulk insert that
 * replaces rows with a conflicting primary key.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.evmedex.mhf.core.common.data.local.entities.BeverageEntity

@Dao
interface BeverageDao {
    @Query("SELECT * FROM beverages")
    suspend fun getAllBeverages(): List<BeverageEntity>

    /**
     * Returns null when no beverage has this id.
     */
    @Query("SELECT * FROM beverages WHERE id = :id")
    suspend fun getBeverageById(id: Int): BeverageEntity?

    @Insert(onConflict = REPLACE)
    suspend fun insertBeverages(beverages: List<BeverageEntity>)
}
