package com.evmedex.features.bilan.presentation.physicalactivityextrascreens

import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe

// État pour les e-learnings recommandés
data class ELearningRecommendationState(
    val axe: ELearningAxe? = null,
    val elearning: List<ELearning> = emptyList()
)
