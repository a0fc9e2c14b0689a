/*
 * Room relation result joining a badge to the translation rows matching its name_key, and, as a
 * separate list, its description_key; an unmatched key gives an empty list.
 */
package com.evmedex.mhf.core.common.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class BadgeEntityWithTranslations(
    @Embedded
    val badgeEntity: BadgeEntity,
    @Relation(parentColumn = "name_key", entityColumn = "messageKey")
    val nameKeyTranslations: List<TranslationEntity>,
    @Relation(parentColumn = "description_key", entityColumn = "messageKey")
    val descriptionKeyTranslations: List<TranslationEntity>,
)
