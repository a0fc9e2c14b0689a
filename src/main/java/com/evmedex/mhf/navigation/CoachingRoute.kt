/*
 * Serializable coaching route objects, each exposing the route string the graph registers.
 */
package com.evmedex.mhf.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface CoachingRoute : Routes {
    @Serializable
    data object Coaching : CoachingRoute {
        /**
         * A data object's toString is its simple name, so this route is "Coaching".
         */
        override val route: String
            get() = this.toString()

    }

    @Serializable
    data object Main : CoachingRoute {
        override val route: String
            get() = "CoachingDay/{indicationId}"

        /**
         * For example, createRoute(5) fills the placeholder and gives "CoachingDay/5".
         */
        fun createRoute(indicationId: Int) =
            route.replace(
                oldValue = "{indicationId}",
                newValue = indicationId.toString()
            )
    }
}
