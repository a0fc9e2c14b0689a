/*
 * Suspend sleep queries: a manual-entry streak check over given days, and duration and quality
 * lists for the last seven days.
 */
package com.evmedex.features.gamification.data.datasource

interface SleepDataSource {
    suspend fun getManualSleepEntryStreak(days: Int): Boolean
    suspend fun getSleepDurationLast7Days(): List<Float>
    suspend fun getSleepQualityLast7Days(): List<Int>
}
