/*
 * Sets the favorite flag of one demo exercise through the injected repository, adding no logic of
 * its own.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityDemoExerciseRepository
import javax.inject.Inject

class SetFavoritePhysicalActivityDemo @Inject constructor(
    private val physicalActivityRepository: PhysicalActivityDemoExerciseRepository
) {
    /**
     * The id and flag reach the repository unchecked; the caller suspends until that call
     * finishes.
     */
    suspend operator fun invoke(id: Int, isFavorite: Boolean) {
        physicalActivityRepository.setFavoritePhysicalActivityDemoExercise(id,isFavorite)
    }
}
