/*
 * Returns the repository's stream for one quick relaxation exercise by id, without suspending or
 * changing it.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefRepository
import javax.inject.Inject

class GetQuickRelaxationExerciseByIdUseCase @Inject constructor(
    private val relaxationExerciseRepository: QuickReliefRepository
) {
    operator fun invoke(exerciseId: Int) = relaxationExerciseRepository.getQuickRelaxationExercise(exerciseId)
}
