/*
 * Derives from a category kind the name of its secondary or follow-up counterpart as a String,
 * which BilanCategoryKind.from can turn back into a kind.
 */
package com.evmedex.features.bilan.domain.models

/**
 * Base kinds map to their _SECONDAIRE entry, and both nutrition kinds share NUTRITION_SECONDAIRE;
 * secondary kinds return their own name; any other kind gets the suffix appended, so SATISFACTION
 * gives "SATISFACTION_SECONDAIRE".
 */
fun BilanCategoryKind.toSecondaryKindName(): String {
    return when (this) {
        BilanCategoryKind.NUTRITION_ADULTE,
        BilanCategoryKind.NUTRITION_MINEUR -> BilanCategoryKind.NUTRITION_SECONDAIRE.name
        BilanCategoryKind.SOMMEIL -> BilanCategoryKind.SOMMEIL_SECONDAIRE.name
        BilanCategoryKind.ACTIVITE_PHYSIQUE -> BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE.name
        BilanCategoryKind.STRESS -> BilanCategoryKind.STRESS_SECONDAIRE.name
        BilanCategoryKind.NUTRITION_SECONDAIRE,
        BilanCategoryKind.SOMMEIL_SECONDAIRE,
        BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE,
        BilanCategoryKind.STRESS_SECONDAIRE -> name
        else -> "${name}_SECONDAIRE"
    }
}

/**
 * A base kind and its secondary kind map to the same follow-up name, so NUTRITION_MINEUR and
 * NUTRITION_SECONDAIRE both give "NUTRITION_FOLLOW_UP"; every other kind gets "_FOLLOW_UP"
 * appended to its name.
 */
fun BilanCategoryKind.toFollowUpKindName(): String {
    return when (this) {
        BilanCategoryKind.NUTRITION_ADULTE,
        BilanCategoryKind.NUTRITION_MINEUR -> "NUTRITION_FOLLOW_UP"

        BilanCategoryKind.NUTRITION_SECONDAIRE -> "NUTRITION_FOLLOW_UP"

        BilanCategoryKind.SOMMEIL -> "SOMMEIL_FOLLOW_UP"
        BilanCategoryKind.SOMMEIL_SECONDAIRE -> "SOMMEIL_FOLLOW_UP"

        BilanCategoryKind.ACTIVITE_PHYSIQUE -> "ACTIVITE_PHYSIQUE_FOLLOW_UP"
        BilanCategoryKind.ACTIVITE_PHYSIQUE_SECONDAIRE -> "ACTIVITE_PHYSIQUE_FOLLOW_UP"

        BilanCategoryKind.STRESS -> "STRESS_FOLLOW_UP"
        BilanCategoryKind.STRESS_SECONDAIRE -> "STRESS_FOLLOW_UP"

        else -> "${this.name}_FOLLOW_UP"
    }
}
