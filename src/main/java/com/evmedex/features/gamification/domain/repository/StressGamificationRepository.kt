/*
 * Contract for relaxation capsule points and streaks, exercise counts per section type and a
 * seven-day mood check.
 */
package com.evmedex.features.gamification.domain.repository

interface StressGamificationRepository {
    suspend fun awardRelaxationCapsulePoints()
    suspend fun getRelaxationCapsuleStreak(days: Int): Boolean
    suspend fun getQuickReliefExerciseHistoryCount(sectionType: String): Int
    suspend fun hasStressMoodReducedBy20PercentLast7Days(): Boolean
}
