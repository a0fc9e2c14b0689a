package com.evmedex.mhf.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Root navigation host for the whole application.
 *
 * This composable computes the **initial destination**
 * based on user session and onboarding progress, then builds the
 * complete navigation graph by delegating to feature-specific
 * navigation extensions.
 */
@Composable
fun NavigationRoot(
    navController: NavHostController,
    isLoggedIn: Boolean,
    hasCompletedPrimarySurvey: Boolean,
    hasCompletedSecondarySurvey: Boolean,
    isSelfAssessmentFinished: Boolean,
    hasCompletedInitialWithin3Months: Boolean
) {
    // The string from toString() must equal the route under which onboardingNavGraph registers its
    // graph, because Navigation throws when the start destination is not in the graph. The
    // flag-based destination only picks where that onboarding graph begins.
    NavHost(
        navController = navController, //NavController instance
        startDestination = OnboardingRoute.OnBoarding.toString(), //StartDestination

    ){

        /**
         * Graph responsible for user onboarding:
         * - Login / Account creation
         * - Password reset
         * - Personal information collection
         * - Primary self-assessment (INITIAL)
         */
        onboardingNavGraph(
            startRoute = appStartDestination(
                isLoggedIn,
                hasCompletedPrimarySurvey,
                hasCompletedSecondarySurvey,
                isSelfAssessmentFinished,
                hasCompletedInitialWithin3Months
            ),
            navController = navController,
        )

        /**
         * Stress & Sleep tracking module:
         * - Stress level history
         * - Sleep level history
         */
        onStressAndRelaxationNavGraph(
            navController = navController,
        )

        /**
         * Physical activity tracking module:
         * - Activity
         */
        onPhysicalActivityNavGraph(
            navController = navController,
        )

        /**
         * Nutrition tracking module:
         * - Meal detection
         * - Nutrition history
         */
        onNutritionNavGraph(
            navController = navController,
        )

        /**
         * Nutrition profile module:
         * - Height / weight
         * - BMI evolution
         * - IMC Evolution
         */
        onNutritionProfileNavGraph(
            navController = navController,
        )

        // Every route the dashboard navigates to (nutrition profile, physical activity, stress and
        // sleep, Bilan) must be registered in this same NavHost, because navigate() resolves
        // routes against this single graph.
        onDashboardNavGraph(
            navController = navController,
        )
        /**
         * Self-assessment and evaluation module:
         * - Assessment introduction
         * - Primary (INITIAL)
         * - Secondary (SECONDARY)
         * - Follow-up (FOLLOW_UP)
         * - Results calculation
         */
        onBilanNavGraph(
            navController = navController,
        )
        onCoachingNavGraph(
            navController = navController,
        )
    }
}
/**
 * Determines the initial navigation destination for the app.
 *
 * This function decides where the user should land when the
 * application is launched or restarted, based on authentication
 * status and assessment progress. It has no side effects.
 *
 * ---
 *
 * ### Navigation logic:
 * - If the user is **not logged in**, the login screen is returned.
 * - If the user is **logged in**:
 *    - self-assessment not finished → assessment screen
 *    - INITIAL not completed within 3 months → assessment first step
 *    - primary survey not completed → assessment first step
 *    - secondary survey not completed → recommendation screen
 *    - otherwise → main dashboard
 *
 * ---
 *
 * @param isLoggedIn Indicates whether the user is authenticated.
 * @param hasCompletedPrimarySurvey Indicates completion of the primary survey.
 * @param hasCompletedSecondarySurvey Indicates completion of the secondary survey.
 * @param isSelfAssessmentFinished Indicates completion of the self-assessment.
 * @param hasCompletedInitialWithin3Months Indicates whether the INITIAL
 * assessment was completed within the last 3 months.
 * @return A route string representing the start screen.
 */
private fun appStartDestination(
    isLoggedIn: Boolean,
    hasCompletedPrimarySurvey: Boolean,
    hasCompletedSecondarySurvey: Boolean,
    isSelfAssessmentFinished: Boolean,
    hasCompletedInitialWithin3Months: Boolean
): String = when {
    // Order sets priority: an unfinished self-assessment overrides every survey flag, and only a
    // user passing every check reaches MainRoute, which opens the dashboard subgraph. Steps 2 and
    // 3 share a target. For example, logged in, self-assessment finished and INITIAL done within 3
    // months, but the primary survey false, lands on AssessmentFirstStep.
    !isLoggedIn -> OnboardingRoute.Login.route
    /* --- USER LOGGED IN --- */
    isLoggedIn -> when {
        // 1️⃣ Bilan bloqué → on force le bilan
        !isSelfAssessmentFinished ->
            BilanRoute.Bilan.route

        // 2️⃣ Bilan débloqué mais INITIAL jamais fait dans les 3 mois
        !hasCompletedInitialWithin3Months ->
            BilanRoute.AssessmentFirstStep.route

        // 3️⃣ INITIAL non fait
        !hasCompletedPrimarySurvey ->
            BilanRoute.AssessmentFirstStep.route

        // 4️⃣ SECONDARY non fait
        !hasCompletedSecondarySurvey ->
            BilanRoute.Recommendation.route

        // 5️⃣ Tout est fait
        else ->
            DashboardRoute.MainRoute.route
    }
    else -> ""
}
