/*
 * Holds one bilan category and, when invoked as a composable from a lazy list item, draws its
 * heading as a full-width, bold, centered large title.
 */
package com.evmedex.features.bilan.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.evmedex.common.domain.models.bilan.BilanCategory

internal class BilanCategoryTitle(private val category: BilanCategory) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // When the category has no title, the name of its kind is shown instead.
        Text(
            text = category.title ?: category.kind.name,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
