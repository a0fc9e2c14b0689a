package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

// État principal de l'UI
data class PhysicalActivityRecommendationState(
    val sections: List<ActivitySection> = emptyList(),
    val currentSectionIndex: Int = 0,
    val isLoading: Boolean = false,
    val showAllSections: Boolean = true
)
