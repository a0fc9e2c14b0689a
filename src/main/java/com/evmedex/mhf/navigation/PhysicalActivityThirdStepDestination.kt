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
        // Falls back to false when the entry carries no arguments.
        val fromDash = it.arguments?.getBoolean("fromDash") ?: false
        val goBack: () -> Unit = { navController.navigateUp() }
        // Outside the dashboard flow this opens the secondary physical activity assessment; from
        // the dashboard it only steps back.
        val goBackToFeature: () -> Unit = {
            if (!fromDash) {
                navController.navigate(
                    BilanRoute.AssessmentThirdStep.route("ACTIVITE_PHYSIQUE_SECONDAIRE")
                )
            } else {
                navController.navigateUp()
            }
        }
        // Removes Bilan and everything above it from the back stack.
        val goToDashboard: () -> Unit = { navController.popBackStack(BilanRoute.Bilan.route, true) }
        PhysicalActivityRecommendationScreenThird(goBack, goBackToFeature, goToDashboard, fromDash)
    }
}
