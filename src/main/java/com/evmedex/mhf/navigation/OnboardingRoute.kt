/*
 * Declares the onboarding destinations as serializable route objects with string patterns, and
 * builds a nested navigation graph that connects each screen's callbacks to the next destination.
 * The graph is registered under the OnBoarding route and enters at Splash, which forwards to the
 * caller-supplied startRoute. Login and registration both lead to the MFA confirmation screen with
 * a boolean argument, and confirmation picks the next destination from the flags it reports.
 * Several transitions pop back to the OnBoarding graph root without removing it, so earlier
 * onboarding screens leave the back stack.
 */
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
import kotlinx.serialization.Serializable

@Serializable
sealed interface OnboardingRoute : Routes {
    companion object {
        /**
         * Argument key embedded in MFACheck's route pattern; the navArgument in the graph spells
         * it as a literal, so the two must stay identical.
         */
        const val ARG_IS_LOGIN = "ARG_IS_LOGIN"
    }

    @Serializable
    data object Splash : OnboardingRoute {
        override val route: String get() = "Splash"
    }

    @Serializable
    data object Login : OnboardingRoute {
        override val route: String get() = "Login"
    }

    @Serializable
    data object OnBoarding : OnboardingRoute {
        override val route: String get() = "OnBoarding"
    }

    @Serializable
    data object ForgotPasswordRoute : OnboardingRoute {
        override val route: String get() = "ForgotPassword"
    }

    @Serializable
    data object MFACheck : OnboardingRoute {
        /**
         * Route pattern with a placeholder; createRoute fills it, so createRoute(true) gives
         * "MFA/true", which matches this pattern and is parsed back by BoolType.
         */
        override val route: String get() = "MFA/{$ARG_IS_LOGIN}"

        fun createRoute(isLogin: Boolean): String = "MFA/$isLogin"
    }

    @Serializable
    data object ActivationRegister : OnboardingRoute {
        override val route: String get() = "ActivationRegister"
    }
}

fun NavGraphBuilder.onboardingNavGraph(
    navController: NavHostController, startRoute: String
) {
    // Entering the OnBoarding route always shows Splash first, whatever startRoute is.
    navigation(startDestination = OnboardingRoute.Splash.route, route = OnboardingRoute.OnBoarding.route) {
        composable(route = OnboardingRoute.Splash.route) {
            SplashScreenRoot(onDataLoaded = {
                navController.navigate(startRoute) {
                    // With inclusive false the OnBoarding root entry stays, while Splash and
                    // anything above it are removed.
                    popUpTo(OnboardingRoute.OnBoarding.route) {
                        inclusive = false
                    }
                }
            })
        }

        composable(route = OnboardingRoute.Login.route) {
            LoginScreenRoot(
                onLoginSuccess = { id ->
                    navController.navigate(OnboardingRoute.MFACheck.createRoute(isLogin = true)) {
                        // Clears Login from the back stack, so back from MFA does not return to
                        // the login form.
                        popUpTo(OnboardingRoute.OnBoarding.route) {
                            inclusive = false
                        }
                    }
                },
                onSignUpClick = {
                    navController.navigate(route = OnboardingRoute.ActivationRegister.route)
                },
                onNavigateToForgot = {
                    navController.navigate(route = OnboardingRoute.ForgotPasswordRoute.route)
                }
            )
        }

        // Registration success navigates without popUpTo, so Register stays under MFA and back
        // returns to it.
        composable(route = OnboardingRoute.ActivationRegister.route) {
            RegisterScreenRoot(
                onBack = {
                    navController.popBackStack()
                },
                onRegistrationSuccess = {
                    navController.navigate(OnboardingRoute.MFACheck.createRoute(isLogin = false))
                })
        }

        composable(route = OnboardingRoute.ForgotPasswordRoute.route) {
            ForgotPasswordScreenRoot(
                onBack = {
                    navController.popBackStack()
                }
            )
        }

        // The screen receives the parsed Boolean through backStackEntry; a non-boolean segment
        // would not match this destination.
        composable(
            route = OnboardingRoute.MFACheck.route,
            arguments = listOf(navArgument("ARG_IS_LOGIN") { type = NavType.BoolType })
        ) { backStackEntry ->
            RegisterConfirmationScreenRoot(
                // On successful confirmation, route by survey and assessment state and clear the auth screens
                onValidationSuccess = { hasCompletedInitialSurvey, isSecondarySurveyCompleted, hasCompletedInitialWithin3Months, hasCompletedSelfAssessment ->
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
                        // For example, not within three months plus self assessment done goes to
                        // AssessmentFirstStep; within three months with the secondary survey done
                        // goes to the dashboard.
                        popUpTo(OnboardingRoute.OnBoarding.route) { inclusive = false }
                    }

                }
            )
        }
    }
}
