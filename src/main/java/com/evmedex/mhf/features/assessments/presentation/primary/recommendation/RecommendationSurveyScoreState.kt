/*
 * Immutable snapshot the recommendation screen reads: the lowest-scoring category, the remaining
 * categories, and the history that is later updated.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.recommendation

import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory

data class RecommendationSurveyScoreState(
    val recommendedSurveyCategory: BilanCategory? = null,
    val otherCategories: List<BilanCategory> = emptyList(),
    val surveyHistory: SurveyHistory? = null,
)
