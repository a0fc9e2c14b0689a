/*
 * Lists question types; from matches a raw name ignoring case, so "slider_motivation" gives
 * SLIDER_MOTIVATION, and anything else gives UNKNOWN.
 */
package com.evmedex.features.bilan.domain.models

enum class BilanQuestionType {
    MULTIPLE,
    SINGLE,
    SLIDER,
    SLIDER_MOTIVATION,
    PHYSICAL_RESULT,
    PHYSICAL_ACTIVITY,
    PHYSICAL_GOAL,
    TIMER,
    BMI,
    PHYSICAL_RESULT_FOLLOW_UP,
    STAR_RATING,
    UNKNOWN;

    companion object {
        fun from(raw: String?) =
            entries.firstOrNull { it.name.equals(raw.orEmpty(), ignoreCase = true) }
                ?: UNKNOWN
    }
}
