/*
 * Passes the second row item's id, type value, and video presence to onExerciseClick. The row
 * needs at least two items.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.summary

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise

internal fun SleepExerciseSecondClick(
    onExerciseClick: (Int, String, Boolean) -> Unit,
    rowItems: List<QuickRelaxationExercise>
) {
    onExerciseClick(
        rowItems[1].id,
        rowItems[1].type.value,
        rowItems[1].videoUrl != null,
    )
}
