/*
 * Loads the current user and then returns the repository's flow of exercises for the given
 * category, passing the user's physicalActivityFilter unchanged. It differs from the Limit5 use
 * case only in the repository method it calls.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPhysicalActivityDemoExerciseByCategoryUseCase @Inject constructor(
    private val physicalActivityDemoExerciseRepository: PhysicalActivityDemoExerciseRepository,
    private val getUserUseCase: GetUserUseCase
) {
    suspend operator fun invoke(categoryType: PhysicalActivityDemoExerciseCategoryType): Flow<List<PhysicalActivityDemoExercise>> {
        // The filter is read once here and handed to the repository. A flow obtained earlier does
        // not see later changes to the user's filter.
        val user = getUserUseCase()
        return physicalActivityDemoExerciseRepository.getPhysicalActivityDemoExercisesByCategory(
            categoryType,
            user.physicalActivityFilter
        )
    }
}
