/*
 * Defines the serializable route objects for the physical activity screens, each exposing its
 * navigation path through the route property required by Routes.
 */
package com.evmedex.mhf.navigation

import kotlinx.serialization.Serializable

sealed interface PhysicalActivityRoute: Routes {

    @Serializable
    data object PhysicalActivity: PhysicalActivityRoute {
        override val route = "physicalActivity"
    }

    @Serializable
    data object Main: PhysicalActivityRoute {
        override val route = "physicalActivity/main"
    }

    @Serializable
    data object PhysicalActivityExercises: PhysicalActivityRoute {
        /**
         * The braced segment is a placeholder that createRoute fills in, and its name must match
         * ARG_EXERCISE_CATEGORY for the navigation argument to bind.
         */
        override val route = "physicalActivity/exercises/{$ARG_EXERCISE_CATEGORY}"

        fun createRoute(exerciseCategory: String) =
            "physicalActivity/exercises/$exerciseCategory"
    }

    @Serializable
    data object PhysicalActivityHistoryForm: PhysicalActivityRoute {
        override val route = "physicalActivity/history/form"
    }

    companion object {
        const val ARG_EXERCISE_CATEGORY = "physicalActivityDemoExerciseCategory"
    }
}
