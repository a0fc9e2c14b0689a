/*
 * Returns the repository's Flow of hydration records for the given Long date, which is passed
 * through unchanged. Collectors receive each list the repository emits.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.domain.repository.HydrationHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetHistoryHydrationListUseCase @Inject constructor(
    private val hydrationHistoryRepository: HydrationHistoryRepository
) {

    suspend operator fun invoke(
        date: Long
    ): Flow<List<HydrationHistory>> {
        return hydrationHistoryRepository.getHydrationHistoryByDate(date)
    }
}
