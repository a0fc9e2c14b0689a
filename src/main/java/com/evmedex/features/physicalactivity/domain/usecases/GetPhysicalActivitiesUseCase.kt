/*
 * Returns the repository's full list of physical activities in one suspend call, with no filtering
 * or mapping. Callers must run it inside a coroutine.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivity
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityRepository
import javax.inject.Inject

class GetPhysicalActivitiesUseCase @Inject constructor(
    private val physicalActivityRepository: PhysicalActivityRepository
) {
    suspend operator fun invoke(): List<PhysicalActivity> {
        return physicalActivityRepository.getPhysicalActivities()
    }
}
