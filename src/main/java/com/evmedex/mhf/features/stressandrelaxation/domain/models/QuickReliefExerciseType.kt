/*
 * Kinds of relief exercise, each carrying a string value equal to its constant name.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.models

enum class QuickReliefExerciseType(
    val value: String
) {
    MUSIC("MUSIC"),
    NO_MUSIC("NO_MUSIC"),
    VIDEO("VIDEO")
}
