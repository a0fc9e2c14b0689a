package com.evmedex.mhf.navigation

import kotlinx.serialization.Serializable

interface NutritionRoute : Routes {
    companion object {
        /**
         * Each name must match a {placeholder} in the route patterns below.
         */
        const val ARG_BEVERAGE_QUANTITY = "beverageQuantity"
        const val ARG_NUTRITION_SCORE = "nutritionScore"
        const val ARG_NUTRITION_SOURCE = "nutritionSource"
        const val ARG_NUTRITION_HISTORY_ID = "ARG_NUTRITION_HISTORY_ID"
    }

    @Serializable
    data object NutritionMainRoute : NutritionRoute {
        override val route: String
            get() = "NutritionMainRoute"
    }

    @Serializable
    data object NutritionHistorySurvey : NutritionRoute {
        override val route: String
            get() = "NutritionHistorySurvey"
    }

    @Serializable
    data object AddNutrition : NutritionRoute {
        override val route: String
            get() = "AddNutrition/{$ARG_NUTRITION_HISTORY_ID}"

        /**
         * The id is inserted unescaped, so a "/" in it adds a path segment.
         */
        fun createRoute(id: String): String =
            "AddNutrition/$id"
    }

    @Serializable
    data object NutritionResult : NutritionRoute {
        override val route: String
            get() = "AddNutrition/result/{$ARG_NUTRITION_SOURCE}/{$ARG_NUTRITION_SCORE}"

        /**
         * Segment order is source, then score: createRoute(80, "scan") gives
         * "AddNutrition/result/scan/80". A "/" in source adds a segment, so the path no longer
         * fits the pattern.
         */
        fun createRoute(score: Int, source: String): String =
            "AddNutrition/result/$source/$score"
    }

    @Serializable
    data object AddHydration : NutritionRoute {
        override val route: String
            get() = "AddHydration"
    }

    @Serializable
    data object HydrationResult : NutritionRoute {
        override val route: String
            get() = "AddHydration/result/{$ARG_BEVERAGE_QUANTITY}"

        fun createRoute(beverageQuantity: Int): String =
            "AddHydration/result/${beverageQuantity}"
    }

    @Serializable
    data object NutritionTracker : NutritionRoute {
        override val route: String
            get() = "NutritionTracker"
    }
}
