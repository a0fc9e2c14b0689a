/*
 * Contract for the badge list stream, per-unlock events, rule-based lookup and unlocking badges by
 * rule string.
 */
package com.evmedex.features.gamification.domain.repository

import com.evmedex.features.gamification.domain.model.Badge
import kotlinx.coroutines.flow.Flow

interface BadgeRepository {
    fun getBadges(): Flow<List<Badge>>
    fun observeBadgeUnlocked(): Flow<Badge>
    suspend fun getBadgeByRule(rule: String): Badge
    suspend fun unlockBadge(rule: String)
}
