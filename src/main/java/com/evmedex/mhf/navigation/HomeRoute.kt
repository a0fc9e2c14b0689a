/*
 * Registers a nested navigation graph under MainRoute, which starts at DashboardMainRoute and has
 * two destinations. The dashboard callbacks turn user choices into navigate calls on the shared
 * root controller, and some of those targets are routes from other graphs. The recommendation
 * destination declares the axe string argument that matches the path built by createRoute. Its
 * back action pops the stack.
 */
package com.evmedex.mhf.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.evmedex.features.home.presentation.dashboad.DashboardScreenRoot
import com.evmedex.features.home.presentation.environment.recommendation.ELearningRecommendationScreenRoot

/**
 * Builds the home (dashboard / main) navigation subgraph.
 *
 * This graph includes:
 * - **Dashboard**
 * - **Environment recommendations**
 *
 * Routes:
 * - DashboardMainRoute
 * - ELearningRecommendationRoute
 *
 * @param navController Root NavHostController used for cross-graph navigation.
 */
fun NavGraphBuilder.onDashboardNavGraph(navController: NavHostController) {
    // Because the graph is nested, navigating to MainRoute.route lands on DashboardMainRoute, its
    // start destination.
    navigation(
        startDestination = DashboardRoute.DashboardMainRoute.route,
        route = DashboardRoute.MainRoute.route
    ){
        /* ---------------- DASHBOARD ---------------- */

        composable(
            route = DashboardRoute.DashboardMainRoute.route

        ) {
            // Each callback only calls navigate on the root controller, so every target route must
            // be registered in the same NavHost, as the other feature graphs are.
            DashboardScreenRoot(
                goToNutrition = {
                    navController.navigate(NutritionProfileRoute.NutritionProfile.route)
                },
                goToPhysicalActivity = {
                    navController.navigate(PhysicalActivityRoute.PhysicalActivity.route)
                },
                goToPhysicalStress = {
                    navController.navigate(StressAndSleepRoute.StressTrendAndSummaryRoute.route)
                },
                goToPhysicalSleep = {
                    navController.navigate(StressAndSleepRoute.SleepTrendAndSummaryRoute.route)
                },
                goToElearning = { axe ->
                    navController.navigate(
                        DashboardRoute.ELearningRecommendationRoute.createRoute(axe)
                    )
                },
                navigateToAxe = { thematicAxis ->
                    when {
                        // The checks run in order and match substrings, so an axis containing both
                        // "INITIAL" and "FOLLOW_UP" goes to Primary, and an axis matching none
                        // navigates nowhere.
                        thematicAxis.contains("INITIAL") -> navController.navigate(BilanRoute.Primary.route)
                        thematicAxis.contains("SECONDAIRE") -> navController.navigate(
                            BilanRoute.Secondary.create(thematicAxis,true)
                        )

                        thematicAxis.contains("FOLLOW_UP") -> navController.navigate(
                            BilanRoute.Followup.create(thematicAxis,true)
                        )
                    }
                }
            )
        }

        /* ---------------- RECOMMENDATION ---------------- */

        composable(
            route = DashboardRoute.ELearningRecommendationRoute.route,
            arguments = listOf(
                navArgument(DashboardRoute.ARG_AXE) {
                    // Declared as a string so the {ARG_AXE} segment built by createRoute is parsed
                    // into the back stack entry's arguments; this lambda does not read it itself.
                    type = NavType.StringType
                }
            )
        ) {  backStackEntry ->
            ELearningRecommendationScreenRoot(
                onBackClick = {
                    navController.popBackStack()
                },
            )
        }
    }
}
