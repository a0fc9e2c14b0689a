/*
 * Screen state for the intro, holding the matched category, or null.
 */
package com.evmedex.mhf.features.assessments.presentation.secondary.intro

import com.evmedex.mhf.features.assessments.presentation.secondary.UICategory

data class SecondarySurveyIntroState(
    val category: UICategory? = null,
)
