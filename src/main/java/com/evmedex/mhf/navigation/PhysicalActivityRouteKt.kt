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

internal fun NavGraphBuilder.onPhysicalActivityNavGraph(navController: NavHostController) {
    // The start destination and the Main composable both use toString(), which for a data object
    // is its simple name, so the two must stay in step.
    navigation(
        startDestination = PhysicalActivityRoute.Main.toString(),
        route = PhysicalActivityRoute.PhysicalActivity.toString()
    ) {
        composable(route = PhysicalActivityRoute.Main.toString()) {
            // onBack pops the back stack instead of navigating, so it returns to whatever screen
            // opened this graph.
            PhysicalActivityTrendAndSummaryScreenRoot(
                onAddPhysicalActivity = {
                    navController.navigate(PhysicalActivityRoute.PhysicalActivityHistoryForm.route)
                },
                onDemoExercisesClick = { exerciseCategory ->
                    navController.navigate(
                        PhysicalActivityRoute.PhysicalActivityExercises.createRoute(
                            exerciseCategory
                        )
                    )
                },
                onBack = { navController.popBackStack() },
                onPerformNewPhysicalActivityBilanClick = {
                    navController.navigate(
                        BilanRoute.Secondary.create(
                            category = BilanCategoryKind.ACTIVITE_PHYSIQUE.toSecondaryKindName(),
                            isAdditionalBilan = true
                        )
                    )
                },
                onConsultSurveyRecommendationClick = {
                    navController.navigate(
                        BilanRoute.SecondarySurveyPhysicalActivityFirstRecommendation.create(
                            redirectToCallForAppointment = true
                        )
                    )
                },
                onNavigateToProfile = {
                    navController.navigate(BilanRoute.PhysicalActivityProfile(it))
                },
                onNavigateToPrograms = {
                    navController.navigate(
                        CoachingRoute.Main.createRoute(
                            3
                        )
                    )
                }
            )
        }

        // The pattern comes from route, so navigate here with createRoute, which builds a path
        // matching it.
        composable(
            route = PhysicalActivityRoute.PhysicalActivityExercises.route,
            arguments = listOf(
                navArgument(PhysicalActivityRoute.ARG_EXERCISE_CATEGORY) {
                    // Declared as a string, so the category segment is read without conversion.
                    type = NavType.StringType
                }
            )) {
            DemoPhysicalActivityExercisesScreenRoot(
                onBack = { navController.popBackStack() }
            )
        }

        // Reached from onAddPhysicalActivity; it takes no arguments, so its route is a plain path.
        composable(route = PhysicalActivityRoute.PhysicalActivityHistoryForm.route) {
            AddPhysicalActivityFormScreenRoot(
                onBack = {navController.popBackStack()}
            )
        }
    }
}
