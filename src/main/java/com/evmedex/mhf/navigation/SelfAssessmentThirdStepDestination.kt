/*
 * Shows the third self-assessment step and routes its continue action by the categoryType
 * argument. Each of the four known secondary categories opens its feature through
 * launchFeatureAfterSecondary and passes on the fromDash flag. Any other value returns to the
 * dashboard.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evmedex.mhf.features.assessments.presentation.transition.SelfAssessmentThirdStep

internal class SelfAssessmentThirdStepDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Nothing is shown without a category type
        val catType = it.arguments?.getString("categoryType") ?: return
        // A missing flag is read as false.
        val fromDash = it.arguments?.getBoolean("fromDash") ?: false
        // The category is upper-cased before matching, so "nutrition_secondaire" still takes the
        // nutrition branch.
        val goNext = {
            when (catType.uppercase()) {
                "NUTRITION_SECONDAIRE" -> {
                    // launchFeatureAfterSecondary decides how the feature is stacked, using
                    // fromDash.
                    launchFeatureAfterSecondary(
                        navController,
                        NutritionProfileRoute.Main.route,
                        fromDash,
                    )
                }
                "STRESS_SECONDAIRE" -> {
                    launchFeatureAfterSecondary(
                        navController,
                        StressAndSleepRoute.StressTrendAndSummaryRoute.route,
                        fromDash,
                    )
                }
                "SOMMEIL_SECONDAIRE" -> {
                    launchFeatureAfterSecondary(
                        navController,
                        StressAndSleepRoute.SleepTrendAndSummaryRoute.route,
                        fromDash,
                    )
                }
                "ACTIVITE_PHYSIQUE_SECONDAIRE" -> {
                    launchFeatureAfterSecondary(
                        navController,
                        PhysicalActivityRoute.PhysicalActivity.route,
                        fromDash,
                    )
                }
                else -> {
                    // Any unrecognised category lands on the dashboard route.
                    navController.navigate(DashboardRoute.MainRoute.route) {
                        // Popping up to and including Bilan clears the whole assessment flow, so
                        // Back from the dashboard cannot re-enter it.
                        popUpTo(BilanRoute.Bilan.route) {
                            inclusive = true
                        }
                        // This avoids stacking a second dashboard when one is already on top, and
                        // restoreState brings back any state saved for that route.
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }
        }
        SelfAssessmentThirdStep(goNext)
    }
}
