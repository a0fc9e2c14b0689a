/*
 * Binds one category to onCategoryClick as a no-argument callback, so each call reports that same
 * category.
 */
package com.evmedex.features.home.presentation.environment

import com.evmedex.features.home.presentation.uimodel.RecommendationCategory

internal class RecommendationCategoryClick(
    val onCategoryClick: (RecommendationCategory) -> Unit,
    val category: RecommendationCategory,
) : () -> Unit {
    override fun invoke() {
        onCategoryClick(category)
    }
}
