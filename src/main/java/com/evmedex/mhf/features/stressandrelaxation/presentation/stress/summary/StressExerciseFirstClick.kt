/*
 * Binds the first exercise of a row to a shared click callback as a no-argument function.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise

internal class StressExerciseFirstClick(
    private val onExerciseClick: (Int, String, Boolean) -> Unit,
    private val rowItems: List<QuickRelaxationExercise>
): () -> Unit {
    override fun invoke() {
        // Needs a non-empty list; the Boolean is true only when that exercise has a video URL.
        onExerciseClick(rowItems[0].id, rowItems[0].type.value, rowItems[0].videoUrl != null)
    }
}
