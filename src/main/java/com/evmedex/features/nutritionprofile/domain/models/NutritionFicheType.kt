/*
 * Closed set of fiche kinds, each a singleton holding the string name that fromString maps back to
 * it.
 */
package com.evmedex.features.nutritionprofile.domain.models

sealed class NutritionFicheType(val name: String) {
    object INFO : NutritionFicheType("INFO")
    object CHALLENGE : NutritionFicheType("CHALLENGE")
    object FICHE : NutritionFicheType("FICHE")

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other text, such as "info", falls back to
         * INFO rather than failing.
         */
        fun fromString(name: String): NutritionFicheType =
            when (name) {
                "CHALLENGE" -> CHALLENGE
                "INFO" -> INFO
                "FICHE" -> FICHE
                else -> INFO
            }
    }
}
