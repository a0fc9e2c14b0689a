/*
 * Shows the score display screen and, when it asks to continue, pushes the recommendation route on
 * top of it.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evmedex.features.bilan.presentation.score.ScoreDisplayScreenRoot

/** Score display screen; continues to the recommendation. */
class PrimaryResultsDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // This navigate call pops nothing, so Back from the recommendation returns to the scores.
        // Keying remember on navController keeps the same lambda across recompositions.
        ScoreDisplayScreenRoot(
            onNavigateToRecommendation = remember(navController) {
                {
                    navController.navigate(
                        BilanRoute.Recommendation.route,
                    )
                }
            },
        )
    }
}
