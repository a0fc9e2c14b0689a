/*
 * Hosts the follow-up variant of the bilan screen and turns each of its callbacks into a
 * navigation action on the shared NavHostController. invoke reads the categoryType and fromDash
 * arguments from the back-stack entry, builds a FollowUp mode and hands BilanScreenRoot a set of
 * remembered lambdas. Several forward moves pop the follow-up destination itself, so Back does not
 * lead to it again. Finishing the secondary step picks a feature screen from the upper-cased
 * category and falls back to the dashboard.
 */
package com.evmedex.mhf.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.evmedex.features.bilan.presentation.BilanMode
import com.evmedex.features.bilan.presentation.BilanScreenRoot

/** Bilan follow-up measurement flow: primary, results, and transition to features. */
class BilanFollowUpDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Without a categoryType argument nothing is composed for this entry, because the function
        // returns before BilanScreenRoot is called.
        val followupCategoryType =
            entry.arguments?.getString("categoryType") ?: return
        // The elvis operator covers a null arguments bundle, and Bundle.getBoolean itself yields
        // false for a missing key, so both cases read as not opened from the dashboard.
        val followupFromDash =
            entry.arguments?.getBoolean("fromDash") ?: false

        val mode =
            BilanMode.FollowUp(followupCategoryType)

        // Each callback is wrapped in remember, keyed on what it captures. The lambda instance
        // then stays the same across recompositions and is rebuilt only when a key such as the
        // category type changes.
        BilanScreenRoot(
            mode = mode,
            onClose = remember(navController) {
                { navController.popBackStack() }
            },
            onRequestCallback = remember {
                {}
            },
            onSelectResult = remember(navController) {
                { bilanId ->
                    navController.navigate(
                        BilanRoute.SecondaryResults(bilanId).route,
                    )
                }
            },
            onFrequenceCardiaque = remember(navController) {
                {
                    navController.navigate(
                        BilanRoute.SecondarySurveyPhysicalActivityFirstRecommendation.create(false),
                    )
                }
            },
            onNavigateToAssessmentThirdStep = remember(
                navController,
                followupCategoryType,
                followupFromDash,
            ) {
                {
                    navigateToAssessmentThirdStep(
                        navController,
                        followupCategoryType,
                        followupFromDash,
                    )
                }
            },
            onEvaluationSc = remember(navController) {
                {
                    navController.navigate(BilanRoute.Primary.route) {
                        // The inclusive pop removes the follow-up entry, matched by its route
                        // pattern, so Back from the primary bilan skips it.
                        popUpTo("bilan/followup/{categoryType}?fromDash={fromDash}") {
                            inclusive = true
                        }
                    }
                }
            },
            onEvaluateSatisfaction = remember(navController) {
                { categoryType ->
                    navController.navigate(BilanRoute.Secondary.create(categoryType, true)) {
                        popUpTo("bilan/followup/{categoryType}?fromDash={fromDash}") {
                            inclusive = true
                        }
                    }
                }
            },
            onSaveSecondaryResults = remember(navController) {
                {
                    navController.navigate(BilanRoute.PrimaryResults.route) {
                        popUpTo("bilan/followup/{categoryType}?fromDash={fromDash}") {
                            inclusive = true
                        }
                    }
                }
            },
            onNavigateAfterSecondaryCompletion = remember(
                followupCategoryType,
                navController,
                followupFromDash,
            ) {
                {
                    // Upper-casing makes the match case-insensitive. For example, an argument of
                    // sommeil_follow_up becomes SOMMEIL_FOLLOW_UP and selects the sleep trend and
                    // summary route.
                    val categoryType = followupCategoryType.uppercase()

                    when (categoryType) {
                        "STRESS_FOLLOW_UP" ->
                            launchFeatureAfterSecondary(
                                navController,
                                StressAndSleepRoute.StressTrendAndSummaryRoute.route,
                                followupFromDash,
                            )

                        "NUTRITION_FOLLOW_UP" ->
                            launchFeatureAfterSecondary(
                                navController,
                                NutritionProfileRoute.Main.route,
                                followupFromDash,
                            )

                        "SOMMEIL_FOLLOW_UP" ->
                            launchFeatureAfterSecondary(
                                navController,
                                StressAndSleepRoute.SleepTrendAndSummaryRoute.route,
                                followupFromDash,
                            )

                        "ACTIVITE_PHYSIQUE_FOLLOW_UP" ->
                            launchFeatureAfterSecondary(
                                navController,
                                PhysicalActivityRoute.PhysicalActivity.route,
                                followupFromDash,
                            )

                        else ->
                            navController.navigate(DashboardRoute.MainRoute.route) {
                                // Any other category returns to the dashboard and drops the stack
                                // up to and including the Bilan route. launchSingleTop avoids
                                // stacking a second dashboard copy, and restoreState brings back
                                // any state saved for it.
                                popUpTo(BilanRoute.Bilan.route) {
                                    inclusive = true
                                }
                                launchSingleTop = true
                                restoreState = true
                            }
                    }
                }
            },
        )
    }

    private fun navigateToAssessmentThirdStep(
        navController: NavHostController,
        catType: String,
        fromDash: Boolean,
    ) {
        // fromDash is appended as a query parameter after the route built from catType, so true
        // gives a route ending in ?fromDash=true. Popping the secondary pattern inclusively keeps
        // that step off the back stack.
        navController.navigate(
            "${BilanRoute.AssessmentThirdStep.route(catType)}?fromDash=$fromDash",
        ) {
            popUpTo(
                "bilan/secondary/{categoryType}?fromDash={fromDash}",
            ) {
                inclusive = true
            }
        }
    }
}
