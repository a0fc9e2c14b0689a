/*
 * Holds one scored result category with its percent, display title, optional color hex and
 * optional interpretation.
 */
package com.evmedex.features.bilan.presentation.recommendation

import com.evmedex.common.domain.models.bilan.BilanCategory

data class PrimaryResultItem(
    val categoryId: Long,
    val category: BilanCategory,
    val title: String,
    val colorHex: String?,
    val percent: Int,
    val interpretation: String?
)
