/*
 * Suspend queries for whether the initial and all cycle assessments are done, and for the last
 * completed assessment type.
 */
package com.evmedex.features.gamification.data.datasource

interface AssessmentGamificationDataSource {
    suspend fun hasCompletedInitialAssessment(): Boolean
    suspend fun hasCompletedAllCycleAssessments(): Boolean
    suspend fun getLastCompletedAssessmentType(): String
}
