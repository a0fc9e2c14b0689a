package com.evmedex.features.nutritionprofile.presentation

import com.evmedex.features.nutritionprofile.domain.models.NutritionProfileDay

data class NutritionProfileState(
    val days: List<NutritionProfileDay> = emptyList(),
    val showPopUp: Boolean = false,
    val currentIndex: Int = 0
){
    /**
     * Null when days is empty or currentIndex falls outside its range.
     */
    val currentDay: NutritionProfileDay? get() = days.getOrNull(currentIndex)
    // Last reachable day: the following day is still locked, or there is none.
    val isLastDay: Boolean
        get() = (currentIndex < days.lastIndex && !days[currentIndex + 1].isUnlocked) ||
                (currentIndex == days.lastIndex)
    /**
     * With no days, this is true while isLastDay is false.
     */
    val isFirstDay: Boolean get() = currentIndex <=0
}
