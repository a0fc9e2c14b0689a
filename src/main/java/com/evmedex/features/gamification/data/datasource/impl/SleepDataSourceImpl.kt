package com.evmedex.features.gamification.data.datasource.impl

import android.text.format.DateUtils
import com.evmedex.features.gamification.data.datasource.SleepDataSource
import com.evmedex.mhf.core.common.data.local.dao.SleepHistoryDao
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SleepDataSourceImpl @Inject constructor(
    private val sleepHistoryDao: SleepHistoryDao
) : SleepDataSource {
    /**
     * Entries are walked newest first, and each must be exactly 86,400,000 ms before the previous
     * one, so any drift in bedTime ends the run. Empty history gives false. If days is zero or
     * less, the first entry already returns true.
     */
    override suspend fun getManualSleepEntryStreak(days: Int): Boolean {
        val sleepHistoryList = sleepHistoryDao.getAllSleepHistory().first()
        val sortedSleepHistory = sleepHistoryList.sortedByDescending { it.bedTime }

        var streak = 0
        var lastDate: Long? = null

        for (entry in sortedSleepHistory) {
            // The streak ends at the first entry that is not exactly one day before the previous one
            if (lastDate != null && entry.bedTime != lastDate - DateUtils.DAY_IN_MILLIS) {
                break
            }
            streak++
            lastDate = entry.bedTime

            if (streak >= days) {
                return true
            }
        }

        return false
    }

    override suspend fun getSleepQualityLast7Days(): List<Int> {
        val sleepHistoryList = sleepHistoryDao.getAllSleepHistory().first() // Get sleep history
        // The list is newest first and is shorter when fewer than 7 entries exist.
        return sleepHistoryList
            .sortedByDescending { it.bedTime } // Sort by bedTime descending
            .take(7) // Take the 7 most recent entries
            .map { it.rate } // Extract sleep quality rate from each entry
    }

    override suspend fun getSleepDurationLast7Days(): List<Float> {
        val sleepHistoryList = sleepHistoryDao.getAllSleepHistory().first() // Get sleep history
        // Hours as a fraction: 22:00 to 06:30 is 30,600,000 ms, which gives 8.5.
        return sleepHistoryList
            .sortedByDescending { it.bedTime } // Sort by bedTime descending
            .take(7) // Take the 7 most recent entries
            .map { (it.wakeTime - it.bedTime) / (1000f * 60 * 60) } // Calculate sleep duration in hours
    }
}
