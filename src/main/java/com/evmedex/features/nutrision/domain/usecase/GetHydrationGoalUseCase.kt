/*
 * Reads the stored hydration goal from the repository; it is the same kind of integer the
 * hydration score use case takes as its goal.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.repository.HydrationHistoryRepository
import javax.inject.Inject

class GetHydrationGoalUseCase @Inject constructor(
    private val hydrationHistoryRepository: HydrationHistoryRepository
) {
    suspend operator fun invoke(): Int {
        return hydrationHistoryRepository.getHydrationGoal()
    }
}
