package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.RateQuickReliefExerciseRepository
import javax.inject.Inject

class DisLikeQuickReliefExerciseUseCase @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val rateQuickReliefExerciseRepository: RateQuickReliefExerciseRepository
) {
    suspend operator fun invoke(exerciseId: Int) {
        // Removes the current user's rating of the exercise, as the like use case stores it.
        rateQuickReliefExerciseRepository.delete(
            exerciseId,
            getUserUseCase().id
        )
    }
}
