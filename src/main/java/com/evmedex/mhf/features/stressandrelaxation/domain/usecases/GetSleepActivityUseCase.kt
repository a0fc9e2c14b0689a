/*
 * Hands callers the sleep activity repository's stream of activities through one invocable object.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepActivity
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepActivityRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSleepActivityUseCase @Inject constructor(
    private val sleepActivityRepository: SleepActivityRepository
) {
    /**
     * Returns the repository Flow unchanged; no work starts until it is collected.
     */
    operator fun invoke(): Flow<List<SleepActivity>> = sleepActivityRepository.getSleepActivities()
}
