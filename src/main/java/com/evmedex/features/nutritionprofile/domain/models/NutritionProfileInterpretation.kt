/*
 * Immutable message tied to one component by type and id, with a rule and a priority.
 */
package com.evmedex.features.nutritionprofile.domain.models

data class NutritionProfileInterpretation(
    val id: String,
    val componentType: String,
    val componentId: String,
    val rule: String,
    val priority: Int,
    val message: String,
)
