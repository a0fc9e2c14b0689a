/*
 * Contract for awarding physical activity points, checking a streak over a day count and returning
 * two counts.
 */
package com.evmedex.features.gamification.domain.repository

interface PhysicalActivityGamificationRepository {
    suspend fun awardPhysicalActivityPoints()
    suspend fun getPhysicalActivityTrackingStreak(days: Int): Boolean
    suspend fun getDifferentPhysicalActivitiesCount(): Int
    suspend fun getPhysicalActivitySessionsCount(): Int
}
