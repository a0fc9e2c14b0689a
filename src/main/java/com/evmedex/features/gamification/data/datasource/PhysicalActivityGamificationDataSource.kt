/*
 * Suspend physical activity queries: counts of sessions, tracked days and distinct activities,
 * plus a tracking streak check over given days.
 */
package com.evmedex.features.gamification.data.datasource

interface PhysicalActivityGamificationDataSource {
    suspend fun getPhysicalActivitySessionsCount(): Int
    suspend fun getPhysicalActivityTrackingStreak(days: Int): Boolean
    suspend fun getPhysicalActivityTrackingDaysCount(): Int
    suspend fun getDifferentPhysicalActivitiesCount(): Int
}
