/*
 * Fetches hydration records between start and end in one suspending call. It returns them grouped
 * under Long keys, exactly as the repository builds the map.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.domain.repository.HydrationHistoryRepository
import javax.inject.Inject

class GetPeriodicHydrationHistoriesUseCase @Inject constructor(
    private val hydrationHistoryRepository: HydrationHistoryRepository
) {

    suspend operator fun invoke(
        start: Long,
        end: Long
    ): Map<Long, List<HydrationHistory>> {
        return hydrationHistoryRepository.getHydrationHistory(start, end)
    }
}
