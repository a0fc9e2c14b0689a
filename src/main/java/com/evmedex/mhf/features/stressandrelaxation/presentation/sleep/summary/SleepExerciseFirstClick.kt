/*
 * Passes the first row item's id, type value, and whether it has a video URL to onExerciseClick.
 * The row must not be empty.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise

internal fun SleepExerciseFirstClick(
    onExerciseClick: (Int, String, Boolean) -> Unit,
    rowItems: List<QuickRelaxationExercise>
) {
    onExerciseClick(
        rowItems[0].id,
        rowItems[0].type.value,
        rowItems[0].videoUrl != null,
    )
}
