/*
 * Declares the string routes for the stress, sleep and quick-relief exercise screens and registers
 * a composable destination for each in a navigation graph. Each route object holds a template
 * whose braces name an argument, and its createRoute fills that slot for navigate. The flow runs
 * from a stress or sleep summary to an exercise intro, then to a plain or video exercise, then to
 * a done screen, and back to a summary. Most forward moves use popUpTo with inclusive = true to
 * drop the screen being left, so the back stack does not collect finished exercise steps.
 */
package com.evmedex.mhf.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.toSecondaryKindName
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseDoneScreenRoot
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExerciseIntroScreenRoot
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefExercisesExerciseScreenRoot
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefSleepExerciseIntroScreenRoot
import com.evmedex.mhf.features.stressandrelaxation.presentation.exercice.QuickReliefVideoExerciseScreenRoot
import com.evmedex.mhf.features.stressandrelaxation.presentation.model.ExerciseNavigationModel
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.SleepTrendAndSummaryScreen
import com.evmedex.mhf.features.stressandrelaxation.presentation.sleep.form.AddSleepScreenRoot
import com.evmedex.mhf.features.stressandrelaxation.presentation.stress.StressTrendAndSummaryScreen
import kotlinx.serialization.Serializable

/**
 * Sealed, so every destination of this flow is one of the objects below, and each must supply the
 * route string that a composable registration is keyed on.
 */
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
        /**
         * The template has one argument segment after the prefix; the registration below reads it
         * as a string under ARG_EXERCISE_NAVIGATION_MODEL.
         */
        override val route: String = "StressAndSleepRoute/{$ARG_EXERCISE_NAVIGATION_MODEL}"

        /**
         * Embeds the model through string interpolation, so the path carries the model's toString
         * result, not a serialized form.
         */
        fun createRoute(exerciseNavigationModel: ExerciseNavigationModel) =
            "StressAndSleepRoute/$exerciseNavigationModel"
    }

    @Serializable
    data object VideoExercise : StressAndSleepRoute {
        /**
         * The literal video segment keeps this path apart from the plain exercise path, so the two
         * screens receive the same kind of argument at different destinations.
         */
        override val route: String = "StressAndSleepRoute/video/{$ARG_EXERCISE_NAVIGATION_MODEL}"

        fun createRoute(exerciseNavigationModel: ExerciseNavigationModel) =
            "StressAndSleepRoute/video/$exerciseNavigationModel"
    }


    @Serializable
    data object ExerciseIntro : StressAndSleepRoute {
        override val route: String = "StressAndSleepRoute/intro/{$ARG_EXERCISE_ID}"

        /**
         * For example, createRoute(7) gives StressAndSleepRoute/intro/7, which matches the
         * template with exerciseId parsed as the Int 7.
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
     * These names must match both the braces in the templates and the literals passed to
     * navArgument, or the argument is not found.
     */
    companion object {
        const val ARG_EXERCISE_ID = "exerciseId"
        const val ARG_EXERCISE_NAVIGATION_MODEL = "exerciseNavigationModel"
    }
}

/**
 * Takes the host controller that every callback below uses, so the graph only works while that
 * controller hosts it.
 */
fun NavGraphBuilder.onStressAndRelaxationNavGraph(
    navController: NavHostController
) {
    composable(route = StressAndSleepRoute.StressTrendAndSummaryRoute.route) {
        // remember keyed on navController keeps the same lambda across recompositions and makes a
        // new one only if the controller changes.
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        // With type MUSIC and hasVideo false the user goes to the music intro; MUSIC with a video,
        // or any other type, goes to the regular intro.
        val onExercise = remember(navController) {
            { idExercise: Int, exerciseType: String, hasVideo: Boolean ->
                // Music exercises without a video get their own intro screen
                if (exerciseType == "MUSIC" && hasVideo.not()) navController.navigate(
                    StressAndSleepRoute.MusicExerciseIntro.createRoute(idExercise)
                ) else navController.navigate(
                    StressAndSleepRoute.ExerciseIntro.createRoute(idExercise)
                )
            }
        }
        // Opens the secondary bilan for the stress category, and the fromDash flag is set to true.
        val onBilan = remember(navController) {
            {
                navController.navigate(
                    BilanRoute.Secondary.create(
                        categoryType = BilanCategoryKind.STRESS.toSecondaryKindName(),
                        fromDash = true
                    )
                )
            }
        }
        StressTrendAndSummaryScreen(
            onBackClick = onBack,
            onExerciseClick = onExercise,
            onRestartSecondaryClicked = onBilan
        )
    }
    // The sleep summary offers the same exercise choice as the stress summary, plus adding a sleep
    // entry and opening coaching.
    composable(route = StressAndSleepRoute.SleepTrendAndSummaryRoute.route) {
        val onAddSleep = remember(navController) {
            { navController.navigate(StressAndSleepRoute.AddSleep.route) }
        }
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        val onExercise = remember(navController) {
            { idExercise: Int, exerciseType: String, hasVideo: Boolean ->
                if (exerciseType == "MUSIC" && hasVideo.not()) navController.navigate(
                    StressAndSleepRoute.MusicExerciseIntro.createRoute(idExercise)
                ) else navController.navigate(StressAndSleepRoute.ExerciseIntro.createRoute(idExercise))
            }
        }
        val onBilan = remember(navController) {
            {
                navController.navigate(
                    BilanRoute.Secondary.create(
                        categoryType = BilanCategoryKind.SOMMEIL.toSecondaryKindName(),
                        fromDash = true
                    )
                )
            }
        }
        // Passes a fixed indication id of 4 to the coaching route.
        val onCoaching = remember(navController) {
            { navController.navigate(CoachingRoute.Main.createRoute(indicationId = 4)) }
        }
        SleepTrendAndSummaryScreen(
            onAddClicked = onAddSleep,
            onBackClick = onBack,
            onExerciseClick = onExercise,
            onRestartSecondaryClicked = onBilan,
            goToCoaching = onCoaching
        )
    }
    // The literal exerciseId equals ARG_EXERCISE_ID, and IntType makes the argument an Int, so
    // createRoute must be given an Int id.
    composable(
        route = StressAndSleepRoute.ExerciseIntro.route,
        arguments = listOf(
            navArgument("exerciseId") { type = NavType.IntType }
        )
    ) {
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        // Picks the video or the plain exercise screen from isVideo and removes the intro while
        // navigating, so Back from the exercise skips the intro.
        val onExerciseSelected = remember(navController) {
            { exerciseNavigationModel: ExerciseNavigationModel ->
                if (exerciseNavigationModel.isVideo.not()) navController.navigate(
                    route = StressAndSleepRoute.Exercise.createRoute(
                        exerciseNavigationModel = exerciseNavigationModel,
                    )
                ) {
                    popUpTo(StressAndSleepRoute.ExerciseIntro.route) {
                        inclusive = true
                    }
                } else navController.navigate(
                    StressAndSleepRoute.VideoExercise.createRoute(
                        exerciseNavigationModel = exerciseNavigationModel,
                    )
                ) {
                    popUpTo(StressAndSleepRoute.ExerciseIntro.route) {
                        inclusive = true
                    }
                }
            }
        }
        QuickReliefExerciseIntroScreenRoot(
            onNavigateBack = onBack,
            onStartExercise = onExerciseSelected
        )
    }
    // The model argument is read as a plain string, so the screen gets back whatever toString
    // produced in createRoute.
    composable(
        route = StressAndSleepRoute.Exercise.route,
        arguments = listOf(
            navArgument("exerciseNavigationModel") { type = NavType.StringType },
        )
    ) {
        // Only the exact value STRESS returns to the stress summary; every other category string
        // goes to the sleep summary.
        val onCategorySelected = remember(navController) {
            { category: String ->
                if (category == "STRESS") {
                    navController.navigate(StressAndSleepRoute.StressTrendAndSummaryRoute.route) {
                        // Popping the exercise inclusively means Back from the summary does not
                        // reopen the exercise.
                        popUpTo(StressAndSleepRoute.Exercise.route) {
                            inclusive = true
                        }
                    }
                } else {
                    navController.navigate(StressAndSleepRoute.SleepTrendAndSummaryRoute.route) {
                        popUpTo(StressAndSleepRoute.SleepTrendAndSummaryRoute.route) {
                            inclusive
                        }
                        popUpTo(StressAndSleepRoute.Exercise.route) {
                            inclusive = true
                        }
                    }
                }
            }
        }
        // Replaces the exercise with the done screen, so the done screen sits directly above
        // whatever preceded the exercise.
        val onExerciseDone = remember(navController) {
            { exerciseId: Int ->
                navController.navigate(StressAndSleepRoute.ExerciseDone.createRoute(exerciseId = exerciseId)) {
                    popUpTo(StressAndSleepRoute.Exercise.route) {
                        inclusive = true
                    }
                }
            }
        }
        QuickReliefExercisesExerciseScreenRoot(
            onBack = onCategorySelected,
            onExerciseFinished = onExerciseDone,
        )
    }
    // Uses the same model argument name as the plain exercise route but at the video path.
    composable(
        route = StressAndSleepRoute.VideoExercise.route,
        arguments = listOf(
            navArgument("exerciseNavigationModel") { type = NavType.StringType },
        )
    ) {
        // Finishing a video always leads to the stress summary, whatever category the exercise
        // belongs to.
        val onFinish = remember(navController) {
            {
                navController.navigate(StressAndSleepRoute.StressTrendAndSummaryRoute.route) {
                    popUpTo(StressAndSleepRoute.VideoExercise.route) {
                        inclusive = true
                    }
                }
            }
        }
        // Does the same as the plain exercise's done callback, but pops the video destination
        // instead.
        val onExerciseDone = remember(navController) {
            { exerciseId: Int ->
                navController.navigate(StressAndSleepRoute.ExerciseDone.createRoute(exerciseId)) {
                    popUpTo(StressAndSleepRoute.VideoExercise.route) {
                        inclusive = true
                    }
                }
            }
        }
        QuickReliefVideoExerciseScreenRoot(
            onFinish = onFinish,
            onExerciseDone = onExerciseDone
        )
    }
    // Reached only from a summary when a MUSIC exercise has no video.
    composable(
        route = StressAndSleepRoute.MusicExerciseIntro.route,
        arguments = listOf(
            navArgument("exerciseId") { type = NavType.IntType }
        )
    ) {
        // Back on the music intro does not pop; it navigates forward to the sleep summary and
        // drops the intro.
        val onSleepTrend = remember(navController) {
            {
                navController.navigate(StressAndSleepRoute.SleepTrendAndSummaryRoute.route) {
                    popUpTo(StressAndSleepRoute.MusicExerciseIntro.route) {
                        inclusive = true
                    }
                }
            }
        }
        // Always opens the plain exercise screen, since this intro only serves exercises without a
        // video.
        val onExerciseSelected = remember(navController) {
            { exerciseNavigationModel: ExerciseNavigationModel ->
                navController.navigate(
                    route = StressAndSleepRoute.Exercise.createRoute(
                        exerciseNavigationModel = exerciseNavigationModel,
                    )
                ) {
                    popUpTo(StressAndSleepRoute.MusicExerciseIntro.route) {
                        inclusive = true
                    }
                }
            }
        }
        QuickReliefSleepExerciseIntroScreenRoot(
            onNavigateBack = onSleepTrend,
            onStartExercise = onExerciseSelected
        )
    }
    // Both the plain and video exercise screens arrive here with the exercise id as an Int.
    composable(
        route = StressAndSleepRoute.ExerciseDone.route,
        arguments = listOf(
            navArgument("exerciseId") { type = NavType.IntType },
        )
    ) {
        // Works like the exercise screen's category callback, except it always removes the done
        // screen with inclusive = true on both branches.
        val onCategorySelected = remember(navController) {
            { category: String ->
                if (category == "STRESS") {
                    navController.navigate(StressAndSleepRoute.StressTrendAndSummaryRoute.route) {
                        popUpTo(StressAndSleepRoute.ExerciseDone.route) {
                            inclusive = true
                        }
                    }
                } else {
                    navController.navigate(StressAndSleepRoute.SleepTrendAndSummaryRoute.route) {
                        popUpTo(StressAndSleepRoute.ExerciseDone.route) {
                            inclusive = true
                        }
                    }
                }
            }
        }
        QuickReliefExerciseDoneScreenRoot(
            onExerciseDone = onCategorySelected,
        )
    }
    // The form takes no arguments, so the plain route string is enough to reach it.
    composable(
        route = StressAndSleepRoute.AddSleep.route,
    ) {
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        // Back and a saved entry both just pop the form, so nothing here distinguishes them.
        val onCancel: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        // Leaving the form in either way returns to the screen below, usually the sleep summary
        // that opened it.
        AddSleepScreenRoot(onBack = onBack, onSleepHistoryAdded = onCancel)
    }
}
