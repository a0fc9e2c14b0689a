/*
 * Wraps the sleep-history datasource behind the domain repository, turning stored entities into
 * domain models on reads and domain models into local entities on writes.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository

import com.evmedex.mhf.features.stressandrelaxation.datasources.SleepHistoryDatasource
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepHistory
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepHistoryRepository
import com.evmedex.mhf.features.stressandrelaxation.mapper.toDomain
import com.evmedex.mhf.features.stressandrelaxation.mapper.toLocalEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SleepHistoryRepositoryImpl @Inject constructor(
    private val sleepHistoryDatasource: SleepHistoryDatasource,
) : SleepHistoryRepository {

    /**
     * Each emission from the datasource is mapped as a whole list, so every update yields a fresh
     * list of domain models.
     */
    override fun getSleepHistories(): Flow<List<SleepHistory>> =
        sleepHistoryDatasource.getSleepHistories().map { entities -> entities.map { it.toDomain() } }

    /**
     * A date with no stored entry stays null rather than producing a default.
     */
    override suspend fun getSleepHistoryByDate(date: Long): SleepHistory? =
        sleepHistoryDatasource.getSleepHistoryByDate(date)?.toDomain()

    override suspend fun insertSleepHistory(sleepHistory: SleepHistory) {
        sleepHistoryDatasource.insert(sleepHistory.toLocalEntity())
    }
}
