/*
 * Stores a new sleep range goal through the sleep activity repository, the counterpart of
 * GetSleepRangeUseCase.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepActivityRepository
import javax.inject.Inject

class SetSleepRangeUseCase @Inject constructor(
    private val sleepActivityRepository: SleepActivityRepository,
) {
    suspend operator fun invoke(sleepRange: SleepRange) {
        // Passes the range on unchanged; no validation happens here.
        sleepActivityRepository.setSleepRangeGoal(sleepRange = sleepRange)
    }
}
