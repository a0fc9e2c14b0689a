/*
 * Suspend engagement storage: login dates, including the latest one, which may be null, and
 * visited sections with an all-visited check.
 */
package com.evmedex.features.gamification.data.datasource

import java.time.LocalDate

interface UserEngagementDataSource {
    suspend fun getLoginDates(): List<LocalDate>
    suspend fun addOrUpdateLoginDate(date: LocalDate)
    suspend fun hasVisitedAllSections(): Boolean
    suspend fun markSectionVisited(section: String)
    suspend fun getLastLoginDate(): LocalDate?
}
