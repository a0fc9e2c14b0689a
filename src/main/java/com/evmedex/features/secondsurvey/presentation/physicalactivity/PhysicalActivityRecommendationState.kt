/*
 * Immutable screen state holding the activity sections, the selected section index, a loading flag
 * and whether every section is shown.
 */
package com.evmedex.features.secondsurvey.presentation.physicalactivity

data class PhysicalActivityRecommendationState(
    val sections: List<ActivitySection> = emptyList(),
    val currentSectionIndex: Int = 0,
    val isLoading: Boolean = false,
    val showAllSections: Boolean = true
)
