/*
 * Defines the destinations of the assessment flow as a sealed, serializable hierarchy, and each
 * destination supplies the route string required by Routes. Destinations with parameters also have
 * a companion object holding three things: a pattern with placeholders for declaring the graph
 * entry, the argument names that match those placeholders, and a builder that produces the
 * concrete string to navigate to. A built string only reaches its entry when its path segments and
 * query key line up with that pattern. Parameterless objects return fixed strings.
 */
package com.evmedex.mhf.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BilanRoute : Routes {
    @Serializable
    data object Bilan : BilanRoute { override val route: String get() = "bilan" }

    @Serializable
    data object AssessmentStepsMain : BilanRoute {
        override val route: String get() = "bilan/step1"
    }

    @Serializable
    data object AssessmentFirstStep : BilanRoute {
        override val route: String get() = "bilan/step1_1"
    }

    @Serializable
    data object AssessmentSecondStep : BilanRoute {
        override val route: String get() = "bilan/step2"
    }

    @Serializable
    data class AssessmentThirdStep(
        val categoryType: String
    ) : BilanRoute {
        /**
         * The route is computed once, when the object is built, from categoryType, and it equals
         * route(categoryType); for example, "x" gives bilan/secondary/third/x. Neither of them
         * appends the fromDash query that appears in pattern.
         */
        override val route: String = "bilan/secondary/third/$categoryType"

        companion object {
            const val pattern = "bilan/secondary/third/{categoryType}?fromDash={fromDash}"
            /**
             * These names must match the braces in pattern, or an argument lookup by name finds
             * nothing.
             */
            const val ARG = "categoryType"
            const val ARG_FROM_DASH = "fromDash"
            fun route(categoryType: String) = "bilan/secondary/third/$categoryType"
        }
    }

    @Serializable
    data object Primary : BilanRoute {
        override val route: String get() = "bilan/primary"
    }

    @Serializable
    data object PrimaryResults : BilanRoute {
        override val route: String get() = "bilan/results/primary"
    }

    @Serializable
    data class Secondary(
        val categoryType: String,
        val fromDash: Boolean = false
    ) : BilanRoute {
        /**
         * This getter rebuilds the string on every read. Secondary("x", true) yields
         * bilan/secondary/x?fromDash=true, and the default false yields ?fromDash=false, so the
         * query is always present.
         */
        override val route: String
            get() = "bilan/secondary/$categoryType?fromDash=$fromDash"

        companion object {
            const val pattern = "bilan/secondary/{categoryType}?fromDash={fromDash}"
            const val ARG_TYPE = "categoryType"
            const val ARG_FROM_DASH = "fromDash"

            /**
             * Gives the same string as route for the same arguments, so callers can navigate
             * without creating an instance; keep this builder, route and pattern in step when
             * changing any one of them.
             */
            fun create(categoryType: String, fromDash: Boolean): String {
                return "bilan/secondary/$categoryType?fromDash=$fromDash"
            }
        }
    }

    @Serializable
    data class Followup(
        val categoryType: String,
        val fromDash: Boolean = false
    ) : BilanRoute {
        /**
         * Uses the same scheme as Secondary under the followup prefix; for example, Followup("x")
         * yields bilan/followup/x?fromDash=false.
         */
        override val route: String
            get() = "bilan/followup/$categoryType?fromDash=$fromDash"

        companion object {
            const val pattern = "bilan/followup/{categoryType}?fromDash={fromDash}"
            const val ARG_TYPE = "categoryType"
            const val ARG_FROM_DASH = "fromDash"

            fun create(categoryType: String, fromDash: Boolean): String {
                return "bilan/followup/$categoryType?fromDash=$fromDash"
            }
        }
    }

    @Serializable
    data class Satisfaction(
        val categoryType: String,
        val fromDash: Boolean = false
    ) : BilanRoute {
        /**
         * Uses the same scheme again under the satisfaction prefix, with ARG_TYPE and
         * ARG_FROM_DASH naming the two placeholders.
         */
        override val route: String
            get() = "bilan/satisfaction/$categoryType?fromDash=$fromDash"

        companion object {
            const val pattern = "bilan/satisfaction/{categoryType}?fromDash={fromDash}"
            const val ARG_TYPE = "categoryType"
            const val ARG_FROM_DASH = "fromDash"

            fun create(categoryType: String, fromDash: Boolean): String {
                return "bilan/satisfaction/$categoryType?fromDash=$fromDash"
            }
        }
    }

    @Serializable
    data class PhysicalActivityProfile(
        val userProfiles: List<String> = emptyList()
    ) : BilanRoute {
        /**
         * userProfiles is not part of this constant string, so the string alone never carries the
         * list.
         */
        override val route: String = "bilan/physicalactivityprofile"
    }

    @Serializable
    data class SecondaryResults(
        val categoryId: Long,
    ) : BilanRoute {
        /**
         * The Long is written in decimal with no query part; for example, categoryId 42 gives
         * bilan/results/secondary/42, which matches the single placeholder in pattern.
         */
        override val route: String get() = "bilan/results/secondary/$categoryId"

        companion object {
            const val pattern = "bilan/results/secondary/{categoryId}"
        }
    }

    @Serializable
    data object Recommendation : BilanRoute {
        override val route: String get() = "bilan/recommendation"
    }

    @Serializable
    data object SelfAssessment : BilanRoute {
        override val route: String get() = "bilan/self"
    }

    @Serializable
    data class SecondarySurveyPhysicalActivityFirstRecommendation(
        val fromDash: Boolean,
    ) : BilanRoute {
        /**
         * Only fromDash varies here; the path segments are fixed, and create(fromDash) returns the
         * same text as route.
         */
        override val route: String
            get() = "bilan/secondary/physicalactivity/firstrecommendation?fromDash=$fromDash"

        companion object {
            const val ARG_FROM_DASH = "fromDash"
            const val pattern =
                "bilan/secondary/physicalactivity/firstrecommendation?fromDash={fromDash}"

            fun create(fromDash: Boolean): String {
                return "bilan/secondary/physicalactivity/firstrecommendation?fromDash=$fromDash"
            }
        }
    }

    @Serializable
    data class SecondarySurveyPhysicalActivitySecondRecommendation(
        val fromDash: Boolean,
    ) : BilanRoute {
        /**
         * Mirrors the first recommendation except for the secondrecommendation segment.
         */
        override val route: String
            get() = "bilan/secondary/physicalactivity/secondrecommendation?fromDash=$fromDash"

        companion object {
            const val ARG_FROM_DASH = "fromDash"
            const val pattern =
                "bilan/secondary/physicalactivity/secondrecommendation?fromDash={fromDash}"

            fun create(fromDash: Boolean): String {
                return "bilan/secondary/physicalactivity/secondrecommendation?fromDash=$fromDash"
            }
        }
    }

    @Serializable
    data class SecondarySurveyPhysicalActivityThirdRecommendation(
        val fromDash: Boolean,
    ) : BilanRoute {
        /**
         * Mirrors the first recommendation except for the thirdrecommendation segment.
         */
        override val route: String
            get() = "bilan/secondary/physicalactivity/thirdrecommendation?fromDash=$fromDash"

        companion object {
            const val ARG_FROM_DASH = "fromDash"
            const val pattern =
                "bilan/secondary/physicalactivity/thirdrecommendation?fromDash={fromDash}"

            fun create(fromDash: Boolean): String {
                return "bilan/secondary/physicalactivity/thirdrecommendation?fromDash=$fromDash"
            }
        }
    }
}
