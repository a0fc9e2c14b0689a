/*
 * Immutable state for the score view model's StateFlow; every field defaults to empty or null, so
 * the first emission needs no loaded data.
 */
package com.evmedex.mhf.features.assessments.presentation.primary.score

import com.evmedex.common.domain.models.User
import com.evmedex.common.domain.models.bilan.BilanCategory
import com.evmedex.mhf.features.assessments.domain.models.SurveyHistory

data class PrimarySurveyScoreState(
    val categoriesScores: Map<BilanCategory, Int> = emptyMap(),
    val categoriesDescriptions: Map<BilanCategory, String> = emptyMap(),
    val lastSurveyHistory: SurveyHistory? = null,
    val user: User? = null
)
