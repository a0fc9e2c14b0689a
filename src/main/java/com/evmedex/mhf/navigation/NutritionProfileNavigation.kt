/*
 * Registers the nutrition profile flow as a nested graph whose only screen is the profile form.
 * Back pops just that screen. Finishing navigates to the nutrition graph route, which opens at
 * that graph's start destination, the tracker.
 */
package com.evmedex.mhf.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.evmedex.features.nutritionprofile.presentation.NutritionProfileScreenRoot

fun NavGraphBuilder.onNutritionProfileNavGraph(
    navController: NavHostController
) {
    navigation(
        startDestination = NutritionProfileRoute.NutritionProfile.route,
        route = NutritionProfileRoute.Main.route
    ) {
        composable(route = NutritionProfileRoute.NutritionProfile.route) {
            NutritionProfileScreenRoot(
                onBackClick = remember(navController) {
                    { navController.popBackStack() }
                },
                onFinishClick = remember(navController) {
                    {
                        navController.navigate(NutritionRoute.NutritionMainRoute.route) {
                            // Inclusive also removes the profile graph entry itself, so Back
                            // from the tracker skips the profile flow.
                            popUpTo(NutritionProfileRoute.Main.route) {
                                inclusive = true
                            }
                            // Single top means that if the nutrition destination is already on top
                            // of the stack, it is reused rather than a second copy being pushed.
                            launchSingleTop = true
                        }
                    }
                },
            )
        }
    }
}
