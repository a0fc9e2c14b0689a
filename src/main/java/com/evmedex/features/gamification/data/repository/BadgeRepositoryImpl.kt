/*
 * Serves localised badges by joining the badge data source with the current language and mapping
 * each entity through toBadge.
 */
package com.evmedex.features.gamification.data.repository

import com.evmedex.features.gamification.data.datasource.BadgeDatasource
import com.evmedex.features.gamification.data.mapper.toBadge
import com.evmedex.features.gamification.domain.model.Badge
import com.evmedex.features.gamification.domain.repository.BadgeRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class BadgeRepositoryImpl @Inject constructor(
    private val languageDatasource: LanguageDatasource,
    private val badgeDatasource: BadgeDatasource
) : BadgeRepository {

    override fun getBadges(): Flow<List<Badge>> {
        // combine waits until both flows have emitted, then re-maps the whole list whenever either
        // the language or the badge list changes. distinctUntilChanged drops a result equal to the
        // previous one.
        return languageDatasource.currentLanguage
            .combine(
                flow = badgeDatasource.getBadges()
            )
            { language, badges ->  badges.map { badge -> badge.toBadge(language) }  }
            .distinctUntilChanged()
    }

    /**
     * The language is read once here, so the returned Badge does not follow later language
     * changes.
     */
    override suspend fun getBadgeByRule(rule: String): Badge {
        return badgeDatasource
            .getBadgeByRule(rule)
            .toBadge(languageDatasource.currentLanguage.value)
    }

    override suspend fun unlockBadge(rule: String) {
        badgeDatasource.unlockBadge(rule)
    }

    /**
     * Each unlocked badge is mapped with the language that is current at the moment it is emitted.
     */
    override fun observeBadgeUnlocked(): Flow<Badge> {
        return badgeDatasource
            .getBadgeUnlockedFlow()
            .map { it.toBadge(languageDatasource.currentLanguage.value) }
    }

}
