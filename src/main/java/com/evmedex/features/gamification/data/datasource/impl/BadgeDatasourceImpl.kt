/*
 * Serves badge data from BadgeDao and turns unlocks into events. unlockBadge updates the badge,
 * reads it back by rule and sends it into a buffered channel. Collectors of badgeUnlockedFlow then
 * receive it.
 */
package com.evmedex.features.gamification.data.datasource.impl

import com.evmedex.features.gamification.data.datasource.BadgeDatasource
import com.evmedex.mhf.core.common.data.local.dao.BadgeDao
import com.evmedex.mhf.core.common.data.local.entities.BadgeEntityWithTranslations
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class BadgeDatasourceImpl @Inject constructor(
    private val badgeDao: BadgeDao
) : BadgeDatasource {

    private val badgeUnlockedChannel = Channel<BadgeEntityWithTranslations>(Channel.BUFFERED)
    /**
     * receiveAsFlow fans out, so each badge sent goes to only one collector rather than to all of
     * them.
     */
    private val badgeUnlockedFlow = badgeUnlockedChannel.receiveAsFlow()

    override fun getBadgeUnlockedChannel() = badgeUnlockedChannel

    override fun getBadgeUnlockedFlow() = badgeUnlockedFlow

    override fun getBadges(): Flow<List<BadgeEntityWithTranslations>> =
        badgeDao.getAllBadgesWithTranslations()

    override suspend fun getBadgeByRule(rule: String): BadgeEntityWithTranslations {
        return badgeDao.getBadgeByRule(rule)
    }

    override suspend fun unlockBadge(rule: String) {
        badgeDao.unlockBadge(rule)
        // The badge is reread after the unlock so that the emitted entity is the row as stored
        // after the update.
        val badge = badgeDao.getBadgeByRule(rule)
        // send suspends once the buffer is full, until a collector takes an item.
        badgeUnlockedChannel.send(badge)
    }
}
