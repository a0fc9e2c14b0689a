/*
 * Stores the physical activity duration goal by passing the value unchanged to the injected
 * history repository.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityHistoryRepository
import javax.inject.Inject

class SetPhysicalActivityDurationGoalUseCase @Inject constructor(
    private val physicalActivityHistoryRepository: PhysicalActivityHistoryRepository
) {
    /**
     * Any Int, including zero or negative, is forwarded as given.
     */
    suspend operator fun invoke(duration: Int) {
        physicalActivityHistoryRepository.setDurationGoal(duration)
    }
}
