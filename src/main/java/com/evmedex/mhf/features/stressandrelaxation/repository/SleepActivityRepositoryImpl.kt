/*
 * Serves sleep data from three stores: activities from SleepActivityDatasource, a sleep-range goal
 * held as JSON in SharedPreferences under one key, and a coaching indication built from
 * CoachingDao. Activity and indication reads are Flows mapped to domain models. Goal reads and
 * writes run on the injected IO dispatcher and share one serialized form, so a goal written by
 * setSleepRangeGoal decodes back through the same SleepRangeSerializable mapping.
 */
package com.evmedex.mhf.features.stressandrelaxation.repository

import android.content.SharedPreferences

import com.evmedex.mhf.core.common.data.datasources.LanguageDatasource
import com.evmedex.mhf.core.common.data.local.dao.CoachingDao
import com.evmedex.mhf.core.common.data.utils.Dispatcher
import com.evmedex.mhf.core.common.data.utils.MHFDispatchers
import com.evmedex.mhf.features.stressandrelaxation.datasources.SleepActivityDatasource
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepActivity
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepIndication
import com.evmedex.mhf.features.stressandrelaxation.domain.models.SleepRange
import com.evmedex.mhf.features.stressandrelaxation.domain.repository.SleepActivityRepository
import com.evmedex.mhf.features.stressandrelaxation.mapper.SleepRangeSerializable
import com.evmedex.mhf.features.stressandrelaxation.mapper.toDomain
import com.evmedex.mhf.features.stressandrelaxation.mapper.toLocalEntity
import com.evmedex.mhf.features.stressandrelaxation.mapper.toSleepRange
import com.evmedex.mhf.features.stressandrelaxation.mapper.toSleepRangeSerializable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.serialization.json.Json

class SleepActivityRepositoryImpl @Inject constructor(
    private val sleepActivityDatasource: SleepActivityDatasource,
    @Dispatcher(MHFDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val languageDatasource: LanguageDatasource,
    private val coachingDao: CoachingDao,
    private val sharedPreferences: SharedPreferences
): SleepActivityRepository {

    override fun getSleepActivities(): Flow<List<SleepActivity>> {
        // The current language is read once for each emission, so a language change alone does not
        // re-emit; only the next datasource emission maps activities with the new value.
        return sleepActivityDatasource.getSleepActivities().map { activities ->
            activities.map { it.toDomain(languageDatasource.currentLanguage.value) }
        }
    }

    override suspend fun insertSleepActivity(sleepActivity: SleepActivity) {
        sleepActivityDatasource.insert(sleepActivity.toLocalEntity())
    }

    override suspend fun getSleepRangeGoal(): SleepRange? {
        return withContext(ioDispatcher) {
            // A missing key yields null, so the method returns null when no goal has been saved. A
            // stored string that does not parse makes decodeFromString throw.
            sharedPreferences.getString(KEY_SLEEP_RANGE, null)
                ?.let { serialized ->
                    Json.decodeFromString<SleepRangeSerializable>(serialized)
                }
                ?.toSleepRange()
        }
    }

    override suspend fun setSleepRangeGoal(sleepRange: SleepRange) {
        withContext(ioDispatcher) {
            val serialized = Json.encodeToString(sleepRange.toSleepRangeSerializable())
            // commit writes synchronously and blocks until the write is done, which is why the
            // call runs on the IO dispatcher.
            sharedPreferences.edit().putString(KEY_SLEEP_RANGE, serialized).commit()
        }
    }

    override suspend fun getIndication(): Flow<SleepIndication> {
        // mapLatest cancels an unfinished computation when a new value arrives, so the per-session
        // history lookups restart on each emission.
        return coachingDao.getIndicationWithSessionsFlow(4).mapLatest { data ->
            val sessions = data?.sessions.orEmpty()
            val total = sessions.size
            // When data is null, the nurse name is empty and the session list is empty, which
            // gives a percent of 0.
            val nurse = data?.nurse?.name.orEmpty()
            var completed = 0
            sessions.forEach { s ->
                val h = coachingDao.getHistory(s.session.id)
                // A session counts only when it has a history whose progressPercent is exactly
                // 100. A session with no history counts as incomplete.
                if (h?.progressPercent == 100) completed++
            }
            // Share of fully completed sessions, in percent
            val percent = if (total == 0) 0 else (completed * 100 / total)
            SleepIndication(nurse, percent)
        }
    }

    companion object {
        private const val KEY_SLEEP_RANGE = "KEY_SLEEP_RANGE"
    }
}
