/*
 * Immutable UI snapshot pairing the selected axe with its e-learnings; null and empty until
 * loaded.
 */
package com.evmedex.features.home.presentation.environment.recommendation

import com.evmedex.common.domain.models.ELearning
import com.evmedex.common.domain.models.ELearningAxe

data class ELearningRecommendationState(
    val axe: ELearningAxe? = null,
    val elearning: List<ELearning> = emptyList(),
)
