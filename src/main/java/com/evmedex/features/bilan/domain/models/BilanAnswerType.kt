/*
 * Lists the answer types a bilan question can carry.
 */
package com.evmedex.features.bilan.domain.models

enum class BilanAnswerType {
    SIMPLE,
    JUMP,
    RANGE,
    TIME,
    STAR_RATING,
    WEIGHT,
    HEIGHT,
    NUMBER,
    UNKNOWN,
    PHYSICAL_ACTIVITY_PROFILE,
    PHYSICAL_ACTIVITY,
    JUMP_END,
    SCOFF_RESULT,
    SARCF_RESULT,
    DEGRADATION_MODULE,
    RANGE_PA_GOAL;

    companion object {
        /**
         * Null or any text that matches no entry name, ignoring case, yields UNKNOWN; for example
         * "jump_end" gives JUMP_END.
         */
        fun from(raw: String?) =
            entries.firstOrNull { it.name.equals(raw.orEmpty(), ignoreCase = true) }
                ?: UNKNOWN
    }
}
