/*
 * Saves a batch of hydration records by handing the whole list to the repository's upsert in one
 * call. Whether each record is inserted or updated is decided by the repository.
 */
package com.evmedex.features.nutrision.domain.usecase

import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.domain.repository.HydrationHistoryRepository
import javax.inject.Inject

class AddHydrationHistoryUseCase @Inject constructor(
    private val hydrationHistoryRepository: HydrationHistoryRepository
) {

    suspend operator fun invoke(hydrationHistories: List<HydrationHistory>) {
        hydrationHistoryRepository.upsert(hydrationHistories)
    }
}
