/*
 * Reads the Int duration goal from the history repository in one suspend call and returns it
 * unchanged, with no default or range check added.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityHistoryRepository
import javax.inject.Inject

class GetPhysicalActivityDurationGoalUseCase @Inject constructor(
    private val physicalActivityHistoryRepository: PhysicalActivityHistoryRepository
) {
    suspend operator fun invoke(): Int {
        return physicalActivityHistoryRepository.getDurationGoal()
    }
}
