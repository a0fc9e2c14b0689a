/*
 * Defines the nutrition feature's route strings and builds its nested graph, which starts on the
 * tracker screen. From the tracker the user can open the form, the hydration entry, the survey,
 * the profile, or a secondary bilan. The form, hydration and survey screens each lead on to a
 * result screen. Placeholders in each route pattern are filled by the matching createRoute and
 * read back under the argument keys in the companion. Moving forward to a result pops the input
 * screen, and the done and close actions pop back to the tracker.
 */
package com.evmedex.mhf.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.toSecondaryKindName
import com.evmedex.features.nutrision.presentation.form.FormNutritionMainRoot
import com.evmedex.features.nutrision.presentation.hydration.AddHydrationScreenRoot
import com.evmedex.features.nutrision.presentation.hydration.result.HydrationResultScreenRoot
import com.evmedex.features.nutrision.presentation.result.NutritionResultScreenRoot
import com.evmedex.features.nutrision.presentation.main.NutritionMainScreenRoot
import com.evmedex.features.nutrision.presentation.survey.NutritionHistorySurveyRoot
import kotlinx.serialization.Serializable

interface NutritionRoute : Routes {
    /**
     * Argument keys: each must equal the placeholder name in its route pattern and the name given
     * to navArgument below. The value of ARG_NUTRITION_HISTORY_ID is its own name, which is the
     * literal the AddNutrition argument is declared with.
     */
    companion object {
        const val ARG_BEVERAGE_QUANTITY = "beverageQuantity"
        const val ARG_NUTRITION_SCORE = "nutritionScore"
        const val ARG_NUTRITION_SOURCE = "nutritionSource"
        const val ARG_NUTRITION_HISTORY_ID = "ARG_NUTRITION_HISTORY_ID"
    }

    @Serializable
    data object NutritionMainRoute : NutritionRoute {
        override val route: String
            get() = "NutritionMainRoute"
    }

    @Serializable
    data object NutritionHistorySurvey : NutritionRoute {
        override val route: String
            get() = "NutritionHistorySurvey"
    }

    @Serializable
    data object AddNutrition : NutritionRoute {
        override val route: String
            get() = "AddNutrition/{$ARG_NUTRITION_HISTORY_ID}"

        /**
         * Inserts the history id as is, for example createRoute("42") gives "AddNutrition/42".
         */
        fun createRoute(id: String): String =
            "AddNutrition/$id"
    }

    @Serializable
    data object NutritionResult : NutritionRoute {
        override val route: String
            get() = "AddNutrition/result/{$ARG_NUTRITION_SOURCE}/{$ARG_NUTRITION_SCORE}"

        /**
         * The segments run source then score, the reverse of the parameter order: createRoute(7,
         * "form") gives "AddNutrition/result/form/7".
         */
        fun createRoute(score: Int, source: String): String =
            "AddNutrition/result/$source/$score"
    }

    @Serializable
    data object AddHydration : NutritionRoute {
        override val route: String
            get() = "AddHydration"
    }

    @Serializable
    data object HydrationResult : NutritionRoute {
        override val route: String
            get() = "AddHydration/result/{$ARG_BEVERAGE_QUANTITY}"

        /**
         * createRoute(250) gives "AddHydration/result/250", which the HydrationResult destination
         * parses back into an Int.
         */
        fun createRoute(beverageQuantity: Int): String =
            "AddHydration/result/${beverageQuantity}"
    }

    @Serializable
    data object NutritionTracker : NutritionRoute {
        override val route: String
            get() = "NutritionTracker"
    }
}

fun NavGraphBuilder.onNutritionNavGraph(
    navController: NavHostController,
) {
    // A data object's toString returns the object's name, so these values equal the
    // NutritionTracker and NutritionMainRoute route strings.
    navigation(
        startDestination = NutritionRoute.NutritionTracker.toString(),
        route = NutritionRoute.NutritionMainRoute.toString()
    ) {
        composable(NutritionRoute.NutritionTracker.route) {
            // The id handed to navigateToNutrition becomes the AddNutrition path segment. The
            // profile destination belongs to the separate profile graph, whose finish step comes
            // back here through NutritionMainRoute.
            NutritionMainScreenRoot(
                navigateToNutrition = {
                    navController.navigate(NutritionRoute.AddNutrition.createRoute(it))
                },
                navigateToHydration = {
                    navController.navigate(NutritionRoute.AddHydration.route)
                },
                navigateToQuestionnaire = {
                    navController.navigate(NutritionRoute.NutritionHistorySurvey.route)
                },
                navigateToProfile = {
                    navController.navigate(NutritionProfileRoute.NutritionProfile.route)
                },
                onNavigationBack = {
                    navController.popBackStack()
                },
                onRestartSecondaryClicked = {
                    navController.navigate(
                        BilanRoute.Secondary.create(BilanCategoryKind.NUTRITION_ADULTE.toSecondaryKindName(),true)
                    )
                }
            )
        }

        composable(NutritionRoute.AddHydration.route) {
            AddHydrationScreenRoot(
                onHydrationAdded = {
                    navController.navigate(NutritionRoute.HydrationResult.createRoute(it)) {
                        // Removing the hydration form means Back from the result goes to the
                        // screen below it, the tracker when the form was opened from there.
                        popUpTo(NutritionRoute.AddHydration.route) { inclusive = true }
                    }
                },
                onBack = {
                    navController.popBackStack()
                }
            )
        }

        // The quantity is declared IntType, so its path segment is parsed as an Int before the
        // result screen reads it.
        composable(
            route = NutritionRoute.HydrationResult.route,
            arguments = listOf(navArgument("beverageQuantity") { type = NavType.IntType })
        ) {
            // Popping to the tracker with inclusive false clears every entry above it but keeps
            // the tracker itself.
            HydrationResultScreenRoot(
                onDoneClick = {
                    navController.popBackStack(
                        route = NutritionRoute.NutritionTracker.route,
                        inclusive = false
                    )
                }
            )
        }

        composable(
            route = NutritionRoute.AddNutrition.route,
            arguments = listOf(navArgument("ARG_NUTRITION_HISTORY_ID") {
                // Declared as a String, matching the String id that createRoute takes.
                type = NavType.StringType
            })
        ) {
            // Form results pass "form" as the source segment, while survey results pass "survey",
            // so NutritionResult receives the same score route from both flows.
            FormNutritionMainRoot(
                onNutritionHistoryAdded = {
                    navController.navigate(NutritionRoute.NutritionResult.createRoute(it, "form")) {
                        // popUpTo is given the route pattern with its placeholder, so it removes
                        // the form entry whatever id it was opened with; leaving for the survey
                        // does the same.
                        popUpTo(NutritionRoute.AddNutrition.route) { inclusive = true }
                    }
                },
                onNavigateToSurvey = {
                    navController.navigate(NutritionRoute.NutritionHistorySurvey.route) {
                        popUpTo(NutritionRoute.AddNutrition.route) { inclusive = true }
                    }
                },
                onNavigateBack = {
                    navController.popBackStack(
                        route = NutritionRoute.NutritionTracker.route,
                        inclusive = false
                    )
                }
            )
        }

        // Only the score is declared, as an Int. The source segment has no declared argument, so
        // it stays a plain string.
        composable(NutritionRoute.NutritionResult.route, arguments = listOf(navArgument(
            "nutritionScore"
        ) { type = NavType.IntType })) {
            NutritionResultScreenRoot(
                onDoneClick = {
                    navController.popBackStack(
                        route = NutritionRoute.NutritionTracker.route,
                        inclusive = false
                    )
                }
            )
        }
        // The survey can be reached from the tracker or from the form. Because the form entry is
        // already popped when the survey opens, closing it lands on the tracker either way.
        composable(NutritionRoute.NutritionHistorySurvey.route) {
            NutritionHistorySurveyRoot(
                closeSurvey = {
                    navController.popBackStack(
                        route = NutritionRoute.NutritionTracker.route,
                        inclusive = false
                    )
                },
                goToResult = {
                    navController.navigate(NutritionRoute.NutritionResult.createRoute(it, "survey")) {
                        // Removing the survey entry means that leaving the result screen never
                        // reopens a survey that has already been answered.
                        popUpTo(NutritionRoute.NutritionHistorySurvey.route) { inclusive = true }
                    }
                }
            )
        }
    }
}
