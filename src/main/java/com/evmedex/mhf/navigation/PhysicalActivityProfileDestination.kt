/*
 * Shows the physical profile popup for the PhysicalActivityProfile route. The typed route is
 * decoded from the back stack entry, and its stored profile values are converted to
 * BilanPhysicalProfileType before they reach the screen. Closing the popup pops the back stack.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.evmedex.features.bilan.domain.models.BilanPhysicalProfileType
import com.evmedex.features.bilan.presentation.physicalactivityextrascreens.PhysicalProfilePopupScreen

// Content of the PhysicalActivityProfile destination
internal class PhysicalActivityProfileDestination(
  private val navController: NavHostController,
) {
  @Composable
  public operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // toRoute rebuilds the route object from the entry's arguments, so this entry must have been
    // reached by navigating with a BilanRoute.PhysicalActivityProfile.
    val route = backStackEntry.toRoute<BilanRoute.PhysicalActivityProfile>()
    // map keeps the stored order, and each value is converted by BilanPhysicalProfileType.from.
    val typedProfiles = route.userProfiles.map { BilanPhysicalProfileType.from(it) }
    PhysicalProfilePopupScreen(
        userProfiles = typedProfiles,
        onBack = remember(navController) { { navController.popBackStack(); Unit } },
    )
  }
}
