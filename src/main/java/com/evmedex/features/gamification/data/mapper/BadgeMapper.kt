/*
 * Converts badge and level database entities, loaded with their translation lists, into domain
 * models localised for a given language code.
 */
package com.evmedex.features.gamification.data.mapper

import com.evmedex.features.gamification.domain.model.Badge
import com.evmedex.features.gamification.domain.model.BadgeRules
import com.evmedex.features.gamification.domain.model.Level
import com.evmedex.mhf.core.common.data.local.entities.BadgeEntityWithTranslations
import com.evmedex.mhf.core.common.data.local.entities.LevelEntityWithTranslations
import com.evmedex.mhf.core.common.data.utils.getTranslation

/**
 * Name and description are looked up with getTranslation in the entity's translation lists, with
 * the entity's raw key passed as default. rules uses enum valueOf, which throws
 * IllegalArgumentException if the stored string is not exactly the name of a BadgeRules constant.
 */
internal fun BadgeEntityWithTranslations.toBadge(languageCode: String): Badge {
    return Badge(
        id = badgeEntity.id,
        name = nameKeyTranslations.getTranslation(
            languageCode = languageCode,
            default = badgeEntity.nameKey
        ),
        imageName = badgeEntity.imageName,
        description = descriptionKeyTranslations.getTranslation(
            languageCode = languageCode,
            default = badgeEntity.descriptionKey
        ),
        rules = BadgeRules.valueOf(badgeEntity.rules),
        isUnlocked = badgeEntity.unlocked)
}

/**
 * Only the level name is translated; the level number and both point counts are copied as stored.
 */
internal fun LevelEntityWithTranslations.toLevel(languageCode: String): Level {
    return Level(
        level = levelEntity.level,
        name = nameKeyTranslations.getTranslation(
            languageCode = languageCode,
            default = levelEntity.name
        ),
        requiredPoint = levelEntity.requiredPoints,
        point = levelEntity.points
    )
}
