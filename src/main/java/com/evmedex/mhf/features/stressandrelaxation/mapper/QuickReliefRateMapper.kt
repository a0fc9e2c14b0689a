/*
 * Turns a quick relief exercise rating into a local database row.
 */
package com.evmedex.mhf.features.stressandrelaxation.mapper

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefRateEntity
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseRate

fun QuickReliefExerciseRate.toLocalEntity(): QuickReliefRateEntity {
    // isLiked is set to true for every rate converted here, and reliefExerciseId becomes
    // quickReliefExerciseId.
    return QuickReliefRateEntity(
        id = id,
        isLiked = true,
        quickReliefExerciseId = reliefExerciseId,
        userId = userId
    )
}
