/*
 * Records a like for a quick relief exercise by pairing the exercise id with the current user's id
 * and inserting that rate.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.models.QuickReliefExerciseRate
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.RateQuickReliefExerciseRepository
import javax.inject.Inject

class LikeQuickReliefExerciseUseCase @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val rateQuickReliefExerciseRepository: RateQuickReliefExerciseRepository,
) {
    suspend operator fun invoke(exerciseId: Int) {
        // The user is fetched on every call, so the id reflects whoever GetUserUseCase returns at
        // that moment.
        val userId = getUserUseCase().id
        rateQuickReliefExerciseRepository.insert(
            QuickReliefExerciseRate(
                reliefExerciseId = exerciseId,
                userId = userId,
            ),
        )
    }
}
