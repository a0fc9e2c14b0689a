/*
 * Holds immutable screen state that starts out loading, with no error, no items, zero overall
 * percent and no recommended category.
 */
package com.evmedex.features.bilan.presentation.score

data class PrimarySurveyScoreState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val items: List<PrimaryResultItem> = emptyList(),
    val overallPercent: Int = 0,
    val recommendedCategoryId: Long? = null,
)
