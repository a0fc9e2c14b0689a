/*
 * The sealed set of events the demo exercises screen can emit, which lets a handler match them
 * exhaustively with a when expression: two carry an exercise, one a filter category, one a query
 * string, and two carry no data.
 */
package com.evmedex.features.physicalactivity.presentation.summary.demo

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.presentation.model.PhysicalActivityDemoFilterModel

sealed interface DemoPhysicalActivityExercisesAction {
    data class OnExerciseClicked(
        val physicalActivityDemoExercise: PhysicalActivityDemoExercise,
    ) : DemoPhysicalActivityExercisesAction

    data object OnCloseExercise : DemoPhysicalActivityExercisesAction

    data object OnNavigationBack : DemoPhysicalActivityExercisesAction

    /**
     * The category defaults to null, so this toggle can be created without any filter model.
     */
    data class OnCategoryToggle(
        val category: PhysicalActivityDemoFilterModel? = null,
    ) : DemoPhysicalActivityExercisesAction

    data class OnSearchQueryChange(
        val query: String,
    ) : DemoPhysicalActivityExercisesAction

    data class OnFavoriteClicked(
        val physicalActivityDemoExercise: PhysicalActivityDemoExercise,
    ) : DemoPhysicalActivityExercisesAction
}
