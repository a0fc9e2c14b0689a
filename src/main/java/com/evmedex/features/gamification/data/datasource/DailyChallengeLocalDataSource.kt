/*
 * Suspend storage of a daily challenge's current day and last completed date, which may be null,
 * with a reset.
 */
package com.evmedex.features.gamification.data.datasource

import java.time.LocalDate

interface DailyChallengeLocalDataSource {
    suspend fun getCurrentDay(): Int
    suspend fun getLastCompletedDate(): LocalDate?
    suspend fun setCurrentDay(day: Int)
    suspend fun setLastCompletedDate(date: LocalDate)
    suspend fun reset()
}
