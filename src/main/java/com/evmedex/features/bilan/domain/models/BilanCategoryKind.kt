/*
 * Lists the category kinds: base ones plus their secondary, follow-up and satisfaction variants.
 */
package com.evmedex.features.bilan.domain.models

enum class BilanCategoryKind {
    NUTRITION_ADULTE,
    NUTRITION_MINEUR,
    ACTIVITE_PHYSIQUE,
    SOMMEIL,
    STRESS,
    ACTIVITE_PHYSIQUE_SECONDAIRE,
    NUTRITION_SECONDAIRE,
    STRESS_SECONDAIRE,
    SOMMEIL_SECONDAIRE,
    ACTIVITE_PHYSIQUE_FOLLOW_UP,
    NUTRITION_FOLLOW_UP,
    STRESS_FOLLOW_UP,
    SOMMEIL_FOLLOW_UP,
    NUTRITION_FOLLOW_UP_SAIN_MUST_0,
    NUTRITION_FOLLOW_UP_SAIN_MUST_1,
    NUTRITION_FOLLOW_UP_OBESE,
    NUTRITION_FOLLOW_UP_SARC,
    SATISFACTION,
    UNKNOWN;

    companion object {
        /**
         * Matches the name ignoring case, so "sommeil" gives SOMMEIL; null or a name matching no
         * entry gives UNKNOWN.
         */
        fun from(raw: String?) =
            entries.firstOrNull { it.name.equals(raw.orEmpty(), ignoreCase = true) } ?: UNKNOWN
    }
}
