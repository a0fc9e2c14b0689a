/*
 * Fetches one sleep history for a date from the sleep history repository.
 */
package com.evmedex.mhf.features.stressandrelaxation.domain.usecases

import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepHistoryRepository
import javax.inject.Inject

class GetSleepHistoryByDateUseCase @Inject constructor(
    private val sleepHistoryRepository: SleepHistoryRepository
) {
    /**
     * Passes the date on untouched and returns the repository's nullable result unchanged.
     */
    suspend operator fun invoke(date: Long): SleepHistory? = sleepHistoryRepository.getSleepHistoryByDate(date)
}
