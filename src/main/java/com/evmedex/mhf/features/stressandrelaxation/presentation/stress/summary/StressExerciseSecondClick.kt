/*
 * Binds the second exercise of a row to a shared click callback as a no-argument function.
 */
package com.evmedex.mhf.features.stressandrelaxation.presentation.stress.summary

import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickRelaxationExercise

internal class StressExerciseSecondClick(
    private val onExerciseClick: (Int, String, Boolean) -> Unit,
    private val rowItems: List<QuickRelaxationExercise>
): () -> Unit {
    override fun invoke() {
        // Needs at least two items; the Boolean is true only when that exercise has a video URL.
        onExerciseClick(rowItems[1].id, rowItems[1].type.value, rowItems[1].videoUrl != null)
    }
}
