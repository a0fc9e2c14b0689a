/*
 * Shows the bilan screen in Satisfaction mode for the categoryType argument and wires only closing
 * and saving to navigation.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evmedex.features.bilan.presentation.BilanMode
import com.evmedex.features.bilan.presentation.BilanScreenRoot

/** Bilan satisfaction screen, minimal callbacks. */
class BilanSatisfactionDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // A missing categoryType leaves this entry empty, because the function returns before
        // composing anything.
        val satisfCategoryType =
            entry.arguments?.getString("categoryType") ?: return

        val satisfFromDash =
            entry.arguments?.getBoolean("fromDash") ?: false

        // Closing and saving both pop this entry, so either returns to the screen below it on the
        // back stack. The callback request and result selection do nothing here.
        BilanScreenRoot(
            mode = BilanMode.Satisfaction(satisfCategoryType),
            onClose = remember(navController) {
                {
                    navController.popBackStack()
                }
            },
            onRequestCallback = remember {
                {}
            },
            onSelectResult = remember {
                { _ -> }
            },
            onSaveSatisfactionResults = remember(navController) {
                { navController.popBackStack() }
            },
        )
    }
}
