/*
 * One suspend check for a nutrition tracking streak over the given number of days.
 */
package com.evmedex.features.gamification.data.datasource

interface NutritionGamificationDataSource {
    suspend fun getNutritionTrackingStreak(days: Int): Boolean
}
