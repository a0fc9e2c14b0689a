/*
 * Suspend queries for the capsules read count, a read streak over given days, and full reading of
 * one axis.
 */
package com.evmedex.features.gamification.data.datasource

interface CapsuleGamificationDataSource {
    suspend fun getCapsulesReadCount(): Int
    suspend fun hasCapsuleReadStreak(days: Int): Boolean
    suspend fun hasReadAllCapsulesInAxis(axis: String): Boolean
}
