/*
 * Exposes the user's progress as a Flow by delegating directly to
 * XPPointProgressRepository.getCurrentProgress. The use case keeps no state of its own, so each
 * call to invoke returns the repository's stream unchanged, and callers collect it to follow XP
 * and level changes.
 */
package com.evmedex.features.gamification.domain.usecase

import com.evmedex.features.gamification.domain.model.UserProgress
import com.evmedex.features.gamification.domain.repository.XPPointProgressRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserProgressUseCase @Inject constructor(
    private val xPPointProgressRepository: XPPointProgressRepository,
) {
    operator fun invoke(): Flow<UserProgress> {
        return xPPointProgressRepository.getCurrentProgress()
    }
}
