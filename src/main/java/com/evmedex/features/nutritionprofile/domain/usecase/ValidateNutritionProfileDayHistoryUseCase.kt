/*
 * Checks a day by looking only at its Choice components; it passes when none has a null or empty
 * history.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDay
import javax.inject.Inject

class ValidateNutritionProfileDayHistoryUseCase @Inject constructor() {
    operator fun invoke(day: NutritionProfileDay): Boolean {
        val itemsMissingHistory = day.components
            .filterIsInstance<DayComponent.Choice>()
            .filter { component ->
                component.history.isNullOrEmpty()
            }
        // A day with no Choice components, or no components at all, yields true.
        return itemsMissingHistory.isEmpty()
    }
}
