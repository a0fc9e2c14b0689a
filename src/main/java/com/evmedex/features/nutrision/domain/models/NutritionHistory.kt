/*
 * One meal record with a random UUID id and today's date by default, plus meal type, plate size,
 * score, ingredients and float values.
 */
package com.evmedex.features.nutrision.domain.models

import java.time.LocalDate
import java.util.UUID

data class NutritionHistory(
    val id: String = UUID.randomUUID().toString(),
    val date: LocalDate = LocalDate.now(),
    val mealType: MealType? = null,
    val plateSize: PlateSize = PlateSize.NONE,
    val score: Int = 0,
    val ingredients: List<Ingredient> = emptyList(),
    val values: List<Float> = emptyList(),
) {
    enum class MealType {
        BREAKFAST,
        LUNCH,
        DINNER,
        NONE
    }

    enum class PlateSize(val value: String) {
        SMALL("S"),
        STANDARD("M"),
        LARGE("L"),
        NONE("N/A");

        companion object {
            /**
             * Matches the short code exactly and case-sensitively: "L" gives LARGE, while an
             * unknown code such as "XL" or "s" falls back to NONE.
             */
            fun fromValue(value: String): PlateSize {
                return entries.find { it.value == value } ?: NONE
            }
        }
    }
}
