/*
 * Converts survey answers and button presses between domain models and local storage entities,
 * copying fields one to one.
 */
package com.evmedex.features.coaching.data.mapper

import com.evmedex.features.coaching.domain.models.ButtonActionHistory
import com.evmedex.features.coaching.domain.models.CoachingSurveyHistory
import com.evmedex.features.coaching.domain.models.SurveyOption
import com.evmedex.mhf.core.common.data.local.entities.coaching.ButtonActionHistoryEntity
import com.evmedex.mhf.core.common.data.local.entities.coaching.CoachingSurveyAnswerHistoryEntity

/**
 * The option supplies only its own id, so the caller must pass the session, slide and question the
 * answer belongs to.
 */
fun SurveyOption.toEntity(
    sessionId: Int,
    slideId: Int,
    questionId: Int
): CoachingSurveyAnswerHistoryEntity {
    return CoachingSurveyAnswerHistoryEntity(
        sessionId = sessionId,
        questionId = questionId,
        slideId = slideId,
        optionId = id
    )
}

/**
 * The stored timestamp is passed through, so the domain default of the current time does not apply
 * when reading history.
 */
fun CoachingSurveyAnswerHistoryEntity.toDomain(): CoachingSurveyHistory {
    return CoachingSurveyHistory(
        sessionId = sessionId,
        slideId = slideId,
        questionId = questionId,
        optionId = optionId,
        timestamp = timestamp
    )
}

fun ButtonActionHistoryEntity.toDomain(): ButtonActionHistory {
    return ButtonActionHistory(
        sessionId = sessionId,
        slideId = slideId,
        buttonId = buttonId
    )
}
