/*
 * One-off outcomes the nutrition form emits, kept apart from its user actions.
 */
package com.evmedex.features.nutrision.presentation.form

sealed interface FormNutritionEvent {
    data object NutritionHistoryAdded : FormNutritionEvent
    data object ShowWelcomePage : FormNutritionEvent
    data object NavigateToSurvey : FormNutritionEvent
}
