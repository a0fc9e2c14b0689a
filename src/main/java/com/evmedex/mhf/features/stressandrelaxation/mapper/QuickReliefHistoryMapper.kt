/*
 * Converts quick relief exercise history records between the domain model and the local database
 * entity, copying id, mood, exercise id and date field for field in either direction.
 */
package com.evmedex.mhf.features.stressandrelaxation.mapper

import com.evmedex.mhf.core.common.data.local.entities.QuickReliefExerciseHistoryEntity
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseHistory

/**
 * Neither direction transforms a field, so values keep their types and contents unchanged.
 */
fun QuickReliefExerciseHistory.toQuickReliefExerciseHistoryEntity(): QuickReliefExerciseHistoryEntity {
    return QuickReliefExerciseHistoryEntity(
        id = id,
        mood = mood,
        reliefExerciseId = reliefExerciseId,
        date = date
    )
}

fun QuickReliefExerciseHistoryEntity.toQuickReliefExerciseHistory(): QuickReliefExerciseHistory {
    return QuickReliefExerciseHistory(
        id = id,
        mood = mood,
        reliefExerciseId = reliefExerciseId,
        date = date
    )
}
