/*
 * Shows the third physical activity recommendation screen and decides where its exits lead, based
 * on the fromDash flag read from the back stack entry's arguments.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evmedex.features.bilan.presentation.physicalactivityextrascreens.PhysicalActivityRecommendationScreenThird

internal class PhysicalActivityThirdStepDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // A missing argument bundle or missing key counts as not coming from the dashboard.
        val fromDash = it.arguments?.getBoolean("fromDash") ?: false
        val goBack: () -> Unit = { navController.navigateUp() }
        val goBackToFeature: () -> Unit = {
            if (!fromDash) {
                // Outside the dashboard flow, continuing pushes the secondary physical activity
                // assessment step instead of popping back.
                navController.navigate(
                    BilanRoute.AssessmentThirdStep.route("ACTIVITE_PHYSIQUE_SECONDAIRE")
                )
            } else {
                // Coming from the dashboard, continuing just goes up, the same as goBack.
                navController.navigateUp()
            }
        }
        // Opens the dashboard in place of Bilan and everything above it, as the primary review's
        // Finish does; a dashboard left below the bilan is reused.
        val goToDashboard: () -> Unit = {
            navController.navigate(DashboardRoute.MainRoute.route) {
                popUpTo(BilanRoute.Bilan.route) { inclusive = true }
                launchSingleTop = true
            }
        }
        PhysicalActivityRecommendationScreenThird(goBack, goBackToFeature, goToDashboard, fromDash)
    }
}
