/*
 * Holds one category's result as an immutable value: its title, an optional hex color, an integer
 * percent and optional interpretation text.
 */
package com.evmedex.features.bilan.presentation.score

import com.evmedex.common.domain.models.bilan.BilanCategory

data class PrimaryResultItem(
    val categoryId: Long,
    val category: BilanCategory,
    val title: String,
    val colorHex: String?,
    val percent: Int,
    val interpretation: String?,
)
