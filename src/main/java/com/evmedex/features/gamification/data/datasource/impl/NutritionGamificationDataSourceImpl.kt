/*
 * Checks whether stored nutrition history has an entry on each of the last given number of days,
 * up to today. It reads one snapshot of histories between two epoch-millisecond bounds and maps
 * each entry to a calendar day. It then requires every expected day to appear.
 */
package com.evmedex.features.gamification.data.datasource.impl

import com.evmedex.features.gamification.data.datasource.NutritionGamificationDataSource
import com.evmedex.mhf.core.common.data.local.dao.NutritionHistoryDao
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class NutritionGamificationDataSourceImpl @Inject constructor(
    private val nutritionHistoryDao: NutritionHistoryDao
) : NutritionGamificationDataSource {
    
    override suspend fun getNutritionTrackingStreak(days: Int): Boolean {
        val today = LocalDate.now()
        // With days = 3 and today the 10th, the bound is midnight of the 8th in the system zone,
        // in milliseconds.
        val startDate = today.minusDays((days - 1).toLong()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
        val endDate = today.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000

        // first takes the flow's current result and stops collecting.
        val nutritionHistories = nutritionHistoryDao.getAllNutritionHistoriesWithIngredients(startDate, endDate).first()

        // Dividing milliseconds by 86,400,000 gives the UTC epoch day.
        val datesWithEntries = nutritionHistories.map { history ->
            java.time.LocalDate.ofEpochDay(history.nutritionHistory.date / (1000L * 60 * 60 * 24))
        }.distinct()

        // Every one of the last `days` days, counting back from today, must have an entry
        val expectedDates = (0 until days).map { today.minusDays(it.toLong()) }

        // If days is 0 or less, the expected list is empty and the result is true.
        return expectedDates.all { datesWithEntries.contains(it) }
    }
}
