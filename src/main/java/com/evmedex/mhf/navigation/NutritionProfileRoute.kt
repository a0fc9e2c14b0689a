/*
 * Route strings for the profile flow: Main names the nested graph and NutritionProfile its single
 * screen, and neither takes arguments.
 */
package com.evmedex.mhf.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface NutritionProfileRoute : Routes {
    @Serializable
    data object Main : NutritionProfileRoute {
        override val route: String
            get() = "NutritionProfileDay"
    }

    @Serializable
    data object NutritionProfile : NutritionProfileRoute {
        override val route: String
            get() = "NutritionProfile"
    }
}
