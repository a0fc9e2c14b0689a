/*
 * Lists the three demo exercise categories, each tied to a display string.
 */
package com.evmedex.features.physicalactivity.domain.model

enum class PhysicalActivityDemoExerciseCategoryType(val value: String) {
    REINFORCEMENT("Reinforcement"),
    BALANCE("Balance"),
    STRETCHING("Stretching");

    companion object {
        /**
         * Matches case-insensitively, e.g. "stretching" gives STRETCHING, and any unmatched string
         * falls back to BALANCE, so parsing never throws.
         */
        fun fromValue(value: String): PhysicalActivityDemoExerciseCategoryType {
            return entries.firstOrNull {
                it.value.equals(value, ignoreCase = true)
            } ?: BALANCE
        }
    }
}
