/*
 * Derives capsule-reading achievements from CapsuleDao counts. The day-based checks walk back from
 * today, querying each date by its LocalDate.toString form, yyyy-MM-dd.
 */
package com.evmedex.features.gamification.data.datasource.impl

import com.evmedex.features.gamification.data.datasource.CapsuleGamificationDataSource
import com.evmedex.mhf.core.common.data.local.dao.CapsuleDao
import java.time.LocalDate
import javax.inject.Inject

internal class CapsuleGamificationDataSourceImpl @Inject constructor(
    private val capsuleDao: CapsuleDao
) : CapsuleGamificationDataSource {

    override suspend fun getCapsulesReadCount(): Int {
        return capsuleDao.getCapsulesReadCount()
    }

    override suspend fun hasReadAllCapsulesInAxis(axis: String): Boolean {
        val today = LocalDate.now()
        // Covers today plus the previous 29 days, which is 30 dates in all.
        for (i in 0..29) {
            val date = today.minusDays(i.toLong())
            val total = capsuleDao.getTotalCapsulesInAxisForDate(axis, date.toString())
            val read = capsuleDao.getReadCapsulesInAxisForDateAndAxis(axis, date.toString())
            // A day with no capsules in the axis also fails, so a gap in content breaks the check.
            if (total == 0 || total != read) return false
        }
        return true
    }

    override suspend fun hasCapsuleReadStreak(days: Int): Boolean {
        val today = LocalDate.now()
        // With days = 3 this checks today, yesterday and the day before. A value of zero or less
        // skips the loop and returns true.
        for (i in 0 until days) {
            val date = today.minusDays(i.toLong())
            val read = capsuleDao.getReadCapsulesInAxisForDate(date.toString())
            if (read == 0) return false
        }
        return true
    }
}
