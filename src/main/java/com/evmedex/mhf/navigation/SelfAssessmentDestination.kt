/*
 * Shows the self-assessment screen and gives it three navigation callbacks: the first assessment
 * step, the main assessment steps, and the dashboard. Each callback is remembered per
 * navController, so the screen gets stable lambdas across recompositions.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.evmedex.mhf.features.assessments.presentation.self.SelfAssessmentScreen

// Content of the self-assessment screen
internal class SelfAssessmentDestination(
  private val navController: NavHostController,
) {
  @Composable
  public operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    SelfAssessmentScreen(
        navigateToAssessmentFirstStep = remember(navController) { {
          navController.navigate(BilanRoute.AssessmentFirstStep.route)
        } },
        navigateToAssessmentStepsMain = remember(navController) { {
          navController.navigate(BilanRoute.AssessmentStepsMain.route)
        } },
        navigateToHome = remember(navController) { {
          // No popUpTo is set here, so the self-assessment entry stays on the back stack under the
          // dashboard.
          navController.navigate(DashboardRoute.DashboardMainRoute.route)
        } },
    )
  }
}
