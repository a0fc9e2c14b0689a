/*
 * Immutable screen state for one coaching session, which SessionViewModel rebuilds by copy.
 */
package com.evmedex.features.coaching.presentation.slides

import com.evmedex.features.coaching.domain.models.ButtonActionHistory
import com.evmedex.features.coaching.domain.models.CoachingSurveyHistory
import com.evmedex.features.coaching.domain.models.SessionProgress

/**
 * At creation only id, indicationId, title and slides are set; progress, histories and
 * isNextEnabled keep their defaults until the combine in SessionViewModel.load first emits.
 */
data class SessionUi(
    val id: Int,
    val indicationId: Int?=null,
    val title: String,
    val slides: List<SlideUi>,
    val sessionProgress: SessionProgress? = null,
    val surveyAnswers : List<CoachingSurveyHistory> = emptyList(),
    val isSurvey: Boolean = false,
    val buttonClickHistory : List<ButtonActionHistory> = emptyList(),
    val isNextEnabled: Boolean = false
)
