/*
 * Records one sleep activity by passing it straight to the sleep activity repository, with no
 * checks or changes on the way.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepActivity
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepActivityRepository
import javax.inject.Inject

class AddUserSleepActivityUseCase @Inject constructor(
    private val sleepActivityRepository: SleepActivityRepository,
) {
    suspend operator fun invoke(sleepActivity: SleepActivity) {
        sleepActivityRepository.insertSleepActivity(sleepActivity)
    }
}
