/*
 * Renders the second physical activity recommendation screen. Back goes up one level with
 * navigateUp, and next opens the third recommendation route. The fromDash flag read from this
 * entry's arguments is forwarded, so that route knows whether the flow was started from the
 * dashboard.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.evmedex.features.bilan.presentation.physicalactivityextrascreens.PhysicalActivityRecommendationScreenSecond

// Content of the second physical activity recommendation screen
internal class PhysicalActivitySecondStepDestination(
  private val navController: NavHostController,
) {
  @Composable
  public operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // A missing bundle or key gives false, the same default the first step uses.
    val fromDash = entry.arguments?.getBoolean("fromDash") ?: false
    PhysicalActivityRecommendationScreenSecond(
        onBack = remember(navController) { { navController.navigateUp(); Unit } },
        onNext = remember(navController, fromDash) {
            { navController.navigate(BilanRoute.SecondarySurveyPhysicalActivityThirdRecommendation.create(fromDash)); Unit }
        },
    )
  }
}
