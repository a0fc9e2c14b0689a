package com.evmedex.mhf.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.evmedex.mhf.features.assessments.presentation.transition.SelfAssessmentStepMain

fun NavGraphBuilder.onBilanNavGraph(navController: NavHostController) {

    // Nested graph whose route is what launchFeatureAfterSecondary pops up to. Every destination
    // declared inside it is cleared together.
    navigation(startDestination = BilanRoute.AssessmentStepsMain.route, route = BilanRoute.Bilan.route) {

        composable(BilanRoute.AssessmentStepsMain.route) {
            SelfAssessmentStepMain(onLaunchAssessment = { navController.navigate(BilanRoute.SelfAssessment.route) })
        }

        composable(BilanRoute.SelfAssessment.route) {
            SelfAssessment(
                onBackClick = { navController.popBackStack() },
                uiState = BilansUiState(),
                primaryPrinciples = listOf(StartedChapterUiModel("") {}),
                secondaryPrinciples = listOf(),
                thirdPrinciples = listOf(),
                dashboardChecks = listOf(),
                onXxlScoreIndexUpdated = {_, score -> {}},
            )
        }

        composable(BilanRoute.AssessmentFirstStep.route) {
            AssessmentFirstStep(
                uiState = BilansUiState(),
                onBackClick = { navController.popBackStack() },
                onNextClick = { navController.navigate(BilanRoute.AssessmentSecondStep.route) },
                onHeightUpdate = {}, onWeightUpdate = {}, onLanguageSelected = {}, getLanguageLabel = {""},
                onGenderSelected = {}, onCountryChange = {}, onYearOfBirthdayChange = {},
                onCloseErrorPopup = {}, getGenderLabel = {},
                nationalityOptions = listOf(),
            )
        }

        composable(BilanRoute.AssessmentSecondStep.route) {
            AssessmentSecondStep(
                uiState = BilansUiState(),
                onBackClick = { navController.popBackStack() },
                onNextClick = { navController.navigate(BilanRoute.Primary.route) },
                onSelectOption = {}, onMaxWeightClick = {}, onHealthStatusOptionChange = {}, onCloseErrorPopup = {},
                maxWeightOptions = listOf(), maxHealthStatusOptions = listOf(), mealTypeOptions = listOf(),
                getOption = {""}, onMealTypeOptionChange = {},
            )
        }

        composable(
            BilanRoute.Primary.route
        ) {
            PrimaryEvaluationScreen(
                showBackButton = false,
                uiState = BilansUiState(),
                goToSecondScreen = navController::navigate,
                handleBackClick = {
                    navController.popBackStack()
                },
                onSubmit = {
                    navController.navigate(BilanRoute.PrimaryResults.route) {
                        // If submit fires again while the results are already on top, no second
                        // results entry is pushed.
                        launchSingleTop = true
                    }
                },
                moveSelectedPrimaryEvaluation = {_, index, newIndex ->
                },
                onOptionSelected = { _, _, _, _ -> },
                onDialogUpdate = { _, _, _ -> },
                onShowHint = {}
            )
        }

        // secondary evaluation
        composable(
            "bilan/secondary/{categoryType}?fromDash={fromDash}",
            arguments = listOf(
                navArgument("categoryType") {
                    type = NavType.StringType
                },
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            val categoryType = backStackEntry.arguments?.getString("categoryType")
            // The ?: false fallback covers a missing arguments bundle. When the query parameter is
            // simply omitted, the declared default of false applies.
            val fromDash = backStackEntry.arguments?.getBoolean("fromDash") ?: false

            // The back button is shown only when the screen was not opened from the dashboard.
            SecondaryEvaluationScreen(
                categoryType = categoryType,
                showBackButton = !fromDash,
                handleBackClick = { navController.popBackStack() },
                onFeatureLaunch = { featureRoute ->
                    navController.launchFeatureAfterSecondary(featureRoute, fromDash)
                }
            )
        }

        // follow-up
        composable(
            "bilan/followup/{categoryType}?fromDash={fromDash}",
            arguments = listOf(
                navArgument("categoryType") {
                    type = NavType.StringType
                },
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            val categoryType = backStackEntry.arguments?.getString("categoryType")
            // Same fallback as the secondary evaluation: no bundle or no query parameter both give
            // false.
            val fromDash = backStackEntry.arguments?.getBoolean("fromDash") ?: false

            FollowUpScreen(
                categoryType = categoryType,
                showBackButton = !fromDash,
                handleBackClick = { navController.popBackStack() },
                onFeatureLaunch = { featureRoute ->
                    navController.launchFeatureAfterSecondary(featureRoute, fromDash)
                }
            )
        }

        // satisfaction
        composable(
            "bilan/satisfaction/{categoryType}?fromDash={fromDash}",
            arguments = listOf(
                navArgument("categoryType") {
                    type = NavType.StringType
                },
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            val categoryType = backStackEntry.arguments?.getString("categoryType")
            // Same fallback as the secondary evaluation: no bundle or no query parameter both give
            // false.
            val fromDash = backStackEntry.arguments?.getBoolean("fromDash") ?: false

            SatisfactionScreen(
                categoryType = categoryType,
                showBackButton = !fromDash,
                handleBackClick = { navController.popBackStack() },
                onFeatureLaunch = { featureRoute ->
                    navController.launchFeatureAfterSecondary(featureRoute, fromDash)
                }
            )
        }

        // results primary
        composable(
            BilanRoute.PrimaryResults.route
        ) {
            // hiltViewModel here is scoped to this back stack entry, so the HomeViewModel is
            // dropped when the results entry is popped.
            val viewModel = hiltViewModel<HomeViewModel>()
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Back from the results opens the dashboard instead of returning to the primary
            // evaluation. No popUpTo is given, so the bilan entries stay on the stack beneath.
            BackHandler {
                navController.navigate(DashboardRoute.MainRoute.route) {
                    launchSingleTop = true
                }
            }
            PrimaryEvaluationResults(
                onSideClick = {
                    navController.navigate(it.route)
                },
                hasSecondaryAppointment = uiState.hasSecondaryAppointment,
                canStartSecondaryEvaluationImmediately = uiState.canStartSecondaryEvaluationImmediately
            )
        }

        // PHYSICAL ACTIVITY PROFILE (type-safe destination)
        composable<BilanRoute.PhysicalActivityProfile> {
            // This destination is registered by type, not by route string, so reaching it takes
            // navigating with the BilanRoute.PhysicalActivityProfile value.
            PhysicalActivityProfileScreen(
                onBackClick = { navController.popBackStack() },
                onNextClick = {
                    navController.navigate(BilanRoute.Recommendation.route)
                }
            )
        }

        // Recommendations
        composable(
            BilanRoute.Recommendation.route
        ) {
            // Scoped to this back stack entry, so the selected tab survives recomposition but not
            // popping the entry.
            val viewModel = hiltViewModel<RecommendationViewModel>()
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            // Offline replaces the recommendations entirely. The branch switches again whenever
            // isOffline changes in the collected state.
            if (uiState.isOffline) {
                OfflineBilanScreen()
            } else {
                RecommendationsScreen(
                    uiState = uiState,
                    onMoreRecoClick = {},
                    onNextClick = {},
                    onTabClick = { tabIndex ->
                        viewModel.setCurrentTab(tabIndex)

                    }

                )
            }
        }

        composable(
            route = "bilan/secondary/physicalactivity/firstrecommendation?fromDash={fromDash}",
            arguments = listOf(
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) {
            // "?fromDash=true" is appended only when fromDash is true. Otherwise the next route's
            // default of false applies, which gives the same result as passing false.
            FirstRecommendationScreen(
                onNextClick = { fromDash ->
                    navController.launchFeatureAfterSecondary("bilan/secondary/physicalactivity/secondrecommendation${if (fromDash) "?fromDash=true" else ""}", fromDash)
                },
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }

        composable(
            route = "bilan/secondary/physicalactivity/secondrecommendation?fromDash={fromDash}",
            arguments = listOf(
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) {
            SecondRecommendationScreen(
                onNextClick = { fromDash ->
                    navController.launchFeatureAfterSecondary("bilan/secondary/physicalactivity/thirdrecommendation${if (fromDash) "?fromDash=true" else ""}", fromDash)
                },
                onBackClick = {
                    navController.popBackStack()
                })
        }

        composable(
            route = "bilan/secondary/physicalactivity/thirdrecommendation?fromDash={fromDash}",
            arguments = listOf(
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) {
            // The last step passes the dashboard route as the feature. When fromDash is false the
            // dashboard is navigated twice, and launchSingleTop on the second call keeps only one
            // copy on top.
            ThirdRecommendationScreen(
                onNextClick = { fromDash ->
                    navController.launchFeatureAfterSecondary(DashboardRoute.MainRoute.route, fromDash)
                },
                onBackClick = {
                    navController.popBackStack()
                })
        }

        // third evaluation
        composable(
            "bilan/secondary/third/{categoryType}?fromDash={fromDash}",
            arguments = listOf(
                navArgument("categoryType") {
                    type = NavType.StringType
                },
                navArgument("fromDash") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) { backStackEntry ->
            val categoryType = backStackEntry.arguments?.getString("categoryType")
            // Same fallback as the secondary evaluation: no bundle or no query parameter both give
            // false.
            val fromDash = backStackEntry.arguments?.getBoolean("fromDash") ?: false

            ThirdEvaluationScreen(
                categoryType = categoryType,
                showBackButton = !fromDash,
                handleBackClick = { navController.popBackStack() },
                onFeatureLaunch = { featureRoute ->
                    navController.launchFeatureAfterSecondary(featureRoute, fromDash)
                }
            )
        }

        // results secondary
        composable(
            "bilan/results/secondary/{categoryId}",
            arguments = listOf(
                navArgument("categoryId") {
                    // This is a required path argument with no default. If the arguments bundle is
                    // absent, the screen receives 0L.
                    type = NavType.LongType
                }
            )
        ) { backStackEntry ->
            SecondaryResultsScreen(
                categoryId = backStackEntry.arguments?.getLong("categoryId") ?: 0L
            )
        }

    }
}

/**
 * Leaves the assessment for a feature route. Both branches remove the whole bilan graph, so back
 * from the feature never returns into the assessment flow.
 */
internal fun launchFeatureAfterSecondary(navController: NavController, featureRoute: String, fromDash: Boolean) {
    if (fromDash) {
        navController.navigate(featureRoute) { // alancement direct via Dashboard
            // Inclusive popUpTo on the graph route drops every bilan entry, including the graph
            // itself. The feature then sits on whatever was below the graph.
            popUpTo(BilanRoute.Bilan.route) { inclusive = true }
            launchSingleTop = true
        }
    } else {
        // navigation navbar puis feature
        navController.navigate(DashboardRoute.MainRoute.route) {
            popUpTo(BilanRoute.Bilan.route) { inclusive = true }
            launchSingleTop = true
            // restoreState brings back any state saved for the dashboard destination when it was
            // popped with saveState.
            restoreState = true
        }
        // This runs only after the dashboard navigation, so the feature sits above the dashboard
        // and back from it lands there. The order of the two navigate calls is what builds that
        // stack.
        navController.navigate(featureRoute) {
            launchSingleTop = true
        }
    }
}
