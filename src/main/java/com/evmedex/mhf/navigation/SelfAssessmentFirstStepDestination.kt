/*
 * Shows the first self-assessment step and, when it asks to continue, pushes the primary bilan
 * route on top of it, so that popping the bilan returns here.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evmedex.mhf.features.assessments.presentation.transition.SelfAssessmentFirstStep

internal class SelfAssessmentFirstStepDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        val goNext = {
            navController.navigate(BilanRoute.Primary.route)
        }
        SelfAssessmentFirstStep(goNext)
    }
}
