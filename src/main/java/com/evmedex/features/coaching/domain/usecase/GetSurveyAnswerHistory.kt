/*
 * Exposes the repository's survey answer history Flow for one session, with no mapping or
 * filtering added.
 */
package com.evmedex.features.coaching.domain.usecase

import com.evmedex.features.coaching.domain.models.CoachingSurveyHistory
import com.evmedex.features.coaching.domain.repository.CoachingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSurveyAnswerHistory @Inject constructor(
    private val repository: CoachingRepository
) {

    /**
     * Not a suspend function, so it can be called outside a coroutine; only collecting needs one.
     */
    operator fun invoke(sessionId: Int): Flow<List<CoachingSurveyHistory>> {
        return repository.getSurveyAnswerHistory(sessionId)
    }
}
