/*
 * Screen state for survey score results: it starts out loading, with an optional error, a top
 * category and the other categories.
 */
package com.evmedex.features.bilan.presentation.recommendation

data class RecommendationSurveyScoreState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val recommendedSurveyCategory: PrimaryResultItem? = null,
    val otherCategories: List<PrimaryResultItem> = emptyList()
)
