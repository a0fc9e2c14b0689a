/*
 * Builds the QuickReliefMusic domain model either from a music row joined with its translations or
 * from the bare entity. Both paths copy the URLs, exercise id and timestamps unchanged, and differ
 * only in how title is filled.
 */
package com.evmedex.mhf.features.stressandrelaxation.mapper

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicEntity
import com.evmedex.mhf.core.common.data.local.entities.QuickReliefMusicWithTranslations
import com.evmedex.mhf.core.common.data.utils.getTranslation
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefMusic

/**
 * title comes from getTranslation, called with languageCode and with the row's titleKey as the
 * key.
 */
fun QuickReliefMusicWithTranslations.toDomain(languageCode: String): QuickReliefMusic {
    return QuickReliefMusic(
        id = exercise.id,
        title = titleTranslation.getTranslation(languageCode, exercise.titleKey),
        audioUrl = exercise.audioUrl,
        iconUrl = exercise.iconUrl,
        mediaUrl = exercise.mediaUrl,
        quickReliefExerciseId = exercise.quickReliefExerciseId,
        createdAt = exercise.createdAt,
        updatedAt = exercise.updatedAt,
        animationUrl = exercise.animationUrl
    )
}
/**
 * With no translations at hand, title is set to the raw titleKey itself, not to translated text.
 */
fun QuickReliefMusicEntity.toDomain(): QuickReliefMusic {
    return QuickReliefMusic(
        id = id,
        title = titleKey,
        audioUrl = audioUrl,
        iconUrl = iconUrl,
        mediaUrl = mediaUrl,
        quickReliefExerciseId = quickReliefExerciseId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        animationUrl = animationUrl
    )
}
