/*
 * Passes a hydration goal to the repository's setup call as given; no range check is done here.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.repository.HydrationHistoryRepository
import javax.inject.Inject

class SetHydrationGoalUseCase @Inject constructor(
    private val hydrationHistoryRepository: HydrationHistoryRepository
) {
    suspend operator fun invoke(goal: Int) {
        hydrationHistoryRepository.setUpHydrationGoal(goal)
    }
}
