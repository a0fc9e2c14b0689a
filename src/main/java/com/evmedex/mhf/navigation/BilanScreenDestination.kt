/*
 * Renders the primary bilan screen and connects its back, results and duration callbacks to the
 * shared NavHostController.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evmedex.features.bilan.presentation.BilanMode
import com.evmedex.features.bilan.presentation.BilanScreenRoot

internal class BilanScreenDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        val mode = BilanMode.Primary
        val onBack: () -> Unit = { navController.popBackStack() }
        val onPrimaryResults = {
            navController.navigate(BilanRoute.PrimaryResults.route) {
                // Removing the Primary entry itself means Back from the results screen skips the
                // finished questionnaire.
                popUpTo(BilanRoute.Primary.route) { inclusive = true }
            }
        }
        // Duration updates from the screen are accepted and dropped.
        val onDurationChange: (Long) -> Unit = {}

        BilanScreenRoot(
            mode = mode,
            onBack = onBack,
            onPrimaryResults = onPrimaryResults,
            onDurationChange = onDurationChange,
        )
    }
}
