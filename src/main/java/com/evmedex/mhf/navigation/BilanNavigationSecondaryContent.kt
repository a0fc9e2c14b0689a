/*
 * Shows the secondary assessment screen for one back-stack entry. It reads the category and
 * dashboard flag from the entry's arguments, builds a secondary mode from the category, and wires
 * the screen's callbacks to navigation calls.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evmedex.features.bilan.presentation.BilanMode
import com.evmedex.features.bilan.presentation.BilanScreenRoot

@Composable
fun AnimatedContentScope.BilanNavigationSecondaryContent(
    navController: NavHostController,
    entry: NavBackStackEntry
) {
    // Without a category argument the composable returns before drawing anything, so this
    // destination stays empty.
    val categoryType = entry.arguments?.getString("categoryType") ?: return
    // Bundle.getBoolean already gives false for a missing key, so the elvis default only covers a
    // null arguments bundle.
    val fromDash = entry.arguments?.getBoolean("fromDash") ?: false
    val mode = BilanMode.Secondary(categoryType)

    BilanScreenRoot(
        mode = mode,
        onBack = remember(navController) { { navController.popBackStack() } },
        onNavigateToResults = remember {
            { }
        },
        onNavigateToSecondaryResults = remember(navController) {
            { logId ->
                navController.navigate(BilanRoute.SecondaryResults(logId).route)
            }
        },
        onNavigateToPhysicalActivityDetails = remember(navController) {
            {
                navController.navigate(BilanRoute.SecondarySurveyPhysicalActivityFirstRecommendation.create(false))
            }
        },
        onNavigateToThirdStep = remember(navController, categoryType, fromDash) {
            {
                // The dashboard flag goes to the third step as a query parameter. The inclusive
                // popUpTo, matched by this screen's route pattern, removes this entry, so going
                // back from the third step skips it.
                navController.navigate(BilanRoute.AssessmentThirdStep.route(categoryType) + "?fromDash=$fromDash") {
                    popUpTo("bilan/secondary/{categoryType}?fromDash={fromDash}") { inclusive = true }
                }
            }
        }
    )
}
