/*
 * Immutable value holding a profile's id, its name and its list of days.
 */
package com.evmedex.features.nutritionprofile.domain.models

data class NutritionProfile(
    val id: String,
    val name: String,
    val days: List<NutritionProfileDay>,
)
