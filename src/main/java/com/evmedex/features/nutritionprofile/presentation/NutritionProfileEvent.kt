/*
 * Lists the actions the nutrition profile screen can send: day navigation, submitting, dismissing
 * the pop-up, and answering a choice or slider question by id.
 */
package com.evmedex.features.nutritionprofile.presentation

import com.evmedex.features.nutritionprofile.domain.models.NutritionAnswer

sealed class NutritionProfileEvent {
    object NextDay : NutritionProfileEvent()
    object PreviousDay : NutritionProfileEvent()
    object Submit : NutritionProfileEvent()

    data class ChoiceSelected(val id: String, val answer: NutritionAnswer) : NutritionProfileEvent()
    data class SliderChanged(val id: String, val value: Int) : NutritionProfileEvent()
    object DismissPopUp : NutritionProfileEvent()
}
