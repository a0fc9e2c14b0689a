/*
 * Contract for awarding sleep points, checking a manual-entry streak, two seven-day checks and a
 * capsule read count.
 */
package com.evmedex.features.gamification.domain.repository

interface SleepGamificationRepository {
    suspend fun awardSleepTrackingPoints()
    suspend fun getSleepManualEntryStreak(days: Int): Boolean
    suspend fun hasSleepMoreThan7hLast7Days(): Boolean
    suspend fun hasSleepQualityAbove80PercentLast7Days(): Boolean
    suspend fun getSleepCapsulesReadCount(): Int
}
