/*
 * Stores physical activity history records and reads them back over a date range, along with a
 * duration goal. Saved records are converted to local entities. Reads stream entity lists from the
 * history data source and attach each record's activity, looked up by id and localized with the
 * language current at mapping time. The duration goal is kept in SharedPreferences and accessed on
 * the IO dispatcher.
 */
package com.evmedex.features.physicalactivity.data.repository

import android.content.SharedPreferences
import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityDataSource
import com.evmedex.features.physicalactivity.data.datasource.PhysicalActivityHistoryDataSource
import com.evmedex.features.physicalactivity.data.mapper.toLocalEntity
import com.evmedex.features.physicalactivity.data.mapper.toDomain
import com.evmedex.features.physicalactivity.data.mapper.toPhysicalActivity
import com.evmedex.features.physicalactivity.domain.model.PhysicalActivityHistory
import com.evmedex.features.physicalactivity.domain.repository.PhysicalActivityHistoryRepository
import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

class PhysicalActivityHistoryRepositoryImpl @Inject constructor(
    private val languageDatasource: LanguageDatasource,
    private val physicalActivityHistoryDataSource: PhysicalActivityHistoryDataSource,
    private val physicalActivityDataSource: PhysicalActivityDataSource,
    @Dispatcher(MHFDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) : PhysicalActivityHistoryRepository {

    override suspend fun savePhysicalActivityHistory(physicalActivityHistory: PhysicalActivityHistory) {
        physicalActivityHistoryDataSource.savePhysicalActivityHistory(physicalActivityHistory.toLocalEntity())
    }

    /**
     * With transformLatest, if a newer list arrives while the activity lookups for the previous
     * one are still running, that work is cancelled and only the newest list is mapped and
     * emitted. A change of language alone does not re-emit.
     */
    override fun getPhysicalActivityHistoriesBetween(startDate: Long, endDate: Long): Flow<List<PhysicalActivityHistory>> =
        physicalActivityHistoryDataSource.getPhysicalActivityHistoryBetween(startDate = startDate, endDate = endDate)
            .transformLatest { dataList ->
                emit(
                    dataList.map { localEntity ->
                        val physicalActivity = physicalActivityDataSource.getPhysicalActivityById(localEntity.idActivity)?.toPhysicalActivity(languageDatasource.currentLanguage.value)
                        // The physicalActivity field is null when no activity exists for the
                        // record's idActivity.
                        localEntity.toDomain().copy(physicalActivity = physicalActivity)
                    }
                )
            }


    /**
     * Returns 0 when no goal has been stored yet.
     */
    override suspend fun getDurationGoal(): Int =
        withContext(ioDispatcher) { sharedPreferences.getInt(KEY_DURATION_GOAL, 0) }

    override suspend fun setDurationGoal(duration: Int) {
        withContext(ioDispatcher) {
            val editor = sharedPreferences.edit()
            editor.putInt(KEY_DURATION_GOAL, duration)
            // apply persists the value asynchronously, but the in-memory value is visible to
            // getDurationGoal straight away.
            editor.apply()
        }
    }

    companion object {
        private const val KEY_DURATION_GOAL = "KEY_DURATION_GOAL"
    }
}
