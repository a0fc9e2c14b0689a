package com.evmedex.features.gamification.data.datasource.impl

import com.evmedex.features.gamification.data.datasource.PhysicalActivityGamificationDataSource
import com.evmedex.mhf.core.common.data.local.dao.PhysicalActivityHistoryDao
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class PhysicalActivityGamificationDataSourceImpl @Inject constructor(
    private val physicalActivityHistoryDao: PhysicalActivityHistoryDao
) : PhysicalActivityGamificationDataSource {
    // Get the count of unique physical activity tracking days
    override suspend fun getPhysicalActivityTrackingDaysCount(): Int {
        // Only the first emission of the flow is read, so each call works on one snapshot and does
        // not follow later changes.
        val histories = physicalActivityHistoryDao.getPhysicalActivityHistory().first()
        // Convert the epoch milliseconds to LocalDate so entries of the same day compare equal
        return histories.map { LocalDate.ofEpochDay(it.date / (24 * 60 * 60 * 1000)) }.distinct().size
    }

    // Get the total number of physical activity sessions logged
    override suspend fun getPhysicalActivitySessionsCount(): Int {
        val histories = physicalActivityHistoryDao.getPhysicalActivityHistory().first()
        return histories.size
    }

    // Get the count of different physical activities logged
    override suspend fun getDifferentPhysicalActivitiesCount(): Int {
        val histories = physicalActivityHistoryDao.getPhysicalActivityHistory().first()
        return histories.map { it.idActivity }.distinct().size
    }

    // Calculate if physical activity has been tracked consecutively for the last X days
    override suspend fun getPhysicalActivityTrackingStreak(days: Int): Boolean {
        val today = LocalDate.now()
        // Midnight of the window's first day, in the system zone, in milliseconds. With days = 3
        // this is two days before today. Activities keep their time of day, so the window ends at
        // tomorrow's midnight to take in today's.
        val startDate = today.minusDays(days.toLong() - 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
        val endDate = today.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000

        val histories = physicalActivityHistoryDao.getPhysicalActivityHistoryBetween(startDate, endDate).first()
        // Integer division by 86,400,000 drops the time of day, so 172,800,000 ms becomes epoch
        // day 2.
        val dates = histories.map { LocalDate.ofEpochDay(it.date / (24 * 60 * 60 * 1000)) }.distinct()

        // Check that each of the last X days has physical activity history
        val streakDates = (0 until days).map { today.minusDays(it.toLong()) }
        // If days is zero or less, the range is empty and this returns true.
        return streakDates.all { dates.contains(it) }
    }

}
