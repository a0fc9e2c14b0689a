/*
 * Lists the score types, with a parser that defaults to SIMPLE because the enum has no UNKNOWN
 * entry.
 */
package com.evmedex.features.bilan.domain.models

enum class BilanScoreType {
    SIMPLE,
    BMI,
    WEIGHT_LOSS,
    WEIGHT_LOSS_SAIN,
    WEIGHT_LOSS_SARC,
    WEIGHT_LOSS_OBESE,
    WEIGHT,
    PHYSICAL_ACTIVITY,
    SLEEP_QUALITY_PSQI,
    SLEEP_LATENCY_PSQI,
    SLEEP_DURATION_PSQI,
    SLEEP_EFFICACY_PSQI,
    SLEEP_TROUBLES_PSQI,
    SLEEP_MEDICATIONS_PSQI,
    SLEEP_DYSFUNCTION_PSQI;

    companion object {
        /**
         * Uppercases the input and checks it against a fixed list of names, so
         * "sleep_latency_psqi" gives SLEEP_LATENCY_PSQI. BMI, WEIGHT, WEIGHT_LOSS_SAIN,
         * WEIGHT_LOSS_SARC and WEIGHT_LOSS_OBESE are not in that list, so their names give SIMPLE,
         * as null and unknown text do.
         */
        fun from(raw: String?): BilanScoreType =
            when (raw?.uppercase()) {
                "SIMPLE" -> SIMPLE
                "WEIGHT_LOSS" -> WEIGHT_LOSS
                "PHYSICAL_ACTIVITY" -> PHYSICAL_ACTIVITY
                "SLEEP_QUALITY_PSQI" -> SLEEP_QUALITY_PSQI
                "SLEEP_LATENCY_PSQI" -> SLEEP_LATENCY_PSQI
                "SLEEP_DURATION_PSQI" -> SLEEP_DURATION_PSQI
                "SLEEP_EFFICACY_PSQI" -> SLEEP_EFFICACY_PSQI
                "SLEEP_TROUBLES_PSQI" -> SLEEP_TROUBLES_PSQI
                "SLEEP_MEDICATIONS_PSQI" -> SLEEP_MEDICATIONS_PSQI
                "SLEEP_DYSFUNCTION_PSQI" -> SLEEP_DYSFUNCTION_PSQI
                else -> SIMPLE
            }
    }
}
