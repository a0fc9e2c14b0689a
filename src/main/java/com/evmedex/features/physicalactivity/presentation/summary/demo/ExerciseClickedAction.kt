/*
 * Wraps one demo exercise and a callback as a no-argument function; each call sends
 * OnExerciseClicked carrying that exercise to the callback.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import kotlin.Unit

class ExerciseClickedAction(
    private val onAction: (DemoPhysicalActivityExercisesAction) -> Unit,
    private val item: PhysicalActivityDemoExercise) : () -> Unit {
    override fun invoke() {
        onAction(DemoPhysicalActivityExercisesAction.OnExerciseClicked(item))
    }
}
