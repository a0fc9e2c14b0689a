package com.evmedex.mhf.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface OnboardingRoute : Routes {
    companion object {
        /**
         * Argument key inside the MFACheck pattern; renaming it changes that placeholder too.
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
         * Pattern for registering the destination; createRoute fills the placeholder, so
         * createRoute(true) gives "MFA/true".
         */
        override val route: String get() = "MFA/{$ARG_IS_LOGIN}"

        fun createRoute(isLogin: Boolean): String = "MFA/$isLogin"
    }

    @Serializable
    data object ActivationRegister : OnboardingRoute {
        override val route: String get() = "ActivationRegister"
    }
}
