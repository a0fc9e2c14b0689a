package com.evmedex.common.domain.models.bilan

/**
 * Score interpretation.
 */
class BilanCategoryInterpretation(
    val title: String,
    val message: String,
    val minValue: Int,
    val maxValue: Int,
)
