/*
 * Adds a nested coaching graph with two destinations, indication details and the session player.
 * The details screen gets an integer indication id from its path and opens a session by navigating
 * to that session's id path. The player takes that id and pops itself from the back stack on both
 * quit and finish.
 */
package com.evmedex.mhf.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.evmedex.features.coaching.presentation.indicationdetails.IndicationDetailsRoot
import com.evmedex.features.coaching.presentation.slides.SessionPlayerRoot

fun NavGraphBuilder.onCoachingNavGraph(
    navController: NavHostController
) {
    // The start destination is Main's route string, which is the same as the details pattern
    // below, so entering the graph opens the details screen.
    navigation(
        startDestination = CoachingRoute.Main.route,
        route = CoachingRoute.Coaching.toString()
    ) {
        composable(
            route = "CoachingDay/{indicationId}",
            arguments = listOf(
                navArgument("indicationId") { type = NavType.IntType }
            )
        ) { backStackEntry ->
            val args = backStackEntry.arguments
            // If the arguments bundle is null, the details screen falls back to indication 0
            // instead of skipping the screen.
            val indicationId = args?.getInt("indicationId") ?: 0
            IndicationDetailsRoot(
                indicationId = indicationId,
                onBack = remember(navController) { { navController.popBackStack() } },
                onOpenSession = remember(navController) { { sessionId ->
                    navController.navigate("session/$sessionId")
                } }
            )
        }
        composable(
            route = "session/{id}",
            arguments = listOf(
                navArgument("id") { type = NavType.IntType }
            )
        ) { backStackEntry ->
            val args = backStackEntry.arguments
            // With no arguments bundle the player is not drawn at all, unlike the details screen
            // above.
            val id = args?.getInt("id") ?: return@composable
            SessionPlayerRoot(
                id = id,
                quitSession = remember(navController) { { navController.popBackStack() } },
                finishSession = remember(navController) { { navController.popBackStack() } }
            )
        }
    }
}
