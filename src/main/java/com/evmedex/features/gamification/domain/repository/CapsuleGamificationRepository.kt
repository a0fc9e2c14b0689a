/*
 * Contract for querying capsule reading by count, by streak length and by axe id.
 */
package com.evmedex.features.gamification.domain.repository

interface CapsuleGamificationRepository {
    suspend fun getCapsulesReadCount(): Int
    suspend fun getCapsulesReadDates(streak: Int): Boolean
    suspend fun getCapsulesReadByAxe(axeId: String): Boolean
}
