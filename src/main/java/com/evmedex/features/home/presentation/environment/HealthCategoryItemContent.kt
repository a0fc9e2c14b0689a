/*
 * Draws one row of a lazy list of recommendation categories. It shows items[index] as a clickable
 * CategoryItem that passes the category to onCategoryClick, then adds an inset divider below it.
 * The caller invokes it once per index.
 */
package com.evmedex.features.home.presentation.environment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evmedex.features.home.presentation.uimodel.RecommendationCategory
import com.evmedex.mhf.designsystem.theme.MHFTheme

class HealthCategoryItemContent(
    val items: List<RecommendationCategory>,
    val onCategoryClick: (RecommendationCategory) -> Unit,
    val categories: List<RecommendationCategory>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val category = items[index]
        CategoryItem(
            recommendationCategory = category,
            onClick = { onCategoryClick(category) }
        )
        // Divider between items, not after the last one
        if (index < categories.size - 1) {
            // Whether the divider appears depends on categories.size, not items.size; with four
            // categories, indices 0 to 2 get one.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MHFTheme.color.grey.greySoft
            )
        }
    }
}
