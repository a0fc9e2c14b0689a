/*
 * Registers the assessment flow as a nested navigation graph under the Bilan route, plus a helper
 * for leaving that flow. Most destinations are built by a factory given the controller and then
 * invoked with the composable scope and back-stack entry. String routes carry a required
 * categoryType path segment and an optional fromDash query flag. launchFeatureAfterSecondary
 * clears the whole Bilan graph from the back stack before opening a feature, either directly or
 * with the dashboard beneath it.
 */
package com.evmedex.mhf.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.evmedex.mhf.features.assessments.presentation.tracker.SecondaryResultsScreen
import com.evmedex.mhf.features.assessments.presentation.transition.SelfAssessmentStepMain

fun NavGraphBuilder.onBilanNavGraph(navController: NavHostController) {

    // Navigating to the Bilan route opens AssessmentStepsMain first; because every destination
    // below sits inside this graph, popping up to the Bilan route inclusively removes them all at
    // once.
    navigation(startDestination = BilanRoute.AssessmentStepsMain.route, route = BilanRoute.Bilan.route) {

        composable(BilanRoute.AssessmentStepsMain.route) {
            // A plain navigate pushes SelfAssessment on top, so pressing back returns to this
            // intro screen.
            SelfAssessmentStepMain(onStartEvaluation = { navController.navigate(BilanRoute.SelfAssessment.route) })
        }

        composable(BilanRoute.SelfAssessment.route) { SelfAssessmentDestination(navController)(this, it) }

        composable(BilanRoute.AssessmentFirstStep.route) { SelfAssessmentFirstStepDestination(navController)(this, it) }

        composable(BilanRoute.AssessmentSecondStep.route) { SelfAssessmentSecondStepDestination(navController)(this, it) }

        composable(BilanRoute.Primary.route) { BilanScreenDestination(navController)(this, it) }

        // secondary evaluation
        composable(
            "bilan/secondary/{categoryType}?fromDash={fromDash}",
            arguments = listOf(
                navArgument("categoryType") {
                    // categoryType is a path segment, so a route without it does not match this
                    // destination.
                    type = NavType.StringType
                },
                navArgument("fromDash") {
                    // fromDash is an optional query argument: "bilan/secondary/X" yields false
                    // through the default, while "bilan/secondary/X?fromDash=true" yields true.
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry -> BilanNavigationSecondaryContent(navController, backStackEntry) }

        // follow-up
        composable(
            "bilan/followup/{categoryType}?fromDash={fromDash}",
            arguments = listOf(
                navArgument("categoryType") {
                    type = NavType.StringType
                },
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry -> BilanFollowUpDestination(navController)(this, backStackEntry) }

        // satisfaction
        composable(
            "bilan/satisfaction/{categoryType}?fromDash={fromDash}",
            arguments = listOf(
                navArgument("categoryType") {
                    type = NavType.StringType
                },
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry -> BilanSatisfactionDestination(navController)(this, backStackEntry) }

        // results primary: the scores, then the recommendation
        composable(BilanRoute.PrimaryResults.route) { PrimaryResultsDestination(navController)(this, it) }

        // PHYSICAL ACTIVITY PROFILE (type-safe destination)
        composable<BilanRoute.PhysicalActivityProfile> { PhysicalActivityProfileDestination(navController)(this, it) }

        // Recommendations
        composable(BilanRoute.Recommendation.route) { RecommendationDestination(navController)(this, it) }

        // This route and the two after it take no categoryType, only the optional fromDash flag
        // with the same false default.
        composable(
            route = "bilan/secondary/physicalactivity/firstrecommendation?fromDash={fromDash}",
            arguments = listOf(
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { PhysicalActivityFirstStepDestination(navController)(this, it) }

        composable(
            route = "bilan/secondary/physicalactivity/secondrecommendation?fromDash={fromDash}",
            arguments = listOf(
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { PhysicalActivitySecondStepDestination(navController)(this, it) }

        composable(
            route = "bilan/secondary/physicalactivity/thirdrecommendation?fromDash={fromDash}",
            arguments = listOf(
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { PhysicalActivityThirdStepDestination(navController)(this, it) }

        // third evaluation
        composable(
            "bilan/secondary/third/{categoryType}?fromDash={fromDash}",
            arguments = listOf(
                navArgument("categoryType") {
                    type = NavType.StringType
                },
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry -> SelfAssessmentThirdStepDestination(navController)(this, backStackEntry) }

        // results secondary
        composable(
            "bilan/results/secondary/{categoryId}",
            arguments = listOf(
                navArgument("categoryId") {
                    // The id must parse as a Long to match; if the argument is absent, the screen
                    // receives 0L through the fallback below.
                    type = NavType.LongType
                }
            )
        ) { backStackEntry ->
            SecondaryResultsScreen(
                categoryId = backStackEntry.arguments?.getLong("categoryId") ?: 0L
            )
        }

    }
}

/**
 * Leaves the assessment flow for featureRoute, deciding what sits beneath the feature from
 * fromDash.
 */
internal fun launchFeatureAfterSecondary(navController: NavController, featureRoute: String, fromDash: Boolean) {
    if (fromDash) {
        // Launched from the dashboard: the Bilan graph is dropped and the feature replaces it, so
        // back returns to whatever preceded the graph.
        navController.navigate(featureRoute) { // alancement direct via Dashboard
            popUpTo(BilanRoute.Bilan.route) { inclusive = true }
            // launchSingleTop avoids stacking a second copy if the feature is already on top.
            launchSingleTop = true
        }
    } else {
        // navigation navbar puis feature
        navController.navigate(DashboardRoute.MainRoute.route) {
            popUpTo(BilanRoute.Bilan.route) { inclusive = true }
            launchSingleTop = true
            // restoreState brings back any saved state of the dashboard destination instead of
            // recreating it empty.
            restoreState = true
        }
        // This second navigate must run after the first so the feature is pushed above the
        // dashboard, and back from the feature lands on the dashboard.
        navController.navigate(featureRoute) {
            launchSingleTop = true
        }
    }
}
