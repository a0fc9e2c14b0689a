/*
 * Forwards the start and end bounds to the repository and returns its flow of history entries. The
 * bounds pass through unchecked, so whether they are inclusive, what unit they use and what a
 * reversed range gives are left to the repository.
 */
package com.evmedex.features.physicalactivity.domain.usecases

import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPhysicalActivityHistoriesUseCase @Inject constructor(
    private val physicalActivityHistoryRepository: PhysicalActivityHistoryRepository
) {
    operator fun invoke(startDate: Long, endDate: Long): Flow<List<PhysicalActivityHistory>> {
        return physicalActivityHistoryRepository.getPhysicalActivityHistoriesBetween(startDate, endDate)
    }
}
