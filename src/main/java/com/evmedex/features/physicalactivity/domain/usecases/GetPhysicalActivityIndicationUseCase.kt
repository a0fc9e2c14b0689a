/*
 * Returns the repository's indication flow. invoke suspends before handing the flow back because
 * the repository's getIndication is itself a suspend function. The repository is held as a public
 * property.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityIndication
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPhysicalActivityIndicationUseCase @Inject constructor(
    val physicalActivityRepository: PhysicalActivityRepository
) {
    suspend operator fun invoke(): Flow<PhysicalActivityIndication> {
        return physicalActivityRepository.getIndication()
    }
}
