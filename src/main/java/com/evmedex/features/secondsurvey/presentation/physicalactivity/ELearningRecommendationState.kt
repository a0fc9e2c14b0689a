/*
 * Holds the e-learning recommendations for one axe; it starts with no axe and an empty list.
 */
package com.evmedex.features.secondsurvey.presentation.physicalactivity

import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe

data class ELearningRecommendationState(
    val axe: ELearningAxe? = null,
    val elearning: List<ELearning> = emptyList()
)
