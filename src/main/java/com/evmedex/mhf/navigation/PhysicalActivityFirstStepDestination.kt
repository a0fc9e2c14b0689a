/*
 * Renders the first physical activity recommendation screen and wires its callbacks: back goes up
 * one level with navigateUp, and next opens the second recommendation route. The fromDash flag
 * read from this entry is passed into that route, so it carries along the recommendation steps.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.evmedex.features.bilan.presentation.physicalactivityextrascreens.PhysicalActivityRecommendationScreenFirst

// Content of the first physical activity recommendation screen
internal class PhysicalActivityFirstStepDestination(
  private val navController: NavHostController,
) {
  @Composable
  public operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    // If there is no arguments bundle, or the key is absent, the flag defaults to false.
    val fromDash = entry.arguments?.getBoolean("fromDash") ?: false
    // fromDash is a key of the remembered next callback, so the lambda is rebuilt when the flag
    // changes and never captures a stale value.
    PhysicalActivityRecommendationScreenFirst(
        onBack = remember(navController) { { navController.navigateUp(); Unit } },
        onNext = remember(navController, fromDash) {
            { navController.navigate(BilanRoute.SecondarySurveyPhysicalActivitySecondRecommendation.create(fromDash)); Unit }
        },
    )
  }
}
