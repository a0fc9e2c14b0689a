/*
 * Reads the sleep range goal that SetSleepRangeUseCase stores through the same repository.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepActivityRepository
import javax.inject.Inject

class GetSleepRangeUseCase @Inject constructor(
    private val sleepActivityRepository: SleepActivityRepository,
) {
    /**
     * Returns null unchanged when the repository yields no goal.
     */
    suspend operator fun invoke() : SleepRange? = sleepActivityRepository.getSleepRangeGoal()

}
