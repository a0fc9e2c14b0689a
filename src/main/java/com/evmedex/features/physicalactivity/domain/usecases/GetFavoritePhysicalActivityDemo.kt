/*
 * Hands back the repository's flow of favorite demo exercises unchanged. Because invoke is not
 * suspend, a caller needs a coroutine only to collect the flow, not to obtain it.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExercise
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetFavoritePhysicalActivityDemo @Inject constructor(
    private val physicalActivityRepository: PhysicalActivityDemoExerciseRepository
) {
    operator fun invoke(): Flow<List<PhysicalActivityDemoExercise>> {
        return physicalActivityRepository.getFavoritePhysicalActivityDemoExercises()
    }
}
