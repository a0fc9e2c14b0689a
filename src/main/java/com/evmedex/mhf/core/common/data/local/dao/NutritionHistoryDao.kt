/*
 * Stores nutrition history entries and links each one to ingredients through a cross-reference
 * table. A write inserts the history row and then one link row per ingredient, all in one
 * transaction. Reads return entries with their ingredients, either as a Flow over a timestamp
 * range or once for the current local day.
 */
package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryEntityWithIngredients
import com.evmedex.mhf.core.common.data.local.entities.NutritionHistoryIngredientCrossRef
import kotlinx.coroutines.flow.Flow

@Dao
interface NutritionHistoryDao {

    /**
     * REPLACE overwrites a history row whose key already exists. The returned Long is the SQLite
     * rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNutritionHistory(history: NutritionHistoryEntity): Long

    /**
     * No conflict strategy is set, so inserting the same link twice throws instead of overwriting.
     */
    @Insert
    suspend fun insertNutritionHistoryIngredientCrossRef(ref: NutritionHistoryIngredientCrossRef)

    /**
     * The entry with the highest id is treated as the last one inserted.
     */
    @Query("SELECT * FROM nutrition_history ORDER BY id DESC LIMIT 1")
    suspend fun getLastInserted(): NutritionHistoryEntity?

    @Transaction
    @Query("""
    SELECT nh.* FROM nutrition_history nh
    WHERE nh.timestamp BETWEEN :startDate AND :endDate
""")
    /**
     * BETWEEN includes both ends, and both bounds use the same unit as the stored timestamp. The
     * Flow emits again when the queried tables change.
     */
    fun getAllNutritionHistoriesWithIngredients(startDate : Long, endDate: Long): Flow<List<NutritionHistoryEntityWithIngredients>>


    // Entries whose timestamp falls on the current local day
    @Transaction
    @Query("""
    SELECT nh.* FROM nutrition_history nh
    INNER JOIN nutrition_history_ingredient_cross_ref cref
        ON nh.id = cref.nutritionHistoryId
    INNER JOIN ingredients i
        ON cref.ingredientId = i.id
    WHERE date(nh.timestamp / 1000, 'unixepoch', 'localtime') = date('now', 'localtime')
""")
    /**
     * Dividing by 1000 treats the timestamp as milliseconds since the epoch. The INNER JOINs drop
     * entries with no linked ingredient, and an entry with several ingredients matches once per
     * link.
     */
    suspend fun getTodayNutritionHistory(): List<NutritionHistoryEntityWithIngredients>


    /**
     * The transaction commits the history row and all its links together, or none of them. For
     * example, ingredientIds [3, 7] write one history row and two cross-reference rows, both using
     * history.id.
     */
    @Transaction
    suspend fun insertNutritionHistoryWithIngredients(
        history: NutritionHistoryEntity,
        ingredientIds: List<Int>
    ) {
        insertNutritionHistory(history)

        ingredientIds.forEach { ingredientId ->
            insertNutritionHistoryIngredientCrossRef(
                NutritionHistoryIngredientCrossRef(history.id, ingredientId)
            )
        }
    }
}
