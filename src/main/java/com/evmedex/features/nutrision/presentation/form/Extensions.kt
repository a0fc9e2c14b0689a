/*
 * Turns a nullable meal type into a localized label from the design system's string resources, so
 * callers must be inside composition.
 */
package com.evmedex.features.nutrision.presentation.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evmedex.core.desingsystem.R
import com.evmedex.features.nutrision.domain.models.NutritionHistory

@Composable
fun NutritionHistory.MealType?.toString(): String {
    // There is no else branch, so adding a MealType stops compilation until it gets a label here.
    return when (this) {
        // No meal chosen yet: show the generic daily meal title
        null -> stringResource(R.string.daily_meal_title)
        NutritionHistory.MealType.BREAKFAST -> stringResource(R.string.break_fast)
        NutritionHistory.MealType.LUNCH -> stringResource(R.string.lunch)
        NutritionHistory.MealType.DINNER -> stringResource(R.string.dinner)
        NutritionHistory.MealType.NONE -> stringResource(R.string.nothing)
    }
}
