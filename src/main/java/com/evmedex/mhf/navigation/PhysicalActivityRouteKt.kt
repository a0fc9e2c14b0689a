/*
 * Builds the nested navigation graph for physical activity: a main trend-and-summary screen, an
 * exercises screen keyed by a category argument, and a form for adding history. The main screen's
 * callbacks turn user actions into navigate calls on the shared NavHostController, several of them
 * leaving this graph for bilan and coaching routes. Each sub-screen goes back by popping the back
 * stack. The JvmName annotation fixes the name of the Java class that holds this extension
 * function.
 */
@file:JvmName("PhysicalActivityRouteKt")

package com.evmedex.mhf.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.evmedex.features.bilan.domain.models.BilanCategoryKind
import com.evmedex.features.bilan.domain.models.toSecondaryKindName
import com.evmedex.features.physicalactivity.presentation.PhysicalActivityTrendAndSummaryScreenRoot
import com.evmedex.features.physicalactivity.presentation.form.AddPhysicalActivityFormScreenRoot
import com.evmedex.features.physicalactivity.presentation.summary.demo.DemoPhysicalActivityExercisesScreenRoot

/**
 * Every callback below navigates or pops through the navController passed in, so it should be the
 * controller of the NavHost that this graph is built into.
 */
internal fun NavGraphBuilder.onPhysicalActivityNavGraph(navController: NavHostController) {
    // The graph is registered under the route string callers navigate to ("physicalActivity").
    navigation(
        startDestination = PhysicalActivityRoute.Main.route,
        route = PhysicalActivityRoute.PhysicalActivity.route
    ) {
        // Main is the graph's start destination. A category picked here is appended to the
        // exercises path by createRoute, restart and program both open bilan routes with fromDash
        // set to true, and coaching passes 3 to CoachingRoute.Main.createRoute.
        composable(route = PhysicalActivityRoute.Main.route) {
            // onBackClick pops the back stack instead of navigating, so it returns to whatever
            // screen opened this graph.
            PhysicalActivityTrendAndSummaryScreenRoot(
                onAddClicked = {
                    navController.navigate(PhysicalActivityRoute.PhysicalActivityHistoryForm.route)
                },
                onCategoryClick = { exerciseCategory ->
                    navController.navigate(
                        PhysicalActivityRoute.PhysicalActivityExercises.createRoute(
                            exerciseCategory
                        )
                    )
                },
                onBackClick = { navController.popBackStack() },
                onRestartSecondaryClicked = {
                    navController.navigate(
                        BilanRoute.Secondary.create(
                            categoryType = BilanCategoryKind.ACTIVITE_PHYSIQUE.toSecondaryKindName(),
                            fromDash = true
                        )
                    )
                },
                goToProgram = {
                    navController.navigate(
                        BilanRoute.SecondarySurveyPhysicalActivityFirstRecommendation.create(
                            fromDash = true
                        )
                    )
                },
                goToProfiles = {
                    navController.navigate(BilanRoute.PhysicalActivityProfile(it))
                },
                goToCoaching = {
                    navController.navigate(
                        CoachingRoute.Main.createRoute(
                            3
                        )
                    )
                }
            )
        }

        // The category sits in the path as a placeholder, so this destination matches a single
        // segment after exercises/ and declares that segment as an argument.
        composable(
            route = PhysicalActivityRoute.PhysicalActivityExercises.route,
            arguments = listOf(
                navArgument(PhysicalActivityRoute.ARG_EXERCISE_CATEGORY) {
                    // The category is read as a string, and the screen root below is not given it
                    // as a parameter.
                    type = NavType.StringType
                }
            )) {
            DemoPhysicalActivityExercisesScreenRoot(
                onNavigationBack = { navController.popBackStack() }
            )
        }

        // Reached from onAddClicked; it takes no arguments, so its route is a plain path.
        composable(route = PhysicalActivityRoute.PhysicalActivityHistoryForm.route) {
            // Back pops the form off the stack, which returns to the screen beneath it.
            AddPhysicalActivityFormScreenRoot(
                onBack = {navController.popBackStack()}
            )
        }
    }
}
