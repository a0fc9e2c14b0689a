/*
 * Returns the repository's demo exercise categories as a one-shot suspend list, with no sorting or
 * filtering. Callers get a snapshot rather than a flow, so they must call it again to see changes.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityDemoExerciseCategory
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository
import javax.inject.Inject

class GetPhysicalActivityDemoExerciseCategoryUseCase @Inject constructor(
    private val physicalActivityDemoExerciseRepository: PhysicalActivityDemoExerciseRepository
) {
    suspend operator fun invoke(): List<PhysicalActivityDemoExerciseCategory> {
        return physicalActivityDemoExerciseRepository.getPhysicalActivityDemoExerciseCategories()
    }
}
