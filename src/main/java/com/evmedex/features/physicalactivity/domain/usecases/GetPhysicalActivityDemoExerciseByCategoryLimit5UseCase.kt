/*
 * Loads the current user and then asks the repository for the category's exercises through its
 * Limit5 query, passing the user's physicalActivityFilter unchanged. It differs from the unlimited
 * use case only in which repository method it calls.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.common.domain.usecases.GetUserUseCase
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategoryType
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPhysicalActivityDemoExerciseByCategoryLimit5UseCase @Inject constructor(
    private val physicalActivityDemoExerciseRepository: PhysicalActivityDemoExerciseRepository,
    private val getUserUseCase: GetUserUseCase) {
    suspend operator fun invoke(categoryType: PhysicalActivityDemoExerciseCategoryType): Flow<List<PhysicalActivityDemoExercise>> {
        // The user is read once per invoke, so the repository only ever receives the filter as it
        // was at this point. A later change to the user's filter needs a new invoke call to take
        // effect.
        val user = getUserUseCase()
        return physicalActivityDemoExerciseRepository.getPhysicalActivityDemoExercisesByCategoryLimit5(
            categoryType,
            user.physicalActivityFilter
        )
    }
}
