/*
 * Keeps hydration records and the daily hydration goal, with domain models on one side and local
 * storage, a remote service and beverage lookup on the other. The goal is an integer in
 * SharedPreferences, and both reading and writing it run on the IO dispatcher. Saving a batch
 * writes every record locally and then sends one combined summary to the remote source. Reads come
 * only from local storage, and each record gets its beverage attached by a separate lookup.
 */
package com.evmedex.features.nutrision.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.evmedex.features.nutrision.data.datasource.BeverageDataSource
import com.evmedex.features.nutrision.data.datasource.LocalHydrationHistoryDataSource
import com.evmedex.features.nutrision.data.datasource.RemoteHydrationHistoryDataSource
import com.evmedex.features.nutrision.data.dto.HydrationHistoryDto
import com.evmedex.features.nutrision.data.mapper.toBeverage
import com.evmedex.features.nutrision.data.mapper.toDomain
import com.evmedex.features.nutrision.data.mapper.toEntity
import com.evmedex.features.nutrision.domain.models.HydrationHistory
import com.evmedex.features.nutrision.domain.models.HydrationType
import com.evmedex.features.nutrision.domain.repository.HydrationHistoryRepository
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class HydrationHistoryRepositoryImpl @Inject constructor(
    private val localHydrationHistoryDataSource: LocalHydrationHistoryDataSource,
    private val remoteHydrationHistoryDataSource: RemoteHydrationHistoryDataSource,
    private val beverageDataSource: BeverageDataSource,
    @Dispatcher(MHFDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) : HydrationHistoryRepository {
    override suspend fun setUpHydrationGoal(goal: Int) {
        return withContext(ioDispatcher) {
            // The KTX edit block applies the change asynchronously unless told to commit.
            sharedPreferences.edit {
                putInt(KEY_HYDRATION_GOAL, goal)
            }
        }
    }

    override suspend fun getHydrationGoal(): Int {
        return withContext(ioDispatcher) {
            // Returns 200 when no goal has been saved yet.
            sharedPreferences.getInt(KEY_HYDRATION_GOAL,200)
        }
    }

    override suspend fun upsert(hydrationHistories: List<HydrationHistory>) {
        localHydrationHistoryDataSource.addHydrationHistory(
            hydrationHistories.map { it.toEntity() }
        )
        // Folds the whole batch into one DTO that has a quantity field per container type, so only
        // one remote call is made.
        val hydrationHistoryDto = HydrationHistoryDto()
        hydrationHistories.forEachIndexed { _, history ->
            when (history.beverage?.hydrationType) {
                HydrationType.GLASS -> {
                    hydrationHistoryDto.glass = history.quantity
                }
                HydrationType.SMALL_BOTTLE -> {
                    hydrationHistoryDto.smallBottle = history.quantity
                }
                HydrationType.BOTTLE -> {
                    hydrationHistoryDto.bottle = history.quantity
                }
                HydrationType.BIG_BOTTLE -> {
                    hydrationHistoryDto.bigBottle = history.quantity
                }
                else -> {}
            }
        }
        // The list must not be empty. The id and date of the summary come from the first record
        // only.
        hydrationHistoryDto.id = hydrationHistories[0].id
        hydrationHistoryDto.date = hydrationHistories[0].date.toString()
        remoteHydrationHistoryDataSource.addHydrationHistory(hydrationHistoryDto)
    }

    override suspend fun getHydrationHistory(
        start: Long,
        end: Long
    ): Map<Long, List<HydrationHistory>> {
        // Keeps the grouping keys from the local source and converts every list in it. A beverage
        // id with no match leaves the beverage null.
        return localHydrationHistoryDataSource.getHydrationHistoriesByPeriod(
            start,
            end
        ).mapValues {map ->
            map.value.map {
                it.toDomain().copy(
                    beverage = beverageDataSource.getBeverageById(it.beverageId)?.toBeverage()
                )
            }
        }
    }

    /**
     * Runs the mapping again, with fresh beverage lookups, on each emission from the local flow.
     */
    override suspend fun getHydrationHistoryByDate(localDate: Long): Flow<List<HydrationHistory>> {
        return localHydrationHistoryDataSource
            .getHydrationHistoryByDate(localDate)
            .map { it.map { history ->
                history.toDomain().copy(
                    beverage = beverageDataSource.getBeverageById(history.beverageId)?.toBeverage()
                )
            } }
    }

    companion object {
        private const val KEY_HYDRATION_GOAL = "KEY_HYDRATION_GOAL"
    }

}
