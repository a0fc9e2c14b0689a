/*
 * Stores the option chosen for one survey question on a slide of a session by forwarding all four
 * values to the repository.
 */
package com.evmedex.features.coaching.domain.usecase

import com.evmedex.features.coaching.domain.models.SurveyOption
import com.evmedex.features.coaching.domain.repository.CoachingRepository
import javax.inject.Inject

class SaveSurveyAnswerHistory @Inject constructor(
    private val repository: CoachingRepository
) {

    suspend operator fun invoke(
        sessionId: Int,
        slideId: Int,
        questionId: Int,
        option: SurveyOption
    ) {
        // Named arguments keep sessionId, slideId and questionId, which are all Int, from being
        // passed in the wrong order.
        repository.saveSurveyAnswerHistory(
            sessionId = sessionId,
            slideId = slideId,
            questionId = questionId,
            option = option
        )
    }
}
