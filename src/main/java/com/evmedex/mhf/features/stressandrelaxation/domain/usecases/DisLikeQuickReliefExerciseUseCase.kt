package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.repository.RateQuickReliefExerciseRepository
import javax.inject.Inject

class DisLikeQuickReliefExerciseUseCase @Inject constructor(
    private val rateQuickReliefExerciseRepository: RateQuickReliefExerciseRepository
) {
    suspend operator fun invoke(exerciseId: Int) {
        // Removes the exercise rating; the user id is fixed at 6659, not looked up.
        rateQuickReliefExerciseRepository.delete(
            exerciseId,
            6659
        )
    }
}
