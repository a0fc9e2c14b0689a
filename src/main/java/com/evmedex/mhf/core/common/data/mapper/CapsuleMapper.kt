/*
 * Turns a capsule row and its loaded translation lists into the domain Capsule for one language.
 */
package com.evmedex.mhf.core.common.data.mapper

import com.evmedex.common.domain.models.Capsule
import com.evmedex.mhf.core.common.data.local.entities.CapsuleEntityWithTranslations
import com.evmedex.mhf.core.common.data.utils.getTranslation

/**
 * order comes from the caller, not the row; the description falls back to its raw key when
 * getTranslation returns null.
 */
fun CapsuleEntityWithTranslations.toCapsule(
    language: String,
    order: Int
): Capsule = Capsule(
    id = this.capsule.id,
    title = this.titleTranslations.getTranslation(language, this.capsule.titleKey),
    description = this.descriptionTranslations.getTranslation(language, this.capsule.descriptionKey)
        ?: this.capsule.descriptionKey,
    type = this.capsule.type,
    order = order,
    isSeen = this.capsule.isSeen
)
