/*
 * Lists the quick relaxation exercises of one section for the current user, by fetching the user
 * and passing its id to the repository.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.QuickReliefRepository
import javax.inject.Inject

class GetQuickRelaxationExercisesUseCase @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val relaxationExerciseRepository: QuickReliefRepository
) {
    /**
     * Suspends only for the user lookup, and the returned flow stays bound to the id read at call
     * time.
     */
    suspend operator fun invoke(sectionType: String) =
        getUserUseCase().run {
            relaxationExerciseRepository.getQuickRelaxationExercises(
                userId = id,
                sectionType = sectionType
            )
        }
}
