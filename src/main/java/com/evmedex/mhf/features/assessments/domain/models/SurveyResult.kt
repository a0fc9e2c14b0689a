/*
 * Maps BilanCategory keys to scores and to description texts in two separate maps, whose key sets
 * need not match.
 */
package com.evmedex.mhf.features.assessments.domain.models

import com.evmedex.common.domain.models.bilan.BilanCategory

data class SurveyResult(
    val categoriesScores: Map<BilanCategory, Int>,
    val categoriesDescriptions: Map<BilanCategory, String>,
)
