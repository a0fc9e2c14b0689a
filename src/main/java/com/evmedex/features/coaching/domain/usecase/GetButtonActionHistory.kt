/*
 * Passes a session id to the repository and returns its Flow of button action history unchanged,
 * so collectors receive exactly what the repository emits.
 */
package com.evmedex.features.coaching.domain.usecase

import com.evmedex.features.coaching.domain.models.ButtonActionHistory
import com.evmedex.features.coaching.domain.repository.CoachingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetButtonActionHistory @Inject constructor(
    private val repository: CoachingRepository
) {
    operator fun invoke(sessionId: Int): Flow<List<ButtonActionHistory>> {
        return repository.getButtonActionHistory(sessionId)
    }
}
