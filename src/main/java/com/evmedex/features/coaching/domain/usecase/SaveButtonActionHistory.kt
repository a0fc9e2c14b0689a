/*
 * Records that a button action was used on a slide of a session by handing the ids to the
 * repository.
 */
package com.evmedex.features.coaching.domain.usecase

import com.evmedex.features.coaching.domain.repository.CoachingRepository
import javax.inject.Inject

class SaveButtonActionHistory @Inject constructor(
    private val repository: CoachingRepository
) {
    suspend operator fun invoke(
        sessionId: Int,
        slideId: Int,
        id: Int
    ) {
        // The id parameter becomes buttonActionId here; named arguments keep the three Int ids
        // from being swapped.
        repository.saveButtonActionHistory(
            sessionId = sessionId,
            slideId = slideId,
            buttonActionId = id
        )
    }
}
