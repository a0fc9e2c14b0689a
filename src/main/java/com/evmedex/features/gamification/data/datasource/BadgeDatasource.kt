package com.evmedex.features.gamification.data.datasource

import com.evmedex.mhf.core.common.data.local.entities.BadgeEntityWithTranslations
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

interface BadgeDatasource {
    fun getBadges(): Flow<List<BadgeEntityWithTranslations>>
    /**
     * Every rule has its badge in the content; a rule with no badge makes the DAO throw.
     */
    suspend fun getBadgeByRule(rule: String): BadgeEntityWithTranslations
    suspend fun unlockBadge(rule: String)
    fun getBadgeUnlockedFlow(): Flow<BadgeEntityWithTranslations>
    /**
     * Unlocks are exposed as both a Flow and a Channel. Each Channel element reaches only one
     * receiver.
     */
    fun getBadgeUnlockedChannel(): Channel<BadgeEntityWithTranslations>
}
