/*
 * Converts a stored e-learning entity and its translations into the domain ELearning model for one
 * language code.
 */
package com.evmedex.features.home.data.mapper

import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe
import com.evmedex.common.domain.models.ElearningProfile
import com.evmedex.mhf.core.common.data.local.entities.ElearningEntityWithTranslation
import com.evmedex.mhf.core.common.data.utils.getTranslation

fun ElearningEntityWithTranslation.toDomain(languageCode: String): ELearning {
    // ELearningAxe.valueOf below throws IllegalArgumentException unless axe matches an entry name
    // exactly, case included.
    return ELearning(
        title = nameTranslationEntity.getTranslation(languageCode, elearningEntity.titleKey),
        imageLink = elearningEntity.imageUrl,
        videoLink = elearningEntity.link,
        profilExceptional = ElearningProfile.entries.find {
            // Picks the first ElearningProfile, in declaration order, whose name occurs anywhere
            // in profilExceptional, ignoring case. A null field or no match gives null.
            elearningEntity.profilExceptional?.contains(
                it.name,
                ignoreCase = true
            ) ?: false
        },
        axe = ELearningAxe.valueOf(elearningEntity.axe)
    )
}
