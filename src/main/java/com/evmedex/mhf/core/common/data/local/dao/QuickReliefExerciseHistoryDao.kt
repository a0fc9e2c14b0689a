package com.evmedex.mhf.core.common.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseHistoryEntity

import kotlinx.coroutines.flow.Flow

/**
 * REPLACE on upsert deletes a conflicting row before inserting the new one. Sorting by DATE(date)
 * orders by calendar day only, so entries on the same day have no defined relative order. A value
 * DATE() cannot parse becomes NULL and sorts last under DESC. The single-entry lookup compares
 * date by exact string equality, so a stored value with a time part will not match a date-only
 * argument.
 */
@Dao
interface QuickReliefExerciseHistoryDao {

    /**
     * Updates or Inserts exercise history.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(quickReliefExerciseHistoryEntity: QuickReliefExerciseHistoryEntity)

    /**
     * Observe user quick relief exercises history
     */
    @Query("SELECT * FROM quick_relief_exercise_history ORDER BY DATE(date) DESC")
    fun getQuickReliefExercisesHistory(): Flow<List<QuickReliefExerciseHistoryEntity?>>

    /**
     * Observe exercise session
     */
    @Query("SELECT * FROM quick_relief_exercise_history WHERE quick_relief_exercise_id = :exerciseId AND date = :date LIMIT 1")
    fun getQuickReliefExerciseHistory(exerciseId: Int, date: String): Flow<QuickReliefExerciseHistoryEntity?>

    /**
     * Retrieves all exercise history entries for a specific section type
     */
    @Query("SELECT * FROM quick_relief_exercise_history WHERE section_type = :sectionType ORDER BY DATE(date) DESC")
    suspend fun getHistoryBySectionType(sectionType: String): List<QuickReliefExerciseHistoryEntity?>

    /**
     * Get exercise counts by section type from the quick_relief_exercise_history table.
     *
     * This query:
     * - Filters records by the specified section_type
     * - Returns the total number of records for the section.
     *
     * Parameters:
     * - sectionType: The type of section for which to retrieve count
     *
     * Returns:
     * - Number of exercises for the specified section type.
     */
    @Query("SELECT COUNT(*) FROM quick_relief_exercise_history WHERE section_type = :sectionType")
    suspend fun getCountBySectionType(sectionType: String): Int


    /**
     * Retrieves exercise history entries between two dates.
     *
     * This query uses the SQLite `BETWEEN` clause on the `date` column with `DATE(date)`,
     * assuming the `date` column stores values in `YYYY-MM-DD` format.
     *
     * Example:
     * -- Get all quick relief exercise logs from January 2024
     * startDate = "2024-01-01"
     * endDate = "2024-01-31"
     *
     * @param startDate Start date string in SQLite-relative format (e.g. "2024-01-01").
     * @param endDate End date string in SQLite-relative format (e.g. "2024-12-31").
     * @return A list of exercise history entries between the specified dates.
     */
    @Query(
        """
        SELECT * FROM quick_relief_exercise_history
        WHERE DATE(date) BETWEEN DATE(:startDate) AND DATE(:endDate)
        ORDER BY DATE(date) ASC
    """
    )
    /**
     * DATE() on both sides reduces values like "YYYY-MM-DD HH:MM" to the day, so entries on the
     * end day are included. BETWEEN is inclusive at both ends. A start after the end returns an
     * empty list, and unparseable dates become NULL and never match.
     */
    suspend fun getHistoryBetweenDates(
        startDate: String,
        endDate: String
    ): List<QuickReliefExerciseHistoryEntity?>

}
