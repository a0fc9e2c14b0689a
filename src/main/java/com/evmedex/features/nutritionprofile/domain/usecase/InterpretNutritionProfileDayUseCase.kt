/*
 * Fills in the selected interpretation for each slider and choice component of a day, using one
 * answer map shared by all components. A component is evaluated only when it has recorded history;
 * otherwise its interpretation is set to null. Other component types are returned as they are, and
 * the day is copied, not mutated.
 */
package com.evmedex.features.nutritionprofile.domain.usecase

import com.evmedex.features.nutritionprofile.domain.models.DayComponent
import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDay
import javax.inject.Inject

class InterpretNutritionProfileDayUseCase @Inject constructor(
    private val interpretComponent: GetNutritionProfileInterpretationUseCase
) {

    operator fun invoke(
        day: NutritionProfileDay,
        answers: Map<String, Any>
    ): NutritionProfileDay {

        // A slider counts as answered when its history is non-null. A choice needs a non-null,
        // non-empty list, so an empty list counts as unanswered.
        val updatedComponents = day.components.map { component ->
            val hasHistory = when (component) {
                is DayComponent.Slider -> component.history != null
                is DayComponent.Choice -> !(component.history?.isNullOrEmpty() ?: true)
                else -> false
            }

            when (component) {

                is DayComponent.Slider ->
                    component.copy(
                        selectedInterpretation = if (hasHistory) {
                            // The component's stringLiteral, not another id, is what the rule
                            // engine receives as componentId.
                            interpretComponent.invoke(
                                componentId = component.stringLiteral,
                                interpretations = component.interpretations,
                                answers = answers
                            )
                        } else {
                            // Setting null, rather than keeping the previous value, means a
                            // component with no history carries no leftover interpretation.
                            null
                        }
                    )

                is DayComponent.Choice ->
                    component.copy(
                        selectedInterpretation = if (hasHistory) {
                            interpretComponent.invoke(
                                componentId = component.stringLiteral,
                                interpretations = component.interpretations,
                                answers = answers
                            )
                        } else {
                            null
                        }
                    )

                else -> component
            }
        }

        // map keeps the original component order.
        return day.copy(components = updatedComponents)
    }
}
