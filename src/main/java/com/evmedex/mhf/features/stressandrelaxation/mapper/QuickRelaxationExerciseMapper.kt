package com.evmedex.mhf.features.stressandrelaxation.mapper

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseWithTranslations
import com.evmedex.mhf.core.common.data.utils.getTranslation
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseType
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefSectionType

/**
 * valueOf throws IllegalArgumentException unless type and sectionType exactly match an enum
 * constant name. replace changes every ".jpg" occurrence, and an image without ".jpg" gives
 * audioUrl equal to image.
 */
fun QuickReliefExerciseWithTranslations.toQuickRelaxationExercise(languageCode: String) : QuickRelaxationExercise{
    return QuickRelaxationExercise(
        id = exercise.id.toInt(),
        title = titleTranslation.getTranslation(languageCode, exercise.titleKey),
        description = descriptionTranslation.getTranslation(languageCode, exercise.descriptionKey),
        imageUrl = exercise.image,
        videoUrl = exercise.videoUrl,
        // The related audio shares the image's path with an .mp3 extension
        audioUrl = exercise.image.replace(".jpg", ".mp3"),
        animationUrl = exercise.animationUrl,
        durationInSeconds = exercise.duration?.toInt(),
        type = QuickReliefExerciseType.valueOf(exercise.type),
        iconUrl = exercise.iconUrl,
        quickReliefSectionType = QuickReliefSectionType.valueOf(exercise.sectionType)
    )
}
