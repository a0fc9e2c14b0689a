/*
 * Streams the repository's nullable sleep indication to callers.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepIndication
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepActivityRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSleepIndicationUseCase @Inject constructor(
    val sleepActivityRepository: SleepActivityRepository,
) {
    /**
     * Declared suspend, so it must be called from a coroutine even though it only returns the
     * repository Flow.
     */
    suspend operator fun invoke(): Flow<SleepIndication?> =
        sleepActivityRepository.getIndication()
}
