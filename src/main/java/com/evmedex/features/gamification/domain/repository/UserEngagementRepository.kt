/*
 * Contract for storing and reading login dates, awarding engagement points and recording which app
 * sections were visited.
 */
package com.evmedex.features.gamification.domain.repository

import java.time.LocalDate

interface UserEngagementRepository {
    suspend fun getLoginDates(): List<LocalDate>
    suspend fun getLastLoginDate(): LocalDate?
    suspend fun addOrUpdateLoginDate(date: LocalDate)
    suspend fun awardEngagementTrackingPoints()
    suspend fun markSectionVisited(section: String)
    suspend fun hasVisitedAllSections(): Boolean
}
