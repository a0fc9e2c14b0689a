/*
 * Contract for awarding nutrition points and checking a tracking streak over a day count.
 */
package com.evmedex.features.gamification.domain.repository

interface NutritionGamificationRepository {
    suspend fun awardNutritionTrackingPoints()
    suspend fun awardNutritionCapsulePoints()
    suspend fun getNutritionTrackingStreak(days: Int): Boolean
}
