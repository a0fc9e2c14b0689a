package com.evmedex.mhf.navigation

import com.evmedex.mhf.features.stressandrelaxation.presentation.model.ExerciseNavigationModel
import kotlinx.serialization.Serializable

sealed interface StressAndSleepRoute : Routes {

    @Serializable
    data object StressTrendAndSummaryRoute : StressAndSleepRoute {
        override val route: String = "Stress"
    }

    @Serializable
    data object SleepTrendAndSummaryRoute : StressAndSleepRoute {
        override val route: String = "Sleep"
    }

    @Serializable
    data object AddSleep : StressAndSleepRoute {
        override val route = "Sleep/AddSleep"
    }

    @Serializable
    data object Exercise : StressAndSleepRoute {
        override val route: String = "StressAndSleepRoute/{$ARG_EXERCISE_NAVIGATION_MODEL}"

        /**
         * The model is inserted through its toString(), so that text fills
         * {exerciseNavigationModel}. It must stay a single path segment, or the pattern above will
         * not match.
         */
        fun createRoute(exerciseNavigationModel: ExerciseNavigationModel) =
            "StressAndSleepRoute/$exerciseNavigationModel"
    }

    @Serializable
    data object VideoExercise : StressAndSleepRoute {
        override val route: String = "StressAndSleepRoute/video/{$ARG_EXERCISE_NAVIGATION_MODEL}"

        fun createRoute(exerciseNavigationModel: ExerciseNavigationModel) =
            "StressAndSleepRoute/video/$exerciseNavigationModel"
    }


    @Serializable
    data object ExerciseIntro : StressAndSleepRoute {
        override val route: String = "StressAndSleepRoute/intro/{$ARG_EXERCISE_ID}"

        /**
         * Fills the {exerciseId} placeholder, e.g. createRoute(7) gives
         * "StressAndSleepRoute/intro/7".
         */
        fun createRoute(exerciseId: Int) = "StressAndSleepRoute/intro/$exerciseId"
    }
    @Serializable
    data object MusicExerciseIntro : StressAndSleepRoute {
        override val route: String = "StressAndSleepRoute/music/intro/{$ARG_EXERCISE_ID}"

        fun createRoute(exerciseId: Int) = "StressAndSleepRoute/music/intro/$exerciseId"
    }
    @Serializable
    data object ExerciseDone : StressAndSleepRoute {
        override val route: String = "StressAndSleepRoute/done/{$ARG_EXERCISE_ID}"

        fun createRoute(exerciseId: Int) = "StressAndSleepRoute/done/$exerciseId"
    }

    /**
     * The route templates take their placeholder names from these constants, so reading an
     * argument by the same constant matches its template.
     */
    companion object {
        const val ARG_EXERCISE_ID = "exerciseId"
        const val ARG_EXERCISE_NAVIGATION_MODEL = "exerciseNavigationModel"
    }
}
