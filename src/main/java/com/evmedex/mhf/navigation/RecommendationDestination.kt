/*
 * Hosts the recommendation screen, which can leave in two directions: to a secondary survey chosen
 * by a type string, or to the main dashboard. Both paths pop up to the Recommendation route
 * inclusively, so the recommendation screen is removed from the back stack and back never returns
 * to it.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.evmedex.features.bilan.presentation.recommendation.RecommendationScreenRoot

// Content of the recommendation screen; leaving it removes it from the back stack
internal class RecommendationDestination(
  private val navController: NavHostController,
) {
  @Composable
  public operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    RecommendationScreenRoot(
        navigateToIntro = remember(navController) {
      {
        // The screen supplies the type, and BilanRoute.Secondary(type).route builds the
        // destination string from it.
        type: String ->
          navController.navigate(BilanRoute.Secondary(type).route) {
          // inclusive = true removes the Recommendation entry itself, not just the entries above
          // it.
          popUpTo(route = BilanRoute.Recommendation.route) { inclusive = true }
        }
      }
    },
      onNextClick = remember(navController) {
      {
        // The dashboard path uses the same inclusive popUpTo, so the dashboard sits where the
        // recommendation was.
        navController.navigate(DashboardRoute.MainRoute.route) {
          popUpTo(route = BilanRoute.Recommendation.route) { inclusive = true }
        }
      }
    },
    )
  }
}
