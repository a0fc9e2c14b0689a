/*
 * Contract for awarding assessment points by type string and reporting assessment completion
 * state.
 */
package com.evmedex.features.gamification.domain.repository

interface AssessmentGamificationRepository {
    suspend fun awardAssessmentPoints(type: String)
    suspend fun hasCompletedInitialAssessment(): Boolean
    suspend fun getLastCompletedAssessmentType(): String?
    suspend fun hasCompletedAllCycleAssessments(): Boolean
}
