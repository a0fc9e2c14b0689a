package com.evmedex.mhf.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.evmedex.mhf.features.onboarding.presentation.confirmation.RegisterConfirmationScreenRoot
import com.evmedex.mhf.features.onboarding.presentation.forgotpassword.ForgotPasswordScreenRoot
import com.evmedex.mhf.features.onboarding.presentation.login.LoginScreenRoot
import com.evmedex.mhf.features.onboarding.presentation.register.RegisterScreenRoot
import com.evmedex.mhf.features.onboarding.presentation.spalsh.SplashScreenRoot

/**
 * Nested onboarding graph; startRoute is where the splash screen leads once it finishes.
 */
fun NavGraphBuilder.onboardingNavGraph(
    navController: NavHostController, startRoute: String
) {
    navigation(startDestination = OnboardingRoute.Splash.route, route = OnboardingRoute.OnBoarding.route) {
        composable(route = OnboardingRoute.Splash.route) {
            SplashScreenRoot(navigateNext = {
                navController.navigate(startRoute) {
                    // Clears everything above the graph root, splash included, so Back from
                    // startRoute never shows the splash again. The root entry itself stays.
                    popUpTo(OnboardingRoute.OnBoarding.route) {
                        inclusive = false
                    }
                }
            })
        }

        composable(route = OnboardingRoute.Login.route) {
            LoginScreenRoot(
                navigateToMacf = { id ->
                    navController.navigate(OnboardingRoute.MFACheck.createRoute(isLogin = true)) {
                        // Login leaves the back stack here, so Back from the confirmation screen
                        // cannot return to it.
                        popUpTo(OnboardingRoute.OnBoarding.route) {
                            inclusive = false
                        }
                    }
                },
                navigateToRegister = {
                    navController.navigate(route = OnboardingRoute.ActivationRegister.route)
                },
                navigateToForgotPassword = {
                    navController.navigate(route = OnboardingRoute.ForgotPasswordRoute.route)
                }
            )
        }

        composable(route = OnboardingRoute.ActivationRegister.route) {
            RegisterScreenRoot(
                onBackClick = {
                    navController.popBackStack()
                },
                onRegisterClick = {
                    navController.navigate(OnboardingRoute.MFACheck.createRoute(isLogin = false))
                })
        }

        composable(route = OnboardingRoute.ForgotPasswordRoute.route) {
            ForgotPasswordScreenRoot(
                navigateBack = {
                    navController.popBackStack()
                }
            )
        }

        // The argument name must match the placeholder in MFACheck.route. On success, no initial
        // survey within 3 months leads to AssessmentStepsMain, or to AssessmentFirstStep once
        // self-assessment is done. Otherwise the user sees PrimaryResults until the secondary
        // survey is done, then the dashboard.
        composable(
            route = OnboardingRoute.MFACheck.route,
            arguments = listOf(navArgument("ARG_IS_LOGIN") { type = NavType.BoolType })
        ) { backStackEntry ->
            RegisterConfirmationScreenRoot(
                // On successful confirmation, route by survey and assessment state and clear the auth screens
                onSuccess = { hasCompletedInitialSurvey, isSecondarySurveyCompleted, hasCompletedInitialWithin3Months, hasCompletedSelfAssessment ->
                    navController.navigate(
                        if(!hasCompletedInitialWithin3Months)
                            if(!hasCompletedSelfAssessment)
                                BilanRoute.AssessmentStepsMain.route
                            else
                                BilanRoute.AssessmentFirstStep.route
                        else
                            if(!isSecondarySurveyCompleted)
                                BilanRoute.PrimaryResults.route
                            else
                                DashboardRoute.MainRoute.route,
                    ) {
                        popUpTo(OnboardingRoute.OnBoarding.route) { inclusive = false }
                    }

                }
            )
        }
    }
}
