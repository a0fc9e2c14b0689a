/*
 * Lists the physical profile types; from matches a raw name ignoring case, so "profile_perdu"
 * gives PROFILE_PERDU, and null or unmatched text gives UNKNOWN.
 */
package com.evmedex.features.bilan.domain.models

enum class BilanPhysicalProfileType {
    PROFILE_FATIGUE,
    PROFILE_PRESSE,
    PROFILE_METEO_SENSIBLE,
    PROFILE_MOBILITE_REDUITE,
    PROFILE_MOBILITE_REDUITE_2,
    PROFILE_DEPENDANT,
    PROFILE_BUDGET_SERRE,
    PROFILE_PERDU,
    PROFILE_CRAINTIF,
    UNKNOWN;

    companion object {
        fun from(raw: String?) =
            entries.firstOrNull { it.name.equals(raw.orEmpty(), ignoreCase = true) }
                ?: UNKNOWN
    }
}
