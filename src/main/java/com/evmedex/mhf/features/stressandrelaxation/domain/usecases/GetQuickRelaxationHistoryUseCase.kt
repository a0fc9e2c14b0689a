/*
 * Exposes the quick relief exercise history stream from the repository as it is, without
 * suspending.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefExerciseHistoryRepository
import javax.inject.Inject

class GetQuickRelaxationHistoryUseCase @Inject constructor(
    private val quickReliefExerciseHistoryRepository: QuickReliefExerciseHistoryRepository,
) {
        operator fun invoke() =
            quickReliefExerciseHistoryRepository.getExercisesHistory()
}
