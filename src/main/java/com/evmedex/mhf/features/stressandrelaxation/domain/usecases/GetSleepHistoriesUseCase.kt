/*
 * Hands callers the sleep history repository's stream of histories through one invocable object.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSleepHistoriesUseCase @Inject constructor(
    private val sleepHistoryRepository: SleepHistoryRepository
) {
    /**
     * Passes the repository Flow through with no filtering, sorting or mapping.
     */
    operator fun invoke(): Flow<List<SleepHistory>> = sleepHistoryRepository.getSleepHistories()
}
