/*
 * Declares the string routes for the dashboard area through Routes; the recommendation route holds
 * an {ARG_AXE} placeholder that createRoute fills.
 */
package com.evmedex.mhf.navigation

import kotlinx.serialization.Serializable

sealed interface DashboardRoute:Routes {

    @Serializable
    data object DashboardMainRoute: DashboardRoute {
        override val route: String
            get() = "DashboardMain"
    }

    @Serializable
    data object ELearningRecommendationRoute: DashboardRoute{
        override val route: String
            get() = "Environment/Recommendation/{$ARG_AXE}"

        /**
         * Puts axe into the same path as route, so "Sleep" gives
         * "Environment/Recommendation/Sleep".
         */
        fun createRoute(axe: String) = "Environment/Recommendation/$axe"

    }

    @Serializable
    data object MainRoute: DashboardRoute {
        override val route: String
            get() = "MainDashboard"
    }

    companion object {
        const val ARG_AXE = "ARG_AXE"
    }
}
